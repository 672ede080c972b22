package unnamed;

/**
 * Message type describing an ANT channel id: channel number, device type, device number,
 * transmission type and device index.
 */
public final class AntChannelConfig extends MessageType {

	public static final MessageType ANT_CHANNEL_ID_TYPE;

	static {
		ANT_CHANNEL_ID_TYPE = new MessageType("ant_channel_id", 82);
		ANT_CHANNEL_ID_TYPE.addDescriptor(
			new CapabilityDescriptor("channel_number", 0, 2, 1.0, 0.0,
				"", false, 3));
		ANT_CHANNEL_ID_TYPE.addDescriptor(new CapabilityDescriptor("device_type", 1,
			10, 1.0, 0.0, "", false, 11));
		ANT_CHANNEL_ID_TYPE.addDescriptor(new CapabilityDescriptor("device_number",
			2, 139, 1.0, 0.0, "", false, 12));
		ANT_CHANNEL_ID_TYPE.addDescriptor(
			new CapabilityDescriptor("transmission_type", 3, 10, 1.0, 0.0,
				"", false, 11));
		ANT_CHANNEL_ID_TYPE.addDescriptor(new CapabilityDescriptor("device_index",
			4, 2, 1.0, 0.0, "", false, 27));
	}

	public AntChannelConfig(MessageType root) {
		super(root);
	}
}
