/*
 * Callbacks for a stream: events, errors, a readiness check and signal, index changes and closing.
 */
package unnamed;

public interface StreamCallbacks {

    void onEvent(ProtoInputStream event);

    void onError(StreamProvider error);

    boolean isReady();

    void onReady();

    void onIndexChanged(int index);

    void onClose();
}
