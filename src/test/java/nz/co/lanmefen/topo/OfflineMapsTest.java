package nz.co.lanmefen.topo;

import static nz.co.lanmefen.topo.TrackFixtures.idle;
import static nz.co.lanmefen.topo.TrackFixtures.mapOf;
import static nz.co.lanmefen.topo.TrackFixtures.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.Transformation;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

import localserver.LocalServer;

import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.snapshot.SnapshotService_;
import nz.co.lanmefen.topo.snapshot.SnapshotsActivity_;
import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import unnamed.DiskCache;
import unnamed.MapTileProvider;
import unnamed.SnapshotDownloadService;
import unnamed.SnapshotStore;
import unnamed.TaskState;
import unnamed.TileDownloadPanel;
import unnamed.TileProjection;
import unnamed.TrackFileStore;

/** Offline maps: the screen from the drawer, the download service, the saved snapshots, the download panel. */
@RunWith(RobolectricTestRunner.class)
public class OfflineMapsTest {

    /**
     * The action of the start intents. The drawer test compares the started service intent with
     * it, and start() sets it.
     */
    private static final String START = "nz.co.lanmefen.topo.service.snapshot.ACTION_START";
    /**
     * The body served for every tile; drawn tiles are compared with it byte for byte.
     */
    private static final byte[] TILE = new byte[20 * 1024];

    private final Application app = RuntimeEnvironment.getApplication();
    private final LocalServer server = LocalServer.get();

    @Before
    public void tilesFromTheLocalServer() throws Exception {
        // Drops main-thread events left by an earlier test, so that this test's events are
        // delivered.
        MainThreadEvents.free();
        DiskCache.instance = null;
        SnapshotStore.instance = null;
        MapTileProvider.sInstance = null;
        MapTileProvider.sOfflineInstance = null;
        // STATE is static, so a test that ends mid-download or in ERRORS would otherwise carry
        // that state into the next one.
        SnapshotDownloadService.STATE.set(TaskState.IDLE);
        server.clear();
        // The answer for every tile path; the retry test adds error answers for single paths on
        // top of it.
        server.answer("/topo/*", 200, "image/png", TILE);
        DiskCache cache = DiskCache.getInstance(app);
        // The cache's HTTP client is swapped for one routed to the local server, so all tile
        // requests reach LocalServer.
        cache.client = server.route(cache.client);
    }

    /**
     * Only tile paths count; any other request to the server is ignored.
     */
    private List<String> tileRequests() {
        List<String> tiles = new ArrayList<>();
        for (String request : server.requests()) {
            if (request.startsWith("/topo/")) {
                tiles.add(request);
            }
        }
        return tiles;
    }

    private String notificationTitle() {
        // The download service posts both its progress and its outcome under notification id 1.
        Notification notification = shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(1);
        return notification.extras.getString(Notification.EXTRA_TITLE);
    }

    private ServiceController<SnapshotService_> download(Intent intent) throws InterruptedException {
        // create() then startCommand(0, 1) runs onStartCommand with no flags and startId 1, as a
        // started service would receive it.
        ServiceController<SnapshotService_> service = Robolectric.buildService(SnapshotService_.class, intent).create().startCommand(0, 1);
        waitUntilDone();
        return service;
    }

    /** Until the download has stopped and its progress notification was replaced by the outcome. */
    private void waitUntilDone() throws InterruptedException {
        String progress = app.getString(R.string.notification_download_message);
        // Both conditions are required, so the asserts that follow read the final STATE and the
        // final title.
        waitUntil(() -> SnapshotDownloadService.STATE.get() != TaskState.RUNNING && !progress.equals(notificationTitle()));
    }

    /** The start intent the offline-maps screen sends for a snapshot (SnapshotLoadTask). */
    private Intent start(Snapshot snapshot) {
        Intent intent = SnapshotService_.newHelper(app).intent;
        intent.setAction(START);
        intent.putExtra("snapshot", snapshot);
        return intent;
    }

