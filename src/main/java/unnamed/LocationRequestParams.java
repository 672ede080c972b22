/*
 * Mutable holder for a location request's cancellation token, result listener, priority and
 * timeout in milliseconds.
 */
package unnamed;

import com.google.android.gms.tasks.CancellationToken;

public final class LocationRequestParams
{
    public CancellationToken cancellationToken;
    public ResultListener listener;
    public Integer priority;
    public Integer timeoutMillis;
}
