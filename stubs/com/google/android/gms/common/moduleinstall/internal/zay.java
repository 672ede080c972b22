// Stand-in for Google Play services' internal module install client (zay): its API description
// (k).
package com.google.android.gms.common.moduleinstall.internal;

import com.google.android.gms.common.api.Api;

public class zay {
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> k = new Api<>("ModuleInstall.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, CLIENT_KEY);
}
