// Stand-in for Google Play services' internal API manager part (zaaa) that keeps the task
// completion sources (b) of calls still waiting for an answer.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;

public class zaaa {
    public final Map<TaskCompletionSource<?>, Boolean> b = Collections.synchronizedMap(new WeakHashMap<>());
}
