package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/** Intent builder of a `_` screen: holds its explicit intent and starts it. */
public final class LaunchBuilder {
    public final Context context;
    public final Intent intent;

    public LaunchBuilder(Context context, Class<?> screenClass) {
        this.context = context;
        this.intent = new Intent(context, screenClass);
    }

    /** Starts the screen; from an Activity with a request code of 0 or more, for a result. */
    public void launch(int requestCode) {
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
