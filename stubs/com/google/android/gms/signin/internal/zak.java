// Stand-in for Google Play services' SignInResponse (zak): the sign-in outcome (zaa) and, on
// success, the resolved account (zab).
package com.google.android.gms.signin.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.internal.zay;

public class zak {
    private final ConnectionResult result;
    private final zay accountResponse;

    public zak(ConnectionResult result, zay accountResponse) {
        this.result = result;
        this.accountResponse = accountResponse;
    }

    public ConnectionResult zaa() {
        return result;
    }

    public zay zab() {
        return accountResponse;
    }
}
