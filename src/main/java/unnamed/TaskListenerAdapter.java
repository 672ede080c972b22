package unnamed;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

/** A task success listener; the kind picks the receiver. Kind 6: a current-location fix for the compass's declination. */
public final class TaskListenerAdapter implements OnSuccessListener<Object> {
    public final int kind;
    public final Object target;

    public TaskListenerAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        switch (kind) {
            default:
                ((SensorOrientationListener) target).updateDeclination((Location) result);
        }
    }
}
