/*
 * Lazily builds one shared holder that keeps the application context, a new ActivityScope and two
 * app-wide singletons, then turns off the creative debugger and starts the AppLovin SDK with the
 * "max" mediation provider and a key read from resources. The global ActivityScope.current is
 * saved and cleared while this runs, then put back, so the caller's scope is unchanged afterwards.
 */
package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;

public final class AppLovinSdkHolder extends BaseSdkHolder {
    public static AppLovinSdkHolder instance;

    public static AppLovinSdkHolder getInstance(Context context) {
        if (instance==null) {
            // The current scope is set aside and nulled so that building the holder and its new
            // ActivityScope runs with no current scope.
            ActivityScope savedConfig = ActivityScope.current;
            ActivityScope.current = null;
            // The application context is stored rather than the caller's, so the holder does not
            // keep an Activity alive.
            Context appContext = context.getApplicationContext();
            instance = new AppLovinSdkHolder();
            instance.encoderConfig = new ActivityScope(appContext);
            instance.appServices = AppServices.getInstance(appContext);
            instance.areaRepository = AreaRepository.getInstance(appContext);
            instance.appContext = appContext;
            AppLovinSdk.getInstance(appContext).getSettings().setCreativeDebuggerEnabled(false);
            AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                    .builder(appContext.getString(R.string.max_key), appContext)
                    .setMediationProvider("max")
                    .build();
            // Every holder field is set before this call, so the listener gets a fully populated
            // holder.
            AppLovinSdk.getInstance(appContext).initialize(initConfig, new AppLovinInitializationListener(0, instance));
            ActivityScope.current = savedConfig;
        }
        return instance;
    }
}
