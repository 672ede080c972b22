/*
 * Turns the module install service's answer into the outcome of a Task. A successful status
 * completes the TaskCompletionSource with the ModuleInstallResponse, and any other status fails it
 * with an ApiException that wraps that status.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zae;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes a module install task from the install service's answer: the response, or the failing status. */
public final class InstallStatusCallback implements zae {
    public final Object api;
    public final TaskCompletionSource source;

    public InstallStatusCallback(Object api, TaskCompletionSource source) {
        this.api = api;
        this.source = source;
    }

    @Override
    public void zab(Status status, ModuleInstallResponse response) {
        // The try-set calls leave an already completed task as it is rather than throwing.
        if (status.isSuccess()) {
            source.trySetResult(response);
        } else {
            source.trySetException(new ApiException(status));
        }
    }
}
