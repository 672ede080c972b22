/*
 * Completes a Task from a location-settings check by wrapping the returned LocationSettingsResult
 * in a LocationSettingsResponse.
 */
package unnamed;

import com.google.android.gms.common.api.ApiMetadata;
import com.google.android.gms.common.api.internal.TaskUtil;
import com.google.android.gms.internal.location.zzz;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class LocationSettingsCallback extends zzz {
    public final TaskCompletionSource taskSource;

    public LocationSettingsCallback(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override
    public final void zzb(LocationSettingsResult locationSettingsResult, ApiMetadata apiMetadata) {
        // TaskUtil sets the response as the task's result when the status succeeds, or fails the
        // task with an ApiException built from that status.
        TaskUtil.setResultOrApiException(locationSettingsResult.getStatus(), new LocationSettingsResponse(locationSettingsResult), this.taskSource, apiMetadata);
    }
}
