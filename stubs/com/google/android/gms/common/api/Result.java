// Stand-in for Google Play services base library: Result, anything that carries a Status.
package com.google.android.gms.common.api;

public interface Result {
    Status getStatus();
}
