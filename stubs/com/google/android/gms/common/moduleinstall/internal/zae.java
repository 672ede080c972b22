// Stand-in for Google Play services' internal module install callbacks (zae): the outcome of an
// install request.
package com.google.android.gms.common.moduleinstall.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;

public interface zae {
    void zab(Status status, ModuleInstallResponse response);
}
