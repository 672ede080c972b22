package unnamed;

/** A channel's service configuration, handed on by ConfigSessionProvider. */
public final class ChannelConfig {
}
