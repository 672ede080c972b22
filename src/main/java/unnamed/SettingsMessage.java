/*
 * A message holding four int fields, dispatching one-based operation codes to field layout info,
 * new instances, builders, the default instance or a lazily created parser. It registers its
 * default instance with BaseMessage when the class loads.
 */
package unnamed;

public final class SettingsMessage extends BaseMessage {

  private int bitField0;

  private int valueA;

  /**
   * mode starts at 1 rather than Java's default 0, so a fresh instance, the default instance
   * included, carries 1.
   */
  private int mode = 1;

  private int valueB;

  private int valueC;

  // Operation codes passed in are one-based.
  @Override
  public final Object dynamicMethod(int method, BaseMessage other) {
    // Same mapping as in MetricsMessage: method 4 gives op 3 and returns a new instance, while
    // method 2 or any code outside 1 to 7 ends in throw null.
    int op = method - 1;
    if (op != 0) {
      if (op != 2) {
        if (op != 3) {
          if (op != 4) {
            if (op != 5) {
              if (op != 6) {
                throw null;
              }
              MessageParser current = parser;
              if (current == null) {
                MessageParser created;
                // The recheck under the class lock keeps two racing threads from both creating a
                // parser.
                synchronized (SettingsMessage.class) {
                  created = parser;
                  if (created == null) {
                    created = new DefaultMessageParser(defaultInstance);
                    parser = created;
                  }
                }
                return created;
              }
              return current;
            }
            return defaultInstance;
          }
          return new SettingsMessageBuilder(defaultInstance);
        }
        return new SettingsMessage();
      }
      Object[] objects = {"", "", EnumVerifiers.valueAVerifier, "", EnumVerifiers.modeVerifier, "", ""};
      return new MessageFieldInfo(defaultInstance, "", objects);
    }
    return (byte) 1;
  }

  private static final SettingsMessage defaultInstance;

  private static volatile MessageParser parser;

  static {
    var temp = new SettingsMessage();
    defaultInstance = temp;
    BaseMessage.registerDefaultInstance(
      SettingsMessage.class,
      temp
    );
  }
}
