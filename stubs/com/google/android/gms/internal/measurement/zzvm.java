// Stand-in for a Play Services measurement internal (zzvm): a transform future: the task it runs, the
// executor, and the future it completes (f_2).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

import com.google.common.util.concurrent.SettableFuture;

public class zzvm {
    public final Object task;
    public final Executor executor;
    public SettableFuture f_2 = SettableFuture.create();

    public zzvm(Object task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
