package unnamed;

public interface SuspendCallback {
    Object resume(JobContext context, Object value);

    Object transform(Object value);
}
