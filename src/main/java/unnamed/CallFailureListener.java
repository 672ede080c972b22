package unnamed;

/** Library internal: hears that a call failed (message and cause). */
public interface CallFailureListener {
    void onFailure(String message, Throwable cause);
}
