package unnamed;

/** Library internal: hears that a call failed (message and cause). */
public interface CallFailureListener {
    void e(String message, Throwable cause);
}
