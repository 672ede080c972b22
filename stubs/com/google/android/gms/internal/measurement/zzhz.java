// Stand-in for a Play Services measurement internal: the builder of an upload bundle (a list of events).
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class zzhz {
    public final List<zzia> events = new ArrayList<>();

    /** Adds the events read from a serialised bundle (zzib.zzcd). */
    public zzhz merge(byte[] bytes) throws zzaeh {
        if (bytes == null || bytes.length == 0) {
            return this;
        }
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                events.add(new zzia(in.readUTF(), in.readLong()));
            }
        } catch (IOException e) {
            throw new zzaeh(e.getMessage());
        }
        return this;
    }

    public int zzb() {
        return events.size();
    }

    public zzia zzc(int index) {
        return events.get(index);
    }

    public zzhz zzd(int index, zzic event) {
        events.set(index, event.build());
        return this;
    }

    public zzib zzbd() {
        return new zzib(new ArrayList<>(events));
    }
}
