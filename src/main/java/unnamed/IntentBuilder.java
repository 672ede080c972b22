package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * Intent builder of a `_` component: holds the explicit intent for the class.
 */
public class IntentBuilder {
    public final Context context;
    public final Intent intent;

    public IntentBuilder(Context context, Class<?> componentClass) {
        this.context = context;
        this.intent = new Intent(context, componentClass);
    }

    /**
     * Starts the activity: from an Activity with a request code of 0 or more, for a result;
     * otherwise plainly (from a non-activity context, in a new task).
     */
    public void startForResult(int requestCode) {
        if (context instanceof android.app.Activity && requestCode >= 0) {
            ((android.app.Activity) context).startActivityForResult(intent, requestCode);
            return;
        }
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
