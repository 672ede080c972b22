// Stand-in for a Play Services measurement internal (zzab): the sandbox's event state: the current
// event as the sandbox left it (zzc()) and the events it created (zzf()).
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

public class zzab {
    public zzaa current;
    public final List<zzaa> created = new ArrayList<>();

    public zzaa zzc() {
        return current;
    }

    public List<zzaa> zzf() {
        return created;
    }
}
