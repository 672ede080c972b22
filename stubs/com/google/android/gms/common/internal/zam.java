// Stand-in for Google Play services' internal client state view (zam): whether it is connected.
package com.google.android.gms.common.internal;

public interface zam {
    boolean isConnected();
}
