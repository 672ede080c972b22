package unnamed;

/** Completes a scheduled task's future: with its value, or with the exception it threw. */
public interface DistanceCalculator {
    void set(Object value);

    void setException(Throwable error);
}
