package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * A handler on the main looper, for work posted from background threads.
 */
public final class MainHandler extends Handler {
    public MainHandler(Looper looper) {
        super(looper);
    }
}
