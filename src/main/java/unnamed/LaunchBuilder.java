package unnamed;

import android.content.Context;

/** Intent builder of a `_` screen: holds its explicit intent and starts it. */
public final class LaunchBuilder extends IntentBuilder {

    public LaunchBuilder(Context context, Class<?> screenClass) {
        super(context, screenClass);
    }

    /** Starts the screen; from an Activity with a request code of 0 or more, for a result. */
    public void launch(int requestCode) {
        startForResult(requestCode);
    }
}
