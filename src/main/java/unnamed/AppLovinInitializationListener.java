package unnamed;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

/**
 * Kind 0: when the AppLovin SDK has initialised, the holder keeps the SDK (so banners may load)
 * and the app hears AdState.INITIALISED on the event bus.
 */
public final class AppLovinInitializationListener implements AppLovinSdk.SdkInitializationListener {
    public final int kind;
    public final Object target;

    public AppLovinInitializationListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        AppLovinSdkHolder holder = (AppLovinSdkHolder) target;
        holder.sdk = AppLovinSdk.getInstance(holder.appContext);
        AppServices.post(AdState.INITIALISED);
    }
}
