// Stand-in for Google Play services base library: ModuleInstallResponse, the answer to a request to install optional modules.
package com.google.android.gms.common.moduleinstall;

public class ModuleInstallResponse {
    private final int sessionId;

    public ModuleInstallResponse(int sessionId) {
        this.sessionId = sessionId;
    }

    public int getSessionId() {
        return sessionId;
    }
}
