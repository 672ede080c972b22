/*
 * Message holding three integers, read through getMajor, getMinor and getPatch, with one default
 * instance registered when the class loads. dispatchMethod answers the runtime's numbered requests
 * with that instance, new instances, a builder or a parser.
 */
package unnamed;

public final class ProtoSettings2 extends GeneratedMessage {
	private static volatile MessageParser parser;
	private static final ProtoSettings2 defaultInstance = new ProtoSettings2();

	// Field names are looked up by name through the message info.
	private int zzb;
	private int zze;
	private int zzf;

	static {
		registerDefaultInstance(
			ProtoSettings2.class, defaultInstance);
	}

	public static ProtoSettings2 getDefaultInstance() {
		return defaultInstance;
	}

	@Override
	public final Object dispatchMethod(int method, GeneratedMessage message) {
		// The request number is shifted down by one, so request 1 reaches case 0 and request 7
		// reaches case 6. Numbers with no case fall through to the throw.
		switch(method - 1) {
			case 0: {
				byte isInitialized = 1;
				return isInitialized;
			}
			case 2: {
				Object[] objects = {"", "", "",};
				return new RawMessageInfo(
					defaultInstance, "", objects);
			}
			case 3: {
				return new ProtoSettings2();
			}
			case 4: {
				return new MessageBuilder(defaultInstance);
			}
			case 5: {
				return defaultInstance;
			}
			case 6: {
				// Double-checked creation: the volatile field is read once without the lock, then
				// read again under the class lock, so only one parser is ever stored.
				MessageParser tmpParser = parser;
				if(tmpParser == null) {
					synchronized(ProtoSettings2.class) {
						tmpParser = parser;
						if(tmpParser == null) {
							tmpParser =
								new DefaultInstanceParser(
									defaultInstance);
							parser = tmpParser;
						}
					}
				}
				return tmpParser;
			}
		}
		throw null;
	}

	public final int getMajor() {
		return zzb;
	}

	public final int getMinor() {
		return zze;
	}

	public final int getPatch() {
		return zzf;
	}
}
