package unnamed;

import java.io.IOException;
import java.util.UUID;

public class UuidAdapter extends TypeAdapter
{
    @Override
    public final Object read( final JsonReader in )
    {
        if ( in.peek() != 9 )
        {
            String jsonText = in.nextString();

            try
            {
                return UUID.fromString( jsonText );
            }
            catch ( IllegalArgumentException ex )
            {
                throw new JsonParseException(
                    "Failed parsing '" + jsonText + "' as UUID; at path " + in.getPath( true ),
                    ex
                );
            }
        }
        else
        {
            in.nextNull();
            return null;
        }
    }

    @Override
    public final void write( final JsonWriter out, final Object value ) throws IOException
    {
        UUID uuidValue = (UUID) value;
        out.value( uuidValue == null ? null : uuidValue.toString() );
    }
}
