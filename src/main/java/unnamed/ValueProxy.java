/*
 * Holds a MessageValue delegate and stands in for it: hashCode and toString come from the resolved
 * value, and equals compares resolved values except in one shortcut case.
 */
package unnamed;

public final class ValueProxy
{
    public volatile MessageValue delegate;
    public volatile ProxyCache cache;
    public final ProxyMarker marker;
    public final GeneratedMessage fallback;

    public ValueProxy( MessageValue delegate )
    {
        this.marker = ProxyMarker.INSTANCE;
        this.cache = null;
        this.delegate = delegate;
        // The delegate must be a GeneratedMessage, or this cast throws ClassCastException. Its
        // dynamicMethod(6, null) result is kept as the fallback that resolve returns on
        // ProxyException.
        this.fallback = (GeneratedMessage) ( (GeneratedMessage) delegate ).dynamicMethod( 6, null );
    }

    public final MessageValue resolve()
    {
        try
        {
            if ( false )
            {
                throw (ProxyException) null;
            }
            return delegate;
        }
        catch ( ProxyException ex )
        {
            ProxyMarker m = ProxyMarker.INSTANCE;
            return fallback;
        }
    }

    @Override
    public final boolean equals( Object obj )
    {
        if ( obj == null )
        {
            return false;
        }

        if ( this == obj )
        {
            return true;
        }

        // Against a non-proxy, the resolved delegate decides, so a proxy can equal its plain
        // message.
        if ( !( obj instanceof ValueProxy ) )
        {
            return this.resolve().equals( obj );
        }

        ValueProxy other = (ValueProxy) obj;

        // Two proxies are equal without resolving only when both caches are set, the markers match
        // and the caches are equal; otherwise their resolved values are compared.
        if ( this.cache == null || other.cache == null
            || this.marker != other.marker || !this.cache.equals( other.cache ) )
        {
            return this.resolve().equals( other.resolve() );
        }

        return true;
    }

    @Override
    public final int hashCode()
    {
        MessageValue self = this.resolve();
        return self.hashCode();
    }

    @Override
    public final String toString()
    {
        MessageValue self = this.resolve();
        return self.toString();
    }
}
