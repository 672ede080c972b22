/*
 * Declares the shared stress_level message type and adds two field descriptors, stress_level_value
 * and stress_level_time, once when the class loads.
 */
package unnamed;

public final class StressLevelKeys extends MessageType
{
    public static final MessageType STRESS_LEVEL;
    
    static {
        STRESS_LEVEL = new MessageType("stress_level", 227);
        STRESS_LEVEL.add(new CapabilityDescriptor("stress_level_value", 0, 131, 1.0, 0.0, "", false, 4));
        STRESS_LEVEL.add(new CapabilityDescriptor("stress_level_time", 1, 134, 1.0, 0.0, "", false, 24));
    }
    
    public StressLevelKeys(final MessageType type) {
        super(type);
    }
}
