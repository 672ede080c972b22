// Stand-in for a Play Services measurement internal: the builder of an upload bundle's event.
package com.google.android.gms.internal.measurement;

public class zzic {
    public String name;
    public long timestamp;

    /** Sets the event's time. */
    public zzic zzs(long time) {
        this.timestamp = time;
        return this;
    }

    public zzia build() {
        return new zzia(name, timestamp);
    }
}
