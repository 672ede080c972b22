package unnamed;

/** Heart rate variability message. */
public final class HrvType extends MessageType {
  public static final MessageType HRV = new MessageType("hrv", 78);
  static {
    // The "time" field is added to the shared HRV instance when HrvType is loaded.
    HRV.addField(
        new CapabilityDescriptor(
            "time",
            0,
            132,
            1000.0,
            0.0,
            "s",
            false,
            5));
  }

  public HrvType(MessageType syntheticMessageType) {
    super(syntheticMessageType);
  }
}
