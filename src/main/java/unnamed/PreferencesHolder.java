package unnamed;

import android.content.Context;

/** The maps SDK's hold on its context, for its preferences file. */
public final class PreferencesHolder {
    public final Context context;

    public PreferencesHolder(Context context) {
        this.context = context;
    }
}
