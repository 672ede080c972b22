// Stand-in for Google Play services' internal certificate-check result (com.google.android.gms.common.zzy):
// made with whether the check passed, its status, message and cause, none of which is read here;
// a subclass computes a (a).
package com.google.android.gms.common;

public abstract class zzy {

    public zzy(boolean allowed, int status, String message, Throwable cause) {
    }

    public abstract void a();
}
