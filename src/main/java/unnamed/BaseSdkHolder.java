package unnamed;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;

/**
 * State shared by the ad SDK holder: its scope, the event bus, the settings and the application
 * context. sdk stays null until the SDK reports that initialisation finished.
 */
public abstract class BaseSdkHolder {
    public ActivityScope encoderConfig;
    public AppServices appServices;
    public AreaRepository areaRepository;
    public Context appContext;
    public AppLovinSdk sdk;
}
