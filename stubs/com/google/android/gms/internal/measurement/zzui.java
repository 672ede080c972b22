// Stand-in for a Play Services measurement internal (zzui): the single-process flag store. b is the
// future of the data file's URI, d the executor, e the file storage, f the optional failure handler,
// h the lock of j, the future of the pending write; a reads the file and b writes it.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.concurrent.Executor;

import unnamed.OptionalValue;

public class zzui {
    public final ListenableFuture b;
    public final Executor d;
    public final zzru e;
    public final OptionalValue f;
    public final Object h = new Object();
    public ListenableFuture j = Futures.immediateFuture(null);

    public zzui(ListenableFuture uri, Executor executor, zzru storage, OptionalValue handler) {
        this.b = uri;
        this.d = executor;
        this.e = storage;
        this.f = handler;
    }

    /** The stored bytes, or an empty array when nothing is stored yet. */
    public Object a(Uri uri) throws IOException {
        return e.zzc(uri) ? e.zze(uri) : new byte[0];
    }

    /** Stores value (bytes, or a string as UTF-8). */
    public void b(Uri uri, Object value) throws IOException {
        byte[] bytes = value instanceof byte[] ? (byte[]) value : String.valueOf(value).getBytes(java.nio.charset.StandardCharsets.UTF_8);
        e.zzf(uri, bytes);
    }
}
