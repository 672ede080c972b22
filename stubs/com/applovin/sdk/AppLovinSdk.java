// Stand-in for the AppLovin SDK entry point (com.applovin.sdk.AppLovinSdk): initialisation completes on the main thread; no ads are served.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {
    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private final Context context;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();
    private AppLovinSdkConfiguration configuration;

    private AppLovinSdk(Context context) {
        this.context = context;
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk(context.getApplicationContext());
        }
        return instance;
    }

    public Context getContext() {
        return context;
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }

    public boolean isInitialized() {
        return configuration != null;
    }

    public AppLovinSdkConfiguration getConfiguration() {
        return configuration;
    }

    /** Completes at once; the listener hears about it on the main thread, as with the real SDK. */
    public void initialize(AppLovinSdkInitializationConfiguration initConfig, SdkInitializationListener listener) {
        configuration = new AppLovinSdkConfiguration(initConfig);
        if (listener != null) {
            final AppLovinSdkConfiguration done = configuration;
            new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(done));
        }
    }
}
