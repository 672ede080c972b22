// Stand-in for AppLovin's SDK settings (com.applovin.sdk.AppLovinSdkSettings).
package com.applovin.sdk;

public final class AppLovinSdkSettings {
    private boolean creativeDebuggerEnabled = true;

    public boolean isCreativeDebuggerEnabled() {
        return creativeDebuggerEnabled;
    }

    public void setCreativeDebuggerEnabled(boolean enabled) {
        this.creativeDebuggerEnabled = enabled;
    }
}
