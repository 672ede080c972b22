package unnamed;

/** Schedules the upload of a transport context's events (attempt 1 first, higher on retries). */
public interface DatabaseHolder {
    void schedule(TransportContextBase context, int attemptNumber);
}
