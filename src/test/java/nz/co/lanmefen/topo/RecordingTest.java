/*
 * Exercises the track recorder service end to end under Robolectric: the main screen's record
 * button starts the service, simulated GPS fixes go through the shadow LocationManager, and the
 * tests check the points kept, the elevation corrected by a geoid grid file, the files written to
 * the tracks folder and the actions of the foreground notification. The service is driven by hand
 * through a ServiceController, so each start, tap and stop is delivered as an explicit
 * startCommand. Recorder state lives in static fields of TrackRecordService, which tearDown
 * resets, and most checks poll with waitUntil because saving and notification updates are
 * asynchronous.
 */
package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.track.record.RecordService_;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.TrackRecordService;

/** Job 7: recording a track from the location fixes, with its notification. */
@RunWith(RobolectricTestRunner.class)
public class RecordingTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
    /**
     * Set by startRecording and destroyed in tearDown; it stays null in a test that never starts
     * the service.
     */
    private ServiceController<RecordService_> service;

    @Before
    public void setUp() throws Exception {
        freshInstall();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // The geoid grid, as the app keeps it once downloaded: 20 m everywhere (offset -100 m,
        // 0.01 m a step), so a GPS height of 120 m is 100 m above the sea.
        byte[] header = "P5\n# Offset -100\n# Scale 0.01\n8 5\n65535\n".getBytes();
        // After the header come 8 × 5 samples of 2 bytes each, 80 bytes; putShort writes
        // big-endian, the byte order of 16-bit PGM data.
        ByteBuffer grid = ByteBuffer.allocate(header.length + 2 * 8 * 5).put(header);
        while (grid.hasRemaining()) {
            // Filling to the end writes 12000 into every sample.
            grid.putShort((short) 12000);
        }
        Files.write(new File(app.getFilesDir(), "egm96-5.pgm").toPath(), grid.array());
    }

    @After
    public void tearDown() {
        if (service != null) {
            service.destroy();
        }
        closeAll();
        // The recording flag is static and outlives the service, so it is cleared here; otherwise
        // the next test would begin in the recording state.
        TrackRecordService.recording.set(false);
    }

    /** Starts the recorder as the main screen's record button does. */
    private MainActivity_ startRecording() throws InterruptedException {
        MainActivity_ main = startMain(null);
        main.findViewById(R.id.main_record_button).performClick();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(RecordService_.ACTION_START, start.getAction());
        // Start id 1 runs the service's start handling; later commands in the tests use ids 2 and
        // 3.
        service = Robolectric.buildService(RecordService_.class, start).create().startCommand(0, 1);
        idle();
        // The recorder drops the fixes of the first second.
        Thread.sleep(1100);
        return main;
    }

    /** A GPS fix, a few seconds after the last one. */
    private void fix(double lat, double lon, double altitude, float accuracy) {
        // Advancing the main looper clock by a second before each fix moves SystemClock on, so
        // consecutive fixes get distinct, increasing elapsed times.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lon);
        location.setAltitude(altitude);
        location.setAccuracy(accuracy);
        location.setVerticalAccuracyMeters(3f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locations).simulateLocation(location);
        idle();
    }

    private void recorded(long points) throws InterruptedException {
        waitUntil(() -> TrackRecordService.countPoints() == points);
    }

    private Notification notification() {
        // Id 2 is the foreground notification id that the first test asserts.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(2);
    }

    private static String actions(Notification notification) {
        StringBuilder titles = new StringBuilder();
        for (Notification.Action action : notification.actions) {
            // Titles are joined with commas and no spaces, for example "Stop,Pause", and the tests
            // compare the whole string.
            titles.append(titles.length() == 0 ? "" : ",").append(action.title);
        }
        return titles.toString();
    }

    /** Runs an action of the notification (rebuilt every second), as a tap on it does. */
    private void tap(String title) throws InterruptedException {
        // The notification is polled first because an action can appear only on a later rebuild,
        // as Resume does after Pause.
        waitUntil(() -> actions(notification()).contains(title));
        for (Notification.Action action : notification().actions) {
            if (title.contentEquals(action.title)) {
                // The action's PendingIntent carries a saved intent, which is passed to the
                // running service as a new start command.
                service.withIntent(shadowOf(action.actionIntent).getSavedIntent()).startCommand(0, 2);
                idle();
                return;
            }
        }
        throw new AssertionError("no action " + title);
    }

    private static File onlyTrack() {
        String[] names = tracksDir().list();
        // Exactly one file must be in the tracks folder; any other count fails the test.
        assertEquals(1, names.length);
        return new File(tracksDir(), names[0]);
    }

    /** Waits until the track file, rewritten in place as the track grows, reads back with that many points. */
    private static List<LatLngEle> savedPoints(MainActivity_ main, int count) throws InterruptedException {
        // A one-element array carries the result out of the lambda, since local variables it
        // captures must be effectively final.
        List[] points = new List[1];
        waitUntil(() -> {
            // Reading is retried until the count matches, because the file may be read before the
            // newest points are written to it.
            List tracks = main.trackFile.readZipTracks(onlyTrack());
            points[0] = tracks.isEmpty() ? null : (List) tracks.get(0);
            return points[0] != null && points[0].size() == count;
        });
        return points[0];
    }

    @Test
    public void theRecordButtonRecordsTheFixesSavesOnTheWayAndOnStop() throws Exception {
        MainActivity_ main = startRecording();
        assertTrue(TrackRecordService.isRecording());
        assertEquals(2, shadowOf(service.get()).getLastForegroundNotificationId());
        assertEquals("Stop", actions(notification()));

        fix(-41.0, 174.0, 120, 5);
        recorded(1);
        assertEquals(100.0, TrackRecordService.segments.get(0).get(0).getElevation(), 0.001);
        fix(-41.0006, 174.0, 125, 5);
        recorded(2);
        // After two fixes about 67 m apart, nothing has been saved yet.
        assertEquals(0, tracksDir().list().length);
        // 133 m from the start: the track so far is saved.
        fix(-41.0012, 174.0, 130, 5);
        recorded(3);
        waitUntil(() -> tracksDir().list().length == 1);
        savedPoints(main, 3);
        // After the first save, Pause joins Stop in the notification.
        waitUntil(() -> "Stop,Pause".equals(actions(notification())));
        fix(-41.0018, 174.0, 135, 5);
        recorded(4);
        // The main map draws the line recorded so far.
        GoogleMap map = mapOf(main.mapView);
        // The line only has to hold at least three points, not the exact count recorded.
        waitUntil(() -> !map.getPolylines().isEmpty() && map.getPolylines().get(0).getPoints().size() >= 3);

        // While recording, the record button asks whether to stop.
        main.findViewById(R.id.main_record_button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        Intent stop = shadowOf(app).getNextStartedService();
        assertEquals(RecordService_.ACTION_STOP, stop.getAction());
        // The stop intent is delivered by hand as start id 3, and recording is off by the time the
        // command returns.
        service.withIntent(stop).startCommand(0, 3);
        assertFalse(TrackRecordService.recording.get());
        List<LatLngEle> saved = savedPoints(main, 4);
        // A GPS height of 135 m less the 20 m geoid separation gives 115 m.
        assertEquals(115.0, saved.get(3).getElevation(), 0.001);
        assertNotNull(saved.get(3).getDatetime());
    }

    @Test
    public void fixesAreFilteredAndPausedRecordingResumesInANewSegment() throws Exception {
        startRecording();
        // Too inaccurate, then one that is kept, then a closer and more accurate one that replaces it.
        fix(-41.0, 174.0, 120, 80);
        fix(-41.0, 174.0, 120, 30);
        recorded(1);
        fix(-41.0001, 174.0, 121, 10);
        // The first point is replaced in place, so its accuracy becomes 10 while the count stays
        // at 1.
        waitUntil(() -> TrackRecordService.segments.get(0).get(0).getAccuracy().first == 10f);
        assertEquals(1, TrackRecordService.countPoints());
        fix(-41.0006, 174.0, 125, 5);
        recorded(2);

        tap("Pause");
        assertTrue(TrackRecordService.paused.get());
        waitUntil(() -> "Stop,Resume".equals(actions(notification())));
        fix(-41.002, 174.0, 125, 5);
        settle();
        // A fix taken while paused is dropped, so after settle the count is still 2.
        assertEquals(2, TrackRecordService.countPoints());

        tap("Resume");
        fix(-41.01, 174.0, 150, 5);
        recorded(3);
        // Resuming starts a second segment instead of extending the first.
        assertEquals(2, TrackRecordService.segments.size());
        tap("Stop");
        // The saved file reads back as two tracks, one for each segment.
        waitUntil(() -> tracksDir().list().length == 1 && service.get().trackStore.readZipTracks(onlyTrack()).size() == 2);
        assertFalse(TrackRecordService.recording.get());
    }

    @Test
    public void recordingPausesItselfAfterHalfAnHourWithoutGoing100m() throws Exception {
        startRecording();
        fix(-41.0, 174.0, 120, 5);
        recorded(1);
        // This fix is about 33 m from the first.
        fix(-41.0003, 174.0, 120, 5);
        recorded(2);
        assertFalse(TrackRecordService.paused.get());
        // As if the last 100 m had been walked 31 minutes ago.
        service.get().lastMovedMillis = System.currentTimeMillis() - 31 * 60_000L;
        // This fix is about 67 m from the first, still under 100 m, and the last move is now 31
        // minutes back.
        fix(-41.0006, 174.0, 120, 5);
        waitUntil(TrackRecordService.paused::get);
        // The recorder pauses instead of stopping: recording stays on, Resume is offered and the
        // track is saved.
        assertTrue(TrackRecordService.recording.get());
        waitUntil(() -> "Stop,Resume".equals(actions(notification())));
        waitUntil(() -> tracksDir().list().length == 1);
    }
}
