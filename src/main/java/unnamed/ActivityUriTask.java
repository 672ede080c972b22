/*
 * Runs one deferred URI action against a markers activity: type 0 calls openUri, and every other
 * type calls openUriFallback. Anything either call throws goes to the current thread's default
 * uncaught-exception handler, so the failure is reported there instead of being thrown out of
 * execute.
 */
package unnamed;

import android.net.Uri;

import nz.co.lanmefen.topo.marker.list.MarkersActivity_;

public final class ActivityUriTask
        extends BackgroundExecutor.Task {
    public final int               type;
    public final Uri               uri;
    public final MarkersActivity_ activity;

    public ActivityUriTask(
            final MarkersActivity_ activity,
            final Uri uri,
            final int type) {

        super("", 0L, "");

        this.type = type;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void execute() {
        final int type = this.type;
        final Uri uri = this.uri;
        final MarkersActivity_ activity = this.activity;

        // Only 0 is matched here. A type of 1 or -1, for example, takes the fallback path.
        switch (type) {
            case 0:
                try {
                    MarkersActivity_.openUri(activity, uri);
                } catch (final Throwable throwable) {
                    // The throwable is reported instead of rethrown, so it does not escape
                    // execute.
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(),
                            throwable);
                }
                break;

            default:
                try {
                    MarkersActivity_.openUriFallback(activity, uri);
                } catch (final Throwable throwable) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(
                            Thread.currentThread(),
                            throwable);
                }
                break;
        }
    }
}
