/*
 * Factory whose createSource always throws a NullPointerException, because it throws null.
 */
package unnamed;

public class DefaultFactory
{
    public ClientStreamTracerKeys createSource()
    {
        throw null;
    }
}
