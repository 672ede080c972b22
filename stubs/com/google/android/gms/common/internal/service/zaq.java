// Stand-in for Google Play services' internal telemetry API description (zaq.k).
package com.google.android.gms.common.internal.service;

import com.google.android.gms.common.api.Api;

public final class zaq {
    public static final Api.ClientKey<Api.Client> CLIENT_KEY = new Api.ClientKey<>();
    public static final Api<Api.ApiOptions.NoOptions> k = new Api<>("ClientTelemetry.API",
            new Api.AbstractClientBuilder<Api.Client, Api.ApiOptions.NoOptions>() {
            }, CLIENT_KEY);

    private zaq() {
    }
}
