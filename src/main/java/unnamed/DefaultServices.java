package unnamed;

/** The services a JsonMapper uses when none are given. */
public final class DefaultServices {
    public static final AppServices INSTANCE = new AppServices(0);

    private DefaultServices() {
    }
}
