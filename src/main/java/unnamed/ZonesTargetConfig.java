/*
 * Defines the "zones_target" message type, number 7, in a static initializer. Its fields are
 * max_heart_rate (1), threshold_heart_rate (2), functional_threshold_power (3), hr_calc_type (5)
 * and pwr_calc_type (7). The constructor only passes a MessageType on to the superclass.
 */
package unnamed;

public final class ZonesTargetConfig extends MessageType {
   public static final MessageType ZONES_TARGET;

   static {
      MessageType zonesTarget = new MessageType("zones_target", 7);
      ZONES_TARGET = zonesTarget;
      zonesTarget.add(new CapabilityDescriptor("max_heart_rate", 1, 2, 1.0, 0.0, "", false, 3));
      ZONES_TARGET.add(new CapabilityDescriptor("threshold_heart_rate", 2, 2, 1.0, 0.0, "", false, 3));
      ZONES_TARGET.add(new CapabilityDescriptor("functional_threshold_power", 3, 132, 1.0, 0.0, "", false, 5));
      ZONES_TARGET.add(new CapabilityDescriptor("hr_calc_type", 5, 0, 1.0, 0.0, "", false, 67));
      ZONES_TARGET.add(new CapabilityDescriptor("pwr_calc_type", 7, 0, 1.0, 0.0, "", false, 68));
   }

   public ZonesTargetConfig(MessageType defaultTarget) {
      super(defaultTarget);
   }
}
