package unnamed;

/** Which part of the Places client reports a usage event. */
public enum EventSource {
    DEFAULT
}
