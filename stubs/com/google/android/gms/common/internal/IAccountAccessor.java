// Stand-in for Google Play services' IAccountAccessor: gives access to the signed-in account.
package com.google.android.gms.common.internal;

import android.accounts.Account;

public interface IAccountAccessor {
    Account zzb();
}
