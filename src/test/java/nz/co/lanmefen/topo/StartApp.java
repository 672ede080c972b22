/*
 * Walks the app's screens breadth-first from a queue of intents, beginning with the launcher
 * intent. Each intent is built into an activity, idled and drawn to a PNG named by its place in
 * the order and its class. The activities it starts are then appended to the queue in the order
 * they were started. Intents naming no component are printed and skipped. At most twenty screens
 * are handled, counting skipped ones.
 */
package nz.co.lanmefen.topo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would: the launcher intent from the manifest, then every activity that
 * gets started, printing each screen and drawing it to target/screens (README: "Start the app").
 * Run with -Dtest=StartApp; the normal test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The "screens" system property chooses the folder, with target/screens as the default.
        File folder = new File(System.getProperty("screens", "target/screens"));
        folder.mkdirs();
        Deque<Intent> started = new ArrayDeque<>();
        started.add(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The limit of 20 ends the walk even if screens keep starting each other. A skipped intent
        // still uses up a screen number.
        for (int screen = 1; !started.isEmpty() && screen <= 20; screen++) {
            Intent intent = started.poll();
            if (intent.getComponent() == null) {
                System.out.println("Started outside the app: " + intent);
                continue;
            }
            // Fails with ClassCastException if the named class is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            // setup runs the activity through create, start and resume, so the drawing shows it as
            // the user would see it.
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            File png = new File(folder, screen + "-" + type.getSimpleName() + ".png");
            draw(activity.getWindow().getDecorView(), png);
            System.out.println("Screen " + screen + ": " + type.getName() + (activity.isFinishing() ? " (finished)" : "") + " -> " + png);
            // Robolectric hands back the newest start first: the screens are queued in start order.
            Deque<Intent> newestFirst = new ArrayDeque<>();
            // Drains every start the activity made. For example, if A then B was started, this
            // loop gets B then A, and pushing each to the front leaves A, B.
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                newestFirst.push(next);
            }
            started.addAll(newestFirst);
        }
    }

    private static void draw(View view, File png) throws Exception {
        // At least one pixel in each direction, because a bitmap can't be made with zero width or
        // height, as a view that was never laid out would give.
        int width = Math.max(view.getWidth(), 1);
        int height = Math.max(view.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
