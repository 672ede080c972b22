/*
 * Builds the hrm_profile message definition once, at class load, with message number 4 and five
 * field descriptors added in order. It shares the definition through the static hrmProfile. The
 * constructor only passes a MessageType to the superclass.
 */
package unnamed;

public final class HrmProfileType extends MessageType {
    public static final MessageType hrmProfile;

    static {
        MessageType messageType = new MessageType("hrm_profile", 4);
        hrmProfile = messageType;
        // Arguments are passed as given; message_index uses field number 254 and the other four
        // use 0 to 3.
        messageType.addField(new CapabilityDescriptor("message_index", 254, 132, 1.0d, 0.0d, "", false, 26));
        messageType.addField(new CapabilityDescriptor("enabled", 0, 0, 1.0d, 0.0d, "", false, 18));
        messageType.addField(new CapabilityDescriptor("hrm_ant_id", 1, 139, 1.0d, 0.0d, "", false, 12));
        messageType.addField(new CapabilityDescriptor("log_hrv", 2, 0, 1.0d, 0.0d, "", false, 18));
        messageType.addField(new CapabilityDescriptor("hrm_ant_id_trans_type", 3, 10, 1.0d, 0.0d, "", false, 11));
    }

    public HrmProfileType(MessageType messageType) {
        super(messageType);
    }
}
