// Stand-in for a Play Services measurement internal: an upload bundle of events.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.List;

public class zzib {
    public final List<zzia> events;

    public zzib(List<zzia> events) {
        this.events = events;
    }

    /** A new, empty bundle builder. */
    public static zzhz zzi() {
        return new zzhz();
    }

    /** The bundle serialised (the form zzhz.merge reads). */
    public byte[] zzcd() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeInt(events.size());
            for (zzia event : events) {
                out.writeUTF(event.name == null ? "" : event.name);
                out.writeLong(event.timestamp);
            }
        } catch (IOException e) {
            e.getMessage();
        }
        return bytes.toByteArray();
    }

    @Override
    public String toString() {
        return "batch" + events;
    }
}
