package unnamed;

import android.os.Build;
import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.drawerlayout.widget.DrawerLayout;

/**
 * Predictive back for a navigation view (API 33 and up): once applied, a system back gesture
 * closes the drawer that holds the view.
 */
public class BackCallbackDelegate {
    public OnBackInvokedCallback callback;

    /** Registers the back callback on the view's window; priorityOverlay puts it above others. */
    public void apply(View handler, View view, boolean priorityOverlay) {
        if (Build.VERSION.SDK_INT < 33 || callback != null) {
            return;
        }
        OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
        if (dispatcher == null) {
            return;
        }
        callback = createCallback(handler);
        dispatcher.registerOnBackInvokedCallback(priorityOverlay
                ? OnBackInvokedDispatcher.PRIORITY_OVERLAY : OnBackInvokedDispatcher.PRIORITY_DEFAULT, callback);
    }

    public OnBackInvokedCallback createCallback(View handler) {
        return () -> closeDrawer(handler);
    }

    public static void closeDrawer(View handler) {
        if (handler.getParent() instanceof DrawerLayout) {
            ((DrawerLayout) handler.getParent()).closeDrawer(handler);
        }
    }
}
