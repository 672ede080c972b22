/*
 * Declares one shared message type named capabilities and fills it with four field descriptors
 * when the class is initialized. Constructing a CapabilityType wraps a given MessageType and
 * leaves that shared list untouched.
 */
package unnamed;

public final class CapabilityType extends MessageType {
    public static final MessageType CAPABILITIES;

    public CapabilityType(MessageType p0) {
        super(p0);
    }

    static {
        CAPABILITIES = new MessageType("capabilities", 1);
        CapabilityType.CAPABILITIES.add(new CapabilityDescriptor("languages", 0, 10, 1.0, 0.0, "", false, 0xB));
        CapabilityType.CAPABILITIES.add(new CapabilityDescriptor("sports", 1, 10, 1.0, 0.0, "", false, 0x2A));
        CapabilityType.CAPABILITIES.add(new CapabilityDescriptor("workouts_supported", 21, 140, 1.0, 0.0, "", false, 0x50));
        CapabilityType.CAPABILITIES.add(new CapabilityDescriptor("connectivity_supported", 23, 140, 1.0, 0.0, "", false, 0x62));
    }
}
