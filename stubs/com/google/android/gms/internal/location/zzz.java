// Stand-in for a Play Services location internal (zzz): the callback the location service answers a
// location settings check through.
package com.google.android.gms.internal.location;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.location.LocationSettingsResult;

public abstract class zzz {
    public abstract void zzb(LocationSettingsResult result, ApiMetadata metadata);
}
