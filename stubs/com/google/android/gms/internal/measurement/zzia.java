// Stand-in for a Play Services measurement internal: one event of an upload bundle (name, time).
package com.google.android.gms.internal.measurement;

public class zzia {
    public final String name;
    public final long timestamp;

    public zzia(String name, long timestamp) {
        this.name = name;
        this.timestamp = timestamp;
    }

    /** A builder holding this event's values. */
    public zzic zzco() {
        zzic builder = new zzic();
        builder.name = name;
        builder.timestamp = timestamp;
        return builder;
    }

    @Override
    public String toString() {
        return name + "@" + timestamp;
    }
}
