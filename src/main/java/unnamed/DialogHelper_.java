package unnamed;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * The generated DialogHelper: one instance over the application context, with the size helper
 * and the dialog background injected.
 */
public final class DialogHelper_ extends DialogHelper {
    public static DialogHelper_ instance_;

    public static DialogHelper_ getInstance_(Context context) {
        if (instance_ == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            Context appContext = context.getApplicationContext();
            DialogHelper_ helper = new DialogHelper_();
            instance_ = helper;
            helper.dimens = UiHelper.getInstance(appContext);
            helper.background = ContextCompat.getDrawable(appContext, R.drawable.dialog_background_grey);
            ActivityScope.current = scope;
        }
        return instance_;
    }
}
