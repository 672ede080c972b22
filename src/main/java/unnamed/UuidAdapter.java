/*
 * Gson type adapter that maps UUIDs to and from their JSON string form; JSON null maps to Java
 * null in both directions.
 */
package unnamed;

import java.io.IOException;
import java.util.UUID;

import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

public class UuidAdapter extends TypeAdapter
{
    @Override
    public final Object read( final JsonReader in ) throws IOException
    {
        // A null token is consumed with nextNull so the reader moves past it. Anything else is
        // read with nextString and must parse as a UUID; otherwise a JsonParseException naming the
        // text and path is thrown.
        if ( in.peek() != JsonToken.NULL )
        {
            String jsonText = in.nextString();

            try
            {
                return UUID.fromString( jsonText );
            }
            catch ( IllegalArgumentException ex )
            {
                throw new JsonParseException(
                    "Failed parsing '" + jsonText + "' as UUID; at path " + in.getPreviousPath(),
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
