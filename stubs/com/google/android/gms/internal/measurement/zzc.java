// Stand-in for a Play Services measurement internal (zzc): an app's event sandbox. It runs no scripts:
// zzb takes the event and reports it as not applied, so the event is sent unchanged.
package com.google.android.gms.internal.measurement;

public class zzc {
    public final zzab state = new zzab();
    public boolean edited;

    /** Runs the sandbox on the event; true when it applied. */
    public boolean zzb(zzaa event) throws zzd {
        state.current = event;
        state.created.clear();
        edited = false;
        return false;
    }

    /** Whether the sandbox changed the event. */
    public boolean zzc() {
        return edited;
    }

    /** Whether the sandbox created events. */
    public boolean zzd() {
        return !state.created.isEmpty();
    }

    public zzab zze() {
        return state;
    }
}
