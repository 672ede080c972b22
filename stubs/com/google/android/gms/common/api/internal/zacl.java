// Stand-in for Google Play services' internal sign-in result receiver (zacl): a failed connection
// (zaa), or the resolved account with the granted scopes (zac).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.IAccountAccessor;

import java.util.Set;

public interface zacl {
    void zaa(ConnectionResult result);

    void zac(IAccountAccessor accountAccessor, Set<Scope> scopes);
}
