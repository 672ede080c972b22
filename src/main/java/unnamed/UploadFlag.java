package unnamed;

/** Conditions an upload job waits for. */
public enum UploadFlag {
    NETWORK_UNMETERED,
    DEVICE_IDLE,
    DEVICE_CHARGING
}
