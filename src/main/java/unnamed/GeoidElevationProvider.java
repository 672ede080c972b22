package unnamed;

import android.content.Context;

/**
 * The app's GPS altitude corrector: heights above the ellipsoid become heights above the geoid
 * (EGM96). The geoid grid is loaded in the background from the app's files, or downloaded once
 * (SwitchedRunnable kind 8); until it is there, altitudes pass unchanged.
 */
public final class GeoidElevationProvider extends GeoidHeightCorrector {
    public static GeoidElevationProvider instance;

    public static GeoidElevationProvider getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            GeoidElevationProvider provider = new GeoidElevationProvider();
            provider.context = context.getApplicationContext();
            provider.settings = FileStorage2.getInstance(context);
            instance = provider;
            BackgroundExecutor.execute(new SwitchedRunnable(8, provider));
            ActivityScope.current = scope;
        }
        return instance;
    }
}
