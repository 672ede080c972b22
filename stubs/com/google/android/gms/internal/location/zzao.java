// Stand-in for Google Play services' internal location API object (the activity-recognition
// client behind sleep segment requests): the API whose calls a SleepRequestCallback answers.
package com.google.android.gms.internal.location;

public class zzao {
    /** The activity recognition API. */
    public static final com.google.android.gms.common.api.Api<com.google.android.gms.common.api.Api.ApiOptions.NoOptions> zzb =
            new com.google.android.gms.common.api.Api<>("ActivityRecognition.API",
                    new com.google.android.gms.common.api.Api.AbstractClientBuilder<com.google.android.gms.common.api.Api.Client, com.google.android.gms.common.api.Api.ApiOptions.NoOptions>() {
                    }, new com.google.android.gms.common.api.Api.ClientKey<>());
}
