// Stand-in for Google Play services' internal module install service (zaf): installs the modules
// of the API features asked for (zai), answering through the callbacks.
package com.google.android.gms.common.moduleinstall.internal;

import android.os.IInterface;
import android.os.RemoteException;

public interface zaf extends IInterface {
    void zai(zae callback, ApiFeatureRequest request) throws RemoteException;
}
