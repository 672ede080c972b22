package unnamed;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

/** Turns a Places server answer into the caller's response (kind 29: the current-place answer, as it is). */
public final class ResponseMapper implements Continuation {
    public final int kind;

    public ResponseMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object then(Task task) {
        return task.getResult();
    }
}
