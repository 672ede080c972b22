package unnamed;

/** The direction of an HTTP/2 frame, as logged: 0 inbound, 1 outbound. */
public final class FrameNames {
    private FrameNames() {
    }

    public static String name(int direction) {
        return direction == 0 ? "INBOUND" : "OUTBOUND";
    }
}
