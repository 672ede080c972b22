// Stand-in for a Play Services measurement internal (zzagm): the protobuf field types; only STRING is used.
package com.google.android.gms.internal.measurement;

public enum zzagm {
    STRING
}
