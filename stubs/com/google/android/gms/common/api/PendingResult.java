// Stand-in for Google Play services base library: PendingResult, a result that a call delivers later.
package com.google.android.gms.common.api;

public abstract class PendingResult<R extends Result> {
    public abstract R await();
}
