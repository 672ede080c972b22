// Stand-in for Google Play services' internal fused location API (zzcg): the key of its client (k).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.Api;

public class zzcg {
    public static final Api.ClientKey<Api.Client> k = new Api.ClientKey<>();
}
