// Stand-in for Google Play services' internal location listener registration (zzdq): the holder
// of the app's listener (zza), replacing it (zzb) and releasing it (zzc).
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.internal.ListenerHolder;

public interface zzdq {
    ListenerHolder zza();

    void zzb(ListenerHolder listenerHolder);

    void zzc();
}
