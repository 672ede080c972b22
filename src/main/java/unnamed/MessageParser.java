package unnamed;

/** Parses a protobuf-lite style message type (dispatchMethod 7 hands it out). */
public interface MessageParser {
}
