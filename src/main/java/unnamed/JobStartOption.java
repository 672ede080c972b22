package unnamed;

/** A completion handler installed on a job (kotlinx JobNode): called with the cause, or null. */
public interface JobStartOption {
    void invoke(Throwable cause);
}
