// Stand-in for Google Play services' internal BaseGmsClient: a client connected to a service of
// the host program; here the service is the stand-in object the subclass provides.
package com.google.android.gms.common.internal;

import android.os.IInterface;

public abstract class BaseGmsClient<T extends IInterface> {
    protected abstract T createService();

    private T service;

    public synchronized T getService() {
        if (service == null) {
            service = createService();
        }
        return service;
    }
}
