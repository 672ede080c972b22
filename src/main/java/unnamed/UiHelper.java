/*
 * Static helpers apply one setting to many views, menu items, text inputs or drawables at once,
 * each by looping over a varargs array. Instance methods need a context and the AreaRepository
 * settings, which getInstance or getAltInstance fill in on first call from the application
 * context, each caching its own object. Those settings choose between metric and imperial distance
 * text and drive part of usesImperialUnits.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

public final class UiHelper {
    public static UiHelper instance;
    public static UiHelper spareInstance;
    public static UiHelper altInstance;
    public Context context;
    public AreaRepository settings;

    /**
     * Each layout first loses its error text and then has error display switched off.
     */
    public static void clearErrors(TextInputLayout... inputs) {
        TextInputLayout[] array = inputs;
        int count = inputs.length;

        for(int index = 0; index < count; ++index) {
            TextInputLayout i = array[index];
            i.setError(null);
            i.setErrorEnabled(false);
        }

    }

    /**
     * Null entries are skipped, so optional views can be passed without a check.
     */
    public static void setVisibilityAll(int visibility, View... views) {
        View[] array = views;
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            View v = array[index];
            if (v != null) {
                v.setVisibility(visibility);
            }
        }

    }

    public static UiHelper getInstance(Context context) {
        // ActivityScope.current is cleared while the helper is built and then restored, so
        // construction and the AreaRepository lookup run with no current scope and the caller's
        // scope is back on return.
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            // Holding the application context rather than the one passed in keeps the cached
            // helper from holding on to a shorter-lived context such as an activity.
            Context applicationContext = context.getApplicationContext();
            UiHelper uiHelper = new UiHelper();
            instance = uiHelper;
            uiHelper.settings = AreaRepository.getInstance(applicationContext);
            uiHelper.context = applicationContext;
            ActivityScope.current = scope;
        }

        return instance;
    }

    public static UiHelper getAltInstance(Context context) {
        if (altInstance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = context.getApplicationContext();
            UiHelper uiHelper = new UiHelper();
            altInstance = uiHelper;
            uiHelper.settings = AreaRepository.getInstance(applicationContext);
            uiHelper.context = applicationContext;
            ActivityScope.current = scope;
        }

        return altInstance;
    }

    public static void setItemsVisible(boolean visible, MenuItem... items) {
        MenuItem[] array = items;
        int count = items.length;

        for(int index = 0; index < count; ++index) {
            MenuItem item = array[index];
            item.setVisible(visible);
        }

    }

    /**
     * Every id is unboxed and looked up in menu before any item is changed.
     */
    public static void setMenuItemsEnabled(boolean enabled, Menu menu, Integer... itemIds) {
        List<MenuItem> itemList = new ArrayList<>();

        for (Integer i : itemIds) {
            itemList.add(menu.findItem(i.intValue()));
        }

        MenuItem[] items = itemList.toArray(new MenuItem[0]);
        MenuItem[] array = items;
        int count = items.length;

        for(int index = 0; index < count; ++index) {
            MenuItem m = array[index];
            m.setEnabled(enabled);
        }

    }

    public static boolean anyVisible(View... views) {
        View[] array = views;
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            View v = array[index];
            // Visibility 0 is View.VISIBLE, so INVISIBLE or GONE views and null entries do not
            // count; an empty array gives false.
            if (v != null && v.getVisibility() == 0) {
                return true;
            }
        }

        return false;
    }

    public static void setLeftOf(int viewId, View... views) {
        View[] array = views;
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            View v = array[index];
            // Rule 0 is RelativeLayout.LEFT_OF, and removing it first drops the old anchor before
            // viewId is set. Every view's params must be RelativeLayout.LayoutParams for this
            // cast.
            RelativeLayout.LayoutParams lps = (RelativeLayout.LayoutParams)v.getLayoutParams();
            lps.removeRule(0);
            lps.addRule(0, viewId);
        }

    }

    /**
     * Returns true when every field is blank after trimming, and also for an empty array; it stops
     * at the first field with text.
     */
    public static boolean allEmpty(EditText... views) {
        EditText[] array = views;
        int count = views.length;

        for(int index = 0; index < count; ++index) {
            EditText v = array[index];
            if (!TextUtils.isEmpty(getTrimmedText(v))) {
                return false;
            }
        }

        return true;
    }

    public static String getTrimmedText(EditText view) {
        // Each whitespace character becomes one space before the trim. For example, a tab, then "a
        // b", then a newline gives "a b", and inner tabs or line breaks turn into spaces.
        return view.getText().toString().replaceAll("\\s", " ").trim();
    }

    public String formatDistance(double meters) {
        Context context = this.context;
        double unitsPerLargeUnit;
        boolean isSmall;
        if (this.settings.getBoolean(R.string.pref_key_miles_as_units, false)) {
            // Convert metres to feet; 5280 feet make a mile.
            meters *= 3.28084D;
            isSmall = meters < 5280.0D;
            unitsPerLargeUnit = 5280.0D;
        } else {
            isSmall = meters < 1000.0D;
            unitsPerLargeUnit = 1000.0D;
        }

        String result;
        // Below one large unit the small-unit value is shown with ft or m; otherwise it is divided
        // down to mi or km. For example, 1500 m in metric gives 1.5 km, while with miles on it is
        // 4921.26 ft and stays in feet; 2000 m becomes 6561.68 ft, about 1.24 mi.
        if (!isSmall) {
            result = context.getResources().getString(R.string.distance_km, meters / unitsPerLargeUnit, unitsPerLargeUnit == 5280.0D ? "mi" : "km");
        } else {
            result = context.getResources().getString(R.string.elevation_m, meters, unitsPerLargeUnit == 5280.0D ? "ft" : "m");
        }

        return result;
    }

    public int dpToPx(int dp) {
        float value = (float)dp;
        // The cast truncates toward zero, so 10 dp at density 2.625 is 26.25 and returns 26.
        return (int)(value * this.context.getResources().getDisplayMetrics().density);
    }

    /**
     * With the imperial-units preference on, 100 m reaches textId as 328.084 with ft; otherwise
     * the metre value goes in with m.
     */
    public String formatDistanceRes(double meters, int textId, int maxVal) {
        String result;
        if (this.settings.getBoolean(R.string.preference_imperial_units, false)) {
            meters *= 3.28084D;
            Resources resources = this.context.getResources();
            Object[] formatArgs = new Object[]{meters, "ft"};
            result = resources.getString(textId, formatArgs);
        } else {
            result = this.context.getResources().getString(textId, meters, "m");
        }

        return result;
    }

    /**
     * True on SDK 35 and above and false below 30; from 30 to 34 it follows the stored
     * edge-to-edge preference, which defaults to false.
     */
    public boolean usesImperialUnits() {
        if (Build.VERSION.SDK_INT < 35) {
            if (Build.VERSION.SDK_INT >= 30) {
                return this.settings.getBoolean(R.string.pref_edge_to_edge, false);
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * color is a color resource id, resolved through the context for each drawable. Null drawables
     * are skipped, and SRC_ATOP tints over each drawable's own pixels.
     */
    public void tintDrawables(int color, Drawable... drawables) {
        PorterDuff.Mode mode = PorterDuff.Mode.SRC_ATOP;
        Drawable[] array = drawables;
        int count = drawables.length;

        for(int index = 0; index < count; ++index) {
            Drawable d = array[index];
            if (d != null) {
                d.setColorFilter(this.context.getColor(color), mode);
            }
        }

    }
}
