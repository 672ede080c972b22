// Stand-in for Google Play services' ResolveAccountResponse (zay): the account accessor (zaa) and
// the connection result of resolving the account (zab).
package com.google.android.gms.common.internal;

import com.google.android.gms.common.ConnectionResult;

public class zay {
    private final IAccountAccessor accountAccessor;
    private final ConnectionResult result;

    public zay(IAccountAccessor accountAccessor, ConnectionResult result) {
        this.accountAccessor = accountAccessor;
        this.result = result;
    }

    public IAccountAccessor zaa() {
        return accountAccessor;
    }

    public ConnectionResult zab() {
        return result;
    }
}
