package unnamed;

/** A message field kept as bytes until it is read; a map holding one cannot hash it. */
public final class LazyMessage {
}
