/*
 * Builds the video_description message definition once, at class load, with message number 186 and
 * three field descriptors added in order. It shares the definition through the static
 * videoDescriptionType. The constructor only passes a MessageType on.
 */
package unnamed;

public final class VideoDescriptionType extends MessageType {
    public static final MessageType videoDescriptionType;

    static {
        MessageType messageType = new MessageType("video_description", 186);
        videoDescriptionType = messageType;
        // message_index uses field number 254, while message_count and text use 0 and 1.
        messageType.addField(new CapabilityDescriptor("message_index", 254, 132, 1.0d, 0.0d, "", false, 26));
        messageType.addField(new CapabilityDescriptor("message_count", 0, 132, 1.0d, 0.0d, "", false, 5));
        messageType.addField(new CapabilityDescriptor("text", 1, 7, 1.0d, 0.0d, "", false, 8));
    }

    public VideoDescriptionType(MessageType messageType) {
        super(messageType);
    }
}
