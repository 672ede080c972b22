// Stand-in for a Play Services measurement internal (zzvm): a transform future: the task it runs, the
// executor, and the future it completes (f_2).
package com.google.android.gms.internal.measurement;

import java.util.concurrent.Executor;

import unnamed.ez2;
import unnamed.x;

public class zzvm {
    public final Object task;
    public final Executor executor;
    public x f_2 = new ez2();

    public zzvm(Object task, Executor executor) {
        this.task = task;
        this.executor = executor;
    }
}
