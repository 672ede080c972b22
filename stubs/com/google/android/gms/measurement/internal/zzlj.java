// Stand-in for a Play Services measurement internal (zzlj): the measurement event logger. It keeps the
// events it is given (origin, name, params, app id) in memory.
package com.google.android.gms.measurement.internal;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class zzlj {
    public final List<Object[]> events = new ArrayList<>();

    /** Logs an event for the app id. */
    public void zzH(String origin, String name, Bundle params, String appId) {
        synchronized (events) {
            events.add(new Object[] {origin, name, params, appId});
        }
    }

    /** Logs an event for this app. */
    public void zzA(String origin, String name, Bundle params) {
        zzH(origin, name, params, null);
    }
}
