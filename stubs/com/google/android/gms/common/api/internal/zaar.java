// Stand-in for Google Play services' internal API manager part (zaar) that, once a connection
// succeeds, clears the availability error notifications: the availability helper (d) and the
// context (c) it posts them in.
package com.google.android.gms.common.api.internal;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailability;

public class zaar {
    public final Context c;
    public final GoogleApiAvailability d;

    public zaar(Context c, GoogleApiAvailability d) {
        this.c = c;
        this.d = d;
    }
}
