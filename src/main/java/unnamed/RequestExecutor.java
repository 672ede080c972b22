package unnamed;

import com.google.android.gms.tasks.Task;

/** Sends a Places request to the server; the task gives the answer read as responseType. */
public interface RequestExecutor {
    Task execute(Object requestData, Class responseType);
}
