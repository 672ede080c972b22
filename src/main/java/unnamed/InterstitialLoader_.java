package unnamed;

import android.content.Context;

/**
 * The generated InterstitialLoader: one instance over the application context, with the launch
 * counter store, the ad SDK holder, the event bus and analytics injected; it listens for the ad
 * SDK's events.
 */
public final class InterstitialLoader_ extends InterstitialLoader {
    public static InterstitialLoader_ instance_;

    public static InterstitialLoader_ getInstance_(Context context) {
        if (instance_ == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            Context appContext = context.getApplicationContext();
            InterstitialLoader_ loader = new InterstitialLoader_();
            instance_ = loader;
            loader.prefsHolder = new ActivityScope(appContext);
            loader.adConfig = AppLovinSdkHolder.getInstance(appContext);
            loader.tracker = AppServices.getInstance(appContext);
            loader.eventBus = MapDataManager.getMainInstance(appContext);
            loader.context = appContext;
            AppServices.register(loader);
            ActivityScope.current = scope;
        }
        return instance_;
    }
}
