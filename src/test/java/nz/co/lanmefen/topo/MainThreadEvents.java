package nz.co.lanmefen.topo;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * The app's default EventBus outlives a test, and so does its main-thread poster: when a test ends
 * with an event still queued for the main thread, Robolectric drops the looper's message while the
 * poster stays "active", and from then on it delivers no main-thread event at all. A test that
 * needs them calls free() first: the stale events are dropped and the poster can post again.
 */
final class MainThreadEvents {

    private MainThreadEvents() {
    }

    static void free() throws Exception {
        Object poster = field(EventBus.getDefault(), "mainThreadPoster");
        Object queue = field(poster, "queue");
        Method poll = queue.getClass().getDeclaredMethod("poll");
        poll.setAccessible(true);
        while (poll.invoke(queue) != null) {
            // a stale event of an earlier test
        }
        Field active = poster.getClass().getDeclaredField("handlerActive");
        active.setAccessible(true);
        active.setBoolean(poster, false);
    }

    private static Object field(Object owner, String name) throws Exception {
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
