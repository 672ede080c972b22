// Stand-in for Google Play services base library: Releasable, a result holding resources to free.
package com.google.android.gms.common.api;

public interface Releasable {
    void release();
}
