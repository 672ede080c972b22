package unnamed;

/** Library internal: hears that a call failed (message and cause). */
public interface z12 {
    void e(String message, Throwable cause);
}
