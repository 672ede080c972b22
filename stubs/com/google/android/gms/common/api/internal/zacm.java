// Stand-in for Google Play services' SignInCoordinator (zacm): the sign-in client (m), the scopes it
// asks for (d) and the receiver of its result (n).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public class zacm {
    public final Set<Scope> d;
    public final Api.Client m;
    public final zacl n;

    public zacm(Set<Scope> d, Api.Client m, zacl n) {
        this.d = d;
        this.m = m;
        this.n = n;
    }
}
