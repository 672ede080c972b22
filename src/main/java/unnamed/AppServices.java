package unnamed;

import android.content.Context;
import android.os.SystemClock;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's event bus access (EventBus default bus): screens, views and services register here
 * and post their events and sticky states. Kind 20 is the uptime clock of the upload runtime;
 * kind 25 the node factory the noding code keeps as an owner.
 */
public final class AppServices implements Clock {
    public static AppServices instance;

    public final int kind;
    public Context context;

    public AppServices(int kind) {
        this.kind = kind;
    }

    /** The shared instance, built once from the application context. */
    public static AppServices getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            AppServices services = new AppServices(0);
            services.context = context.getApplicationContext();
            instance = services;
            ActivityScope.current = scope;
        }
        return instance;
    }

    public static AppServices from(Context context) {
        return getInstance(context);
    }

    public static EventBus bus() {
        return EventBus.getDefault();
    }

    public static void post(Object event) {
        bus().post(event);
    }

    public static void postSticky(Object event) {
        bus().postSticky(event);
    }

    public static void removeSticky(Object event) {
        bus().removeStickyEvent(event);
    }

    public static void register(Object subscriber) {
        if (!bus().isRegistered(subscriber)) {
            bus().register(subscriber);
        }
    }

    public static void unregister(Object subscriber) {
        bus().unregister(subscriber);
    }

    /** Unregisters only when registered, so a second call is harmless. */
    public static void unregisterSafely(Object subscriber) {
        if (bus().isRegistered(subscriber)) {
            bus().unregister(subscriber);
        }
    }

    @Override
    public long getTimestamp() {
        return kind == 20 ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
