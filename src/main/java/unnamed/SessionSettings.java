package unnamed;

/** The settings of a session, as SessionDependencies holds them. */
public final class SessionSettings {
}
