/*
 * A message with two optional nested text-item messages, answering generic requests through
 * one-based operation codes. A default instance is built and registered with BaseMessage once, at
 * class load.
 */
package unnamed;

public final class MetricsMessage extends BaseMessage {

  private int bitField0;

  private TextItemsMessage first;

  private TextItemsMessage second;

  // Operation codes passed in are one-based.
  @Override
  public final Object dynamicMethod(int method, BaseMessage other) {
    // Codes shift to zero-based: method 1 gives op 0 and returns byte 1, and method 7 gives op 6
    // and reaches the parser branch; method 2 or any code outside 1 to 7 ends in throw null,
    // raising NullPointerException.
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
              // Double-checked locking: the volatile field is read without a lock, then rechecked
              // under the class lock, so one parser is created and published.
              if (current == null) {
                MessageParser created;
                synchronized (MetricsMessage.class) {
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
          return new MetricsMessageBuilder(defaultInstance);
        }
        return new MetricsMessage();
      }
      Object[] objects = {"", "", ""};
      return new MessageFieldInfo(defaultInstance, "", objects);
    }
    return (byte) 1;
  }

  public final TextItemsMessage getFirst() {
    // A null field yields TextItemsMessage's default instance instead of null.
    return first == null? TextItemsMessage.getDefaultInstance() : first;
  }

  public final TextItemsMessage getSecond() {
    return second == null? TextItemsMessage.getDefaultInstance() : second;
  }

  public static MetricsMessage getDefaultInstance() {
    return defaultInstance;
  }

  private static final MetricsMessage defaultInstance;

  private static volatile MessageParser parser;

  static {
    var temp = new MetricsMessage();
    defaultInstance = temp;
    BaseMessage.registerDefaultInstance(
      MetricsMessage.class,
      temp
    );
  }
}
