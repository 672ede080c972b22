// Stand-in for AppLovin's post-initialisation configuration (com.applovin.sdk.AppLovinSdkConfiguration).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
    private final AppLovinSdkInitializationConfiguration initConfig;

    AppLovinSdkConfiguration(AppLovinSdkInitializationConfiguration initConfig) {
        this.initConfig = initConfig;
    }

    public AppLovinSdkInitializationConfiguration getInitializationConfiguration() {
        return initConfig;
    }
}
