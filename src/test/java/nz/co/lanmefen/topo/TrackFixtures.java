package nz.co.lanmefen.topo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import nz.co.lanmefen.topo.track.list.TracksActivity_;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.AreaRepository;
import unnamed.ContextHolder;
import unnamed.CoordinateConverter;
import unnamed.FileStorage2;
import unnamed.GeoidElevationProvider;
import unnamed.LocationSource;
import unnamed.MapDataManager;
import unnamed.MapState;
import unnamed.MapTarget;
import unnamed.SensorOrientationListener_;
import unnamed.SnackbarManager;
import unnamed.TaskCallbackAdapter;
import unnamed.TrackFileStore;
import unnamed.TrackRecordService;
import unnamed.UiHelper;
import unnamed.ValueHolder;

/**
 * What the track tests share: a fresh install per test (the app's helpers are process-wide
 * singletons and the event bus is static, while each test gets a new application and files
 * directory), the screens as the app opens them, and track files written as text.
 */
final class TrackFixtures {
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    private TrackFixtures() {
    }

    static void freshInstall() throws Exception {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
        TrackFileStore.sharedInstance = null;
        TaskCallbackAdapter.instance = null;
        ContextHolder.instance = null;
        FileStorage2.instance = null;
        AreaRepository.instance = null;
        UiHelper.instance = null;
        UiHelper.altInstance = null;
        ValueHolder.primary = null;
        ValueHolder.secondary = null;
        SnackbarManager.instance = null;
        MapState.instance = null;
        MapTarget.instance = null;
        LocationSource.instance = null;
        SensorOrientationListener_.instance = null;
        CoordinateConverter.instance = null;
        MapDataManager.mainInstance = null;
        MapDataManager.markerInstance = null;
        MapDataManager.locationInstance = null;
        GeoidElevationProvider.instance = null;
        TrackRecordService.recording.set(false);
        TrackRecordService.paused.set(false);
        TrackRecordService.segments.clear();
    }

    /** Closes the screens the test opened, so none of them hears the next test's events. */
    static void closeAll() {
        for (ActivityController<?> controller : OPEN) {
            try {
                controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                e.getMessage();
            }
        }
        OPEN.clear();
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent);
        OPEN.add(controller);
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work the screen started shows its result. */
    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.nanoTime() + 10_000_000_000L;
        while (System.nanoTime() < end) {
            idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        idle();
        assertTrue("timed out", done.getAsBoolean());
    }

    /** Lets background work that shows nothing finish. */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
    }

    static File tracksDir() {
        File dir = new File(RuntimeEnvironment.getApplication().getFilesDir(), "tracks");
        dir.mkdirs();
        return dir;
    }

    static File write(File file, String text) throws Exception {
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return file;
    }

    static String read(File file) throws Exception {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }

    /** A GPX track of one segment; each point is {lat, lon, ele}. */
    static String gpx(double[]... points) {
        StringBuilder text = new StringBuilder("<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\"><trk><trkseg>");
        for (double[] p : points) {
            text.append("<trkpt lat=\"").append(p[0]).append("\" lon=\"").append(p[1]).append("\"><ele>").append(p[2]).append("</ele></trkpt>");
        }
        return text.append("</trkseg></trk></gpx>").toString();
    }

    /** The map a screen's map fragment holds, once it is ready. */
    static GoogleMap mapOf(SupportMapFragment fragment) {
        GoogleMap[] map = new GoogleMap[1];
        fragment.getMapAsync(m -> map[0] = m);
        idle();
        return map[0];
    }

    static MainActivity_ startMain(Intent intent) {
        MainActivity_ main = start(MainActivity_.class, intent);
        // The first start also asks for the location permission; the tests look at what they open.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return main;
    }

    /** The main screen's tracks button, and the browser it opens, listed. */
    static TracksActivity_ openTracks(MainActivity_ main) throws InterruptedException {
        main.findViewById(R.id.main_tracks_button).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        TracksActivity_ tracks = start(TracksActivity_.class, intent);
        waitUntil(() -> tracks.adapter != null);
        return tracks;
    }

    /** The row of the browser showing this name, laid out as the screen shows it. */
    static View row(TracksActivity_ tracks, String name) {
        RecyclerView list = tracks.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (name.contentEquals(((TextView) row.findViewById(R.id.file_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    /** The text of the browser's snackbar, or null before one shows. */
    static String snackbar(TracksActivity_ tracks) {
        Snackbar bar = (Snackbar) tracks.messageHelper.mHandler;
        return bar == null ? null : ((TextView) bar.getView().findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString();
    }

    /** The names the browser lists, in order. */
    static List<String> rows(TracksActivity_ tracks) {
        RecyclerView list = tracks.findViewById(R.id.recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.file_name)).getText().toString());
        }
        return names;
    }

}
