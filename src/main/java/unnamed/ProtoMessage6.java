/*
 * Generated message with an int flags field, a long field and a string field; the string starts as
 * "" rather than null. One shared default instance is created and registered when the class loads.
 * dispatchMethod answers numbered requests by returning that instance, a new instance, a builder,
 * message info or a lazily built parser.
 */
package unnamed;

public final class ProtoMessage6 extends GeneratedMessage
{
    private int flags;
    private long numericValue;
    private String text = "";
    private static final ProtoMessage6 DEFAULT_INSTANCE;
    private static volatile MessageParser parser;

    public static ProtoMessage6 getDefaultInstance()
    {
        return DEFAULT_INSTANCE;
    }

    /**
     * Only codes 1, 3, 4, 5, 6 and 7 are handled; any other code reaches throw null and raises a
     * NullPointerException.
     */
    @Override
    public final Object dispatchMethod( int method, GeneratedMessage arg1 )
    {
        switch ( method )
        {
            case 1:
                return (byte) 1;
            case 6:
                return DEFAULT_INSTANCE;

            case 3:
            {
                Object objects[] = new Object[]{ "", "", "" };
                String describes = "";
                return new RawMessageInfo( DEFAULT_INSTANCE, describes, objects );
            }
            case 5:
                return new MessageBuilder( DEFAULT_INSTANCE );

            case 4:
                return new ProtoMessage6();

            case 7:
            {
                // Double-checked locking: the volatile field is read once without the lock and
                // again inside it, so only one DefaultInstanceParser is created and every thread
                // sees it once it is published.
                MessageParser parser;
                parser = ProtoMessage6.parser;
                if ( parser == null )
                {
                    Class protoMessage6Class = ProtoMessage6.class;
                    synchronized ( protoMessage6Class )
                    {
                        parser = ProtoMessage6.parser;
                        if ( parser == null )
                        {
                            parser = new DefaultInstanceParser( DEFAULT_INSTANCE );
                            ProtoMessage6.parser = parser;
                        }
                        return parser;
                    }
                }

                return parser;
            }

            default:
                throw null;
        }
    }

    public final String getText()
    {
        return text;
    }

    public final long getNumericValue()
    {
        return numericValue;
    }

    public final int getFlags()
    {
        return flags;
    }

    // static initialization
    static
    {
        // Runs once at class load, so DEFAULT_INSTANCE is set before any dispatchMethod call can
        // return it.
        ProtoMessage6 instance = new ProtoMessage6();
        DEFAULT_INSTANCE = instance;
        GeneratedMessage.registerDefaultInstance( ProtoMessage6.class, instance );
    }
}
