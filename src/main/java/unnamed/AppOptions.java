package unnamed;

/** A Firebase app's options: its application id and its (GCM) sender id, which may be null. */
public final class AppOptions {
    public final String applicationId;
    public final String senderId;

    public AppOptions(String applicationId, String senderId) {
        this.applicationId = applicationId;
        this.senderId = senderId;
    }
}
