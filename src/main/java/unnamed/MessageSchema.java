package unnamed;

/** What a MessageFactory knows about one message class (protobuf's MessageInfo). */
public interface MessageSchema {
}
