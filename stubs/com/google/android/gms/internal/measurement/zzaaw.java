// Stand-in for a Play Services measurement internal (zzaaw): the base of a closeable scope.
package com.google.android.gms.internal.measurement;

public abstract class zzaaw {
}
