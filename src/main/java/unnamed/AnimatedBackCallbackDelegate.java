package unnamed;

import android.view.View;
import android.window.OnBackAnimationCallback;
import android.window.OnBackInvokedCallback;

/** Predictive back from API 34, where the callback also hears the gesture's progress. */
public class AnimatedBackCallbackDelegate extends BackCallbackDelegate {
    @Override
    public OnBackInvokedCallback createCallback(View handler) {
        return new OnBackAnimationCallback() {
            @Override
            public void onBackInvoked() {
                closeDrawer(handler);
            }
        };
    }
}
