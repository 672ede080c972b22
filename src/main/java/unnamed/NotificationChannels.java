package unnamed;

/**
 * Called before a service makes its notification channel. Each caller makes and registers its
 * own channel, so nothing is left to set up here.
 */
public final class NotificationChannels {
    public static void prepare() {
    }
}
