package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Merged scope class; the kind picks the role:
 * <ul>
 * <li>19: a view scope. While it is {@link #current}, screens and views built in it register
 * with {@link #enter}; {@link #notifyViewChanged} then lets each bind its views.</li>
 * <li>0 (made from a Context): the app's settings store over the default SharedPreferences:
 * {@link #get}, {@link #edit}.</li>
 * <li>8, 15: a codec scope holding its configuration (15: the encoder registry) in value.</li>
 * <li>22: the product list of a billing details query (value).</li>
 * <li>28: the completion listener that resumes a suspended coroutine (value) with a task's
 * outcome.</li>
 * </ul>
 */
public final class ActivityScope implements OnCompleteListener {
    /** The view scope that screens and views being created register with; null when none. */
    public static ActivityScope current;

    public final int kind;
    public Object value;
    public SharedPreferences sharedPreferences;
    public final List<ViewHook> listeners = new ArrayList<>();

    public ActivityScope(int kind) {
        this.kind = kind;
    }

    public ActivityScope(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    public ActivityScope(int kind, boolean unused) {
        this.kind = kind;
    }

    /** The settings store of the app, over the default shared preferences file. */
    public ActivityScope(Context context) {
        this.kind = 0;
        this.value = context;
        this.sharedPreferences = context.getSharedPreferences(
                context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Registers a screen or view with the current view scope, if there is one. */
    public static void enter(ViewHook hook) {
        if (current != null) {
            current.listeners.add(hook);
        }
    }

    /** The host's content is set: every registered hook binds its views from it. */
    public void notifyViewChanged(ViewHost host) {
        for (ViewHook hook : new ArrayList<>(listeners)) {
            hook.bindViews(host);
        }
    }

    /** A stored setting, empty when absent. */
    public Optional<Object> get(String key) {
        return Optional.ofNullable(sharedPreferences.getAll().get(key));
    }

    /** An editor on the store; its payload is the SharedPreferences.Editor, applyEdits saves. */
    public ValueHolder edit() {
        return new ValueHolder(sharedPreferences);
    }

    /**
     * Makes sure the app may post notifications (a runtime permission from API 33). When not yet
     * granted it asks for it with requestCode and returns false; the answer comes to the
     * activity's onRequestPermissionsResult.
     */
    public boolean ensurePermission(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU
                || activity.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, requestCode);
        return false;
    }

    /** Kind 28: resumes the waiting continuation with the task's result, failure or cancellation. */
    @Override
    public void onComplete(Task task) {
        Continuation continuation = (Continuation) value;
        Exception exception = task.getException();
        if (exception != null) {
            continuation.resumeWith(ResultKt.createFailure(exception));
        } else if (task.isCanceled()) {
            continuation.resumeWith(ResultKt.createFailure(
                    new CancellationException("Task " + task + " was cancelled normally.")));
        } else {
            continuation.resumeWith(task.getResult());
        }
    }
}