    /** A small box around the middle of the tile (x, y) at zoom 16. */
    private static LatLngBounds insideTile(int x, int y) {
        // The inverse of Web Mercator, with n = 2^16 tiles per side. The + 0.5 picks the tile's
        // centre; longitude is linear in x, and latitude is atan(sinh(π(1 − 2y/n))).
        double n = 1 << 16;
        double lng = (x + 0.5) / n * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (y + 0.5) / n))));
        // ±0.0005° keeps the box inside one zoom-16 tile, which spans 360/65536 ≈ 0.0055° of
        // longitude.
        return new LatLngBounds(new LatLng(lat - 0.0005, lng - 0.0005), new LatLng(lat + 0.0005, lng + 0.0005));
    }

    @Test
    public void areaInViewIsDownloadedListedAndThenDrawnWithoutTheServer() throws Exception {
        // The offline screen is reached as a user would reach it: the drawer item, onDrawerClosed,
        // then the activity the app started.
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        main.navigationView.getMenu().performIdentifierAction(R.id.menu_offline_maps, 0);
        idle();
        main.onDrawerClosed();
        idle();
        ActivityController<SnapshotsActivity_> controller = Robolectric.buildActivity(SnapshotsActivity_.class, shadowOf(app).getNextStartedActivity()).setup();
        SnapshotsActivity_ screen = controller.get();
        idle();
        // The label before any download, compared with the label at the end.
        String emptyCache = screen.cacheSizeLabel.getText().toString();
        GoogleMap map = mapOf(screen.mapFragment);
        // At zoom 15.5 the estimate covers zoom 15 to 17, as asserted below.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-41.29, 174.78), 15.5f));

        // The download button shows the estimate of the view (topographic tiles, zoom 15 to 17) and asks.
        screen.primaryFab.performClick();
        idle();
        assertEquals(View.VISIBLE, screen.cacheInfoPanel.getVisibility());
        assertEquals("Zoom 15 - 17", screen.cacheLimit.zoomText.getText().toString());
        String estimate = screen.cacheLimit.sizeText.getText().toString();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming starts the service, but Robolectric only records the intent; download() runs
        // it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(START, started.getAction());
        download(started);

        // Every tile of the estimate was fetched once; the snapshot is saved and drawn.
        assertEquals(TaskState.IDLE, SnapshotDownloadService.STATE.get());
        assertEquals(app.getString(R.string.snapshot_download_complete), notificationTitle());
        List<String> fetched = tileRequests();
        // The set being the same size as the list shows that no tile path was fetched twice.
        assertEquals(fetched.size(), new TreeSet<>(fetched).size());
        // The estimate text begins with its tile count, which must equal the number of tiles
        // fetched.
        assertTrue(estimate, estimate.startsWith(fetched.size() + " tiles"));
        Snapshot saved = SnapshotStore.getInstance(app).loadSnapshots().get(0);
        assertEquals(17, saved.getMaxZoom());
        assertFalse(saved.isPartial());
        // The saved snapshot is drawn as one polygon on this screen's map.
        assertEquals(1, screen.polygons.size());

        // Once it no longer fills the view, tapping it shows its details in the panel.
        map.moveCamera(CameraUpdateFactory.zoomTo(14f));
        map.performPolygonClick(screen.polygons.get(0));
        idle();
        assertEquals("Zoom 15 - 17", screen.cacheLimit.zoomText.getText().toString());
        assertTrue(screen.cacheLimit.sizeText.getText().toString().endsWith(" MB"));
        // A tap beside it slides the panel out.
        map.performClick(new LatLng(-41.0, 174.0));
        // The slide's first and last frames (Robolectric draws none).
        long frame = SystemClock.uptimeMillis();
        // Called at frame and at frame + 1000 ms, to run the animation's first and last steps.
        screen.cacheInfoPanel.getAnimation().getTransformation(frame, new Transformation());
        screen.cacheInfoPanel.getAnimation().getTransformation(frame + 1000, new Transformation());
        idle();
        assertEquals(View.GONE, screen.cacheInfoPanel.getVisibility());

        // With the server gone, this screen's map and the main map's topographic layer draw the saved tiles.
        server.clear();
        Point tile = TileProjection.toTilePoint(new LatLng(-41.29, 174.78), 16);
        for (TileProvider topo : new TileProvider[]{map.getTileOverlays().get(0).getTileProvider(), main.tileProvider}) {
            // Each getTile runs in the common pool, and get() waits for its result.
            Tile drawn = CompletableFuture.supplyAsync(() -> topo.getTile(tile.x, tile.y, 16)).get();
            assertArrayEquals(TILE, drawn.data);
            // The topographic layer ends at zoom 17.
            assertSame(TileProvider.NO_TILE, CompletableFuture.supplyAsync(() -> topo.getTile(tile.x, tile.y, 18)).get());
        }
        assertTrue(tileRequests().isEmpty());

        // Back on the screen, the cache holds the download.
        controller.pause().stop().restart().start().resume();
        assertNotEquals(emptyCache, screen.cacheSizeLabel.getText().toString());
    }

    @Test
    public void downloadsOutsideTheZoomLimitsOrWithoutALayerAreRefused() throws Exception {
        // At each lower zoom z, the box lies in tile (x >> (16 − z), y >> (16 − z)).
        LatLngBounds box = insideTile(64585, 41034);
        // The three refused requests: a start zoom of 9.5, a range from 10 up to 17, and a request
        // whose first flag is false, the only one without a layer.
        Snapshot[] refused = {
                new Snapshot(box, 9.5f, 12, true, false, false, false),
                new Snapshot(box, 10f, 17, true, false, false, false),
                new Snapshot(box, 15f, 15, false, false, false, false),
        };
        for (Snapshot snapshot : refused) {
            download(start(snapshot));
            assertEquals(TaskState.IDLE, SnapshotDownloadService.STATE.get());
            assertEquals(app.getString(R.string.snapshot_download_stopped), notificationTitle());
        }
        assertTrue(tileRequests().isEmpty());
        assertTrue(SnapshotStore.getInstance(app).loadSnapshots().isEmpty());

        // Zoom 10 to 16 (six levels) is allowed: one tile of the small box at each level.
        download(start(new Snapshot(box, 10.7f, 16, true, false, false, false)));
        List<String> expected = new ArrayList<>();
        for (int zoom = 10; zoom <= 16; zoom++) {
            // For example, at zoom 10 the shift is 6, giving /topo/10/1009/641.png (64585 >> 6 and
            // 41034 >> 6).
            expected.add("/topo/" + zoom + "/" + (64585 >> (16 - zoom)) + "/" + (41034 >> (16 - zoom)) + ".png");
        }
        assertEquals(new TreeSet<>(expected), new TreeSet<>(tileRequests()));
        assertEquals(7, tileRequests().size());
        assertEquals(1, SnapshotStore.getInstance(app).loadSnapshots().size());
    }

    @Test
    public void failedTilesMakeAPartialSnapshotAndRetryFetchesOnlyThem() throws Exception {
        // A box on the corner of four zoom-16 tiles; one of them fails, and one is missing for now.
        double n = 1 << 16;
        // The tile's top-left corner, without + 0.5, so the box straddles x 64584–64585 and y
        // 41033–41034.
        double lng = 64585 / n * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * 41034 / n))));
        LatLngBounds corner = new LatLngBounds(new LatLng(lat - 0.0005, lng - 0.0005), new LatLng(lat + 0.0005, lng + 0.0005));
        String failing = "/topo/16/64585/41034.png";
        // The 500 answer makes one tile fail; the 404 answer below makes another one missing.
        server.answer(failing, 500, "text/plain", "busy".getBytes());
        String missing = "/topo/16/64584/41033.png";
        server.answer(missing, 404, "text/plain", "none".getBytes());

        ServiceController<SnapshotService_> service = download(start(new Snapshot(corner, 16f, 16, true, false, false, false)));
        // ERRORS, and a count of 2 in the title: the 500 tile and the 404 tile both count as
        // failed.
        assertEquals(TaskState.ERRORS, SnapshotDownloadService.STATE.get());
        assertEquals(4, tileRequests().size());
        assertTrue(SnapshotStore.getInstance(app).getSnapshots().get(0).isPartial());
        Notification errors = shadowOf((NotificationManager) app.getSystemService("notification")).getNotification(1);
        assertEquals(app.getString(R.string.notification_download_complete_errors, 2), errors.extras.getString(Notification.EXTRA_TITLE));
        // The retry is the notification's second action.
        Notification.Action retry = errors.actions[1];
        assertEquals(app.getString(R.string.dialog_retry_button), retry.title.toString());

        server.clear();
        server.answer("/topo/*", 200, "image/png", TILE);
        // The retry's PendingIntent is unwrapped to its saved intent and delivered to the same
        // service with startId 2.
        service.withIntent(shadowOf(retry.actionIntent).getSavedIntent()).startCommand(0, 2);
        waitUntilDone();
        assertEquals(app.getString(R.string.snapshot_download_complete), notificationTitle());
        // Only the two failed paths were requested again; the clear() above had emptied the
        // earlier log.
        assertEquals(new TreeSet<>(List.of(failing, missing)), new TreeSet<>(tileRequests()));
        List<Snapshot> saved = SnapshotStore.getInstance(app).loadSnapshots();
        assertEquals(1, saved.size());
        assertFalse(saved.get(0).isPartial());
    }

    @Test
    public void trackInfoDownloadTakesTheTilesAlongTheTrackOnceAndSavesTheArea() throws Exception {
        // Three points a few kilometres apart; the first two share their tiles at every zoom.
        double[][] points = {{-41.28, 174.76}, {-41.28001, 174.76001}, {-41.30, 174.80}};
        StringBuilder gpx = new StringBuilder("<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\"><trk><trkseg>");
        for (double[] point : points) {
            // With its elevation, so the screen fetches none (and offers no snackbar to save them).
            gpx.append("<trkpt lat=\"").append(point[0]).append("\" lon=\"").append(point[1]).append("\"><ele>10</ele></trkpt>");
        }
        File track = new File(app.getCacheDir(), "walk.gpx");
        try (FileWriter out = new FileWriter(track)) {
            out.write(gpx.append("</trkseg></trk></gpx>").toString());
        }
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // The track file goes in the "current" extra. The screen sets info.snapshot after loading
        // it, hence the wait.
        TrackInfoActivity_ info = Robolectric.buildActivity(TrackInfoActivity_.class, new Intent(app, TrackInfoActivity_.class).putExtra("current", track)).setup().get();
        waitUntil(() -> info.snapshot != null);
        info.findViewById(R.id.track_info_download).performClick();
        idle();
        download(shadowOf(app).getNextStartedService());

        // The 3x3 tiles around each point, from the zoom that fits the track three levels deeper (at most 17).
        int zoom = (int) Math.floor(info.snapshot.getZoom());
        TreeSet<String> expected = new TreeSet<>();
        for (int z = zoom; z <= Math.min(zoom + 3, 17); z++) {
            for (double[] point : points) {
                Point centre = TileProjection.toTilePoint(new LatLng(point[0], point[1]), z);
                for (int dx = -1; dx <= 1; dx++) {
                    for (int dy = -1; dy <= 1; dy++) {
                        expected.add("/topo/" + z + "/" + (centre.x + dx) + "/" + (centre.y + dy) + ".png");
                    }
                }
            }
        }
        // Equal sets plus an equal size mean each expected tile was fetched exactly once,
        // including the tiles the first two points share.
        assertEquals(expected, new TreeSet<>(tileRequests()));
        assertEquals(expected.size(), tileRequests().size());
        assertEquals(app.getString(R.string.snapshot_download_complete), notificationTitle());
        assertTrue(SnapshotStore.getInstance(app).loadSnapshots().get(0).isTrack());
    }

    @Test
    public void mainMapPanelDownloadsTheAreaInViewAndItsCloseButtonHidesIt() throws Exception {
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        mapOf(main.mapView).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(-41.29, 174.78), 15.5f));
        main.findViewById(R.id.main_download_button).performClick();
        idle();
        TileDownloadPanel panel = main.downloadView;
        assertEquals("Zoom 15 - 17", panel.zoomText.getText().toString());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        download(shadowOf(app).getNextStartedService());

        // Every tile of the panel's estimate was fetched once, and the area is saved.
        assertEquals(app.getString(R.string.snapshot_download_complete), notificationTitle());
        assertEquals(panel.tileCount, new TreeSet<>(tileRequests()).size());
        assertEquals(panel.tileCount, tileRequests().size());
        assertEquals(1, SnapshotStore.getInstance(app).loadSnapshots().size());

        panel.findViewById(R.id.snapshot_close).performClick();
        idle();
        assertEquals(View.GONE, panel.getVisibility());
    }

    @Test
    public void mainMapPanelRowsChangeTheEstimateAndATrackCountsTheTilesAroundIt() throws Exception {
        // The active track: two points in one small box, inside one tile at zoom 13 to 17.
        Point centre = TileProjection.toTilePoint(new LatLng(-41.29, 174.78), 17);
        double n = 1 << 17;
        double lng = (centre.x + 0.5) / n * 360.0 - 180.0;
        double lat = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * (centre.y + 0.5) / n))));
        File gpx = new File(app.getCacheDir(), "walk.gpx");
        try (FileWriter out = new FileWriter(gpx)) {
            out.write("<?xml version=\"1.0\"?><gpx version=\"1.1\" creator=\"test\"><trk><trkseg>"
                    + "<trkpt lat=\"" + (lat - 0.0001) + "\" lon=\"" + (lng - 0.0001) + "\"></trkpt>"
                    + "<trkpt lat=\"" + (lat + 0.0001) + "\" lon=\"" + (lng + 0.0001) + "\"></trkpt></trkseg></trk></gpx>");
        }
        // The store's singleton is cleared before setActiveFile, so the main screen finds this
        // file as the active track.
        TrackFileStore.sharedInstance = null;
        TrackFileStore.setActiveFile(TrackFileStore.getInstance(app), gpx);
        MainActivity_ main = Robolectric.buildActivity(MainActivity_.class, MainActivity_.intent(app).intent).setup().get();
        idle();
        // At camera zoom 13, the panel's default range is zoom 13 to 16.
        mapOf(main.mapView).moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 13f));
        main.findViewById(R.id.main_download_button).performClick();
        idle();
        TileDownloadPanel panel = main.downloadView;
        assertEquals("Zoom 13 - 16", panel.zoomText.getText().toString());
        // The topographic count, which the layer checks below compare against.
        int topographic = panel.tileCount;
        assertTrue(panel.sizeText.getText().toString().startsWith(topographic + " tiles"));

        // With satellite added, each tile is counted for both layers, which doubles the count.
        panel.satelliteRow.performClick();
        assertTrue(panel.sizeText.getText().toString().startsWith(2 * topographic + " tiles"));
        // This tap brings the count back to one layer's tiles.
        panel.topographicRow.performClick();
        assertTrue(panel.sizeText.getText().toString().startsWith(topographic + " tiles"));
        // The zoom hint row extends the range up to 17.
        panel.zoomHintRow.performClick();
        assertEquals("Zoom 13 - 17", panel.zoomText.getText().toString());
        // Only the 3x3 tiles around the track's points, at each of the five zoom levels.
        assertEquals(View.VISIBLE, panel.trackRow.getVisibility());
        panel.trackRow.performClick();
        // 45 = 3×3 tiles × 5 levels (13–17). Both points share a tile at each level, so their 3×3
        // tiles coincide.
        assertTrue(panel.sizeText.getText().toString(), panel.sizeText.getText().toString().startsWith("45 tiles"));
    }
}
