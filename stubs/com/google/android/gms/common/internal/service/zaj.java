// Stand-in for Google Play services' internal telemetry service (zaj): takes a telemetry record.
package com.google.android.gms.common.internal.service;

import android.os.IInterface;

public interface zaj extends IInterface {
    void zae(com.google.android.gms.common.internal.zab telemetry);
}
