/*
 * Queues tile requests for a Snapshot's area and schedules the work that runs them. onCreate loads
 * three URL arrays and the shared helpers that startDownload reads later. If no earlier failures
 * are held, startDownload builds calls for each tile of the bounds or of a track's surroundings at
 * each zoom. Otherwise it requeues the failed requests. When the download state is RUNNING, it
 * then sets up the latch, byte counter and two periodic tasks on a scheduled pool.
 */
package nz.co.lanmefen.topo.snapshot;

import android.app.NotificationManager;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.graphics.Point;

import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;

import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.R;

import okhttp3.Request;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.CameraHelper;
import unnamed.DiskCache;
import unnamed.DownloadState;
import unnamed.IntArgRunnable;
import unnamed.IntentBuilder;
import unnamed.ScaleHelper;
import unnamed.SnapshotDownloadService;
import unnamed.SnapshotStore;
import unnamed.SwitchedRunnable;
import unnamed.TaskState;
import unnamed.TileCall;
import unnamed.TileKey;
import unnamed.TileProjection;
import unnamed.TrackFileStore;
import unnamed.ValueHolder;

public final class SnapshotService_ extends SnapshotDownloadService {
    // / INITIALIZATION METHODS

    @Override
    public final void onCreate() {
        Resources resources;
        resources = getResources();
        // pendingUrls holds the topo URLs, failedUrls the hybrid URLs and cachedUrls the satellite
        // URLs; startDownload picks among them by layer.
        pendingUrls = resources.getStringArray(R.array.topo_tile_urls);
        failedUrls = resources.getStringArray(R.array.hybrid_tile_urls);
        cachedUrls = resources.getStringArray(R.array.satellite_tile_urls);
        resources.getInteger(R.integer.tile_size);
        notificationManager = (NotificationManager) getSystemService("notification");
        tileCache = DiskCache.getInstance(this);
        preferences = ScaleHelper.getInstance(this);
        stateTracker = AppServices.getInstance(this);
        database = AreaRepository.getInstance(this);
        snapshotStore = SnapshotStore.getInstance(this);
        settings = CameraHelper.getInstance(this);
        notificationHelper = AreaRepository.getInstance(this);
        progressTracker = TrackFileStore.getInstance(this);
        ValueHolder.getPrimary(this);
        super.onCreate();
    }

    public static IntentBuilder newHelper(ContextWrapper wrapper) {
        return new IntentBuilder(wrapper, SnapshotService_.class);
    }

    public static void startDownload(SnapshotService_ service) {
        ConcurrentLinkedQueue callQueue = service.callQueue;
        DownloadState downloadState = service.downloadState;
        CopyOnWriteArrayList failedRequests = downloadState.failedRequests;
        // An empty failed list means a new download, built from the snapshot; otherwise only the
        // earlier failures are retried.
        if (failedRequests.isEmpty()) {
            // Tiles start at the floor of the snapshot zoom, so 11.8 starts at level 11.
            int zoom = (int) Math.floor(service.snapshot.getZoom());
            // A start level below the configured minimum stops the download at once with
            // finishDownload(false).
            if (zoom < service.getResources().getInteger(R.integer.z_min_downloadable)) {
                service.finishDownload(false);
                return;
            }
            // More than six levels above the start is refused: start 10 with maxZoom 17 gives 7
            // and stops, while maxZoom 16 proceeds.
            if (service.snapshot.getMaxZoom() - zoom > 6) {
                service.finishDownload(false);
                return;
            }
            boolean topographic = service.snapshot.isTopographic();
            boolean satellite = service.snapshot.isSatellite();
            // With neither layer selected there is nothing to fetch.
            if (!topographic && !satellite) {
                service.finishDownload(false);
                return;
            }
            int maxZoom = service.snapshot.getMaxZoom();
            File trackFile;
            // A track snapshot uses the service's track file and falls back to the tracker's
            // source file. If both are null, or this is not a track snapshot, the rectangular
            // bounds are used.
            if (service.snapshot.isTrack()) {
                trackFile = service.trackFile;
                if (trackFile == null) {
                    trackFile = service.progressTracker.sourceFile;
                }
            } else {
                trackFile = null;
            }
            if (trackFile == null) {
                LatLngBounds bounds = service.snapshot.getBounds();
                for (; zoom <= maxZoom; zoom++) {
                    Point southwest = TileProjection.toTilePoint(bounds.southwest, zoom);
                    Point northeast = TileProjection.toTilePoint(bounds.northeast, zoom);
                    // x runs from the southwest to the northeast tile and y from the northeast to
                    // the southwest tile. No calls are queued unless southwest.x <= northeast.x
                    // and northeast.y <= southwest.y.
                    for (int x = southwest.x; x <= northeast.x; x++) {
                        for (int y = northeast.y; y <= southwest.y; y++) {
                            if (topographic) {
                                int layer;
                                // The hybrid preference wins over the alternate-topo one. Hybrid
                                // fetches from failedUrls, and both topo layers from pendingUrls.
                                if (service.database.getBoolean(R.string.preference_layer_google_hybrid, false)) {
                                    layer = R.string.layer_google_hybrid;
                                } else if (service.database.getBoolean(R.string.preference_layer_alternate, false)) {
                                    layer = R.string.layer_topo_alternate;
                                } else {
                                    layer = R.string.layer_topo;
                                }
                                String[] urls = service.database.getBoolean(R.string.preference_layer_google_hybrid, false) ? service.failedUrls : service.pendingUrls;
                                callQueue.add(new TileCall(layer, x, y, zoom, urls));
                            }

                            if (satellite) {
                                // Satellite tiles always use cachedUrls, whatever the layer
                                // preferences are.
                                String[] urls = service.cachedUrls;
                                callQueue.add(new TileCall(R.string.layer_satellite, x, y, zoom, urls));
                            }
                        }
                    }
                }
            } else {
                List track = service.progressTracker.readZipTracks(trackFile);
                // Keys are gathered in a set before any call is queued, so keys that TileKey
                // equality treats as the same yield one call per layer.
                HashSet<TileKey> tiles = new HashSet<>();
                for (; zoom <= maxZoom; zoom++) {
                    // Each level walks every segment; readZipTracks returns a list of segments,
                    // each a list of points.
                    Iterator segments = track.iterator();
                    while (segments.hasNext()) {
                        for (LatLngEle ele : (List<LatLngEle>) segments.next()) {
                            Point point = TileProjection.toTilePoint(ele.getLatLng(), zoom);
                            // Take the 3x3 block of tiles around each track point.
                            for (int j = -1; j < 2; j++) {
                                for (int k = -1; k < 2; k++) {
                                    int offsetX = point.x + k;
                                    int offsetY = point.y + j;
                                    // A point in tile (100, 200) adds x 99 to 101 and y 199 to
                                    // 201, nine keys at that level.
                                    tiles.add(new TileKey(offsetX, offsetY, zoom));
                                }
                            }
                        }
                    }
                }

                // Each collected tile gets the same layer and URL choice as the rectangular path.
                for (TileKey tile : tiles) {
                    int x = tile.x;
                    int y = tile.y;
                    int tileZoom = tile.zoom;
                    if (topographic) {
                        int layer;
                        if (service.database.getBoolean(R.string.preference_layer_google_hybrid, false)) {
                            layer = R.string.layer_google_hybrid;
                        } else if (service.database.getBoolean(R.string.preference_layer_alternate, false)) {
                            layer = R.string.layer_topo_alternate;
                        } else {
                            layer = R.string.layer_topo;
                        }
                        String[] urls = service.database.getBoolean(R.string.preference_layer_google_hybrid, false) ? service.failedUrls : service.pendingUrls;
                        callQueue.add(new TileCall(layer, x, y, tileZoom, urls));
                    }

                    if (satellite) {
                        String[] urls = service.cachedUrls;
                        callQueue.add(new TileCall(R.string.layer_satellite, x, y, tileZoom, urls));
                    }
                }
            }
        } else {
            // Retry the requests that failed before.
            for (Request request : (CopyOnWriteArrayList<Request>) failedRequests) {
                // A retry call is rebuilt from the stored Request and the constant 200.
                callQueue.add(new TileCall(request, 200));
            }
        }

        // Errors and failures are cleared only after the queue is built, so this pass's failures
        // are collected afresh.
        downloadState.errors.clear();
        failedRequests.clear();
        // The count is the whole queue size, including any calls already queued before this pass.
        int callCount = callQueue.size();
        // Outside RUNNING the queue is filled but nothing is scheduled, and no latch or executor
        // is created.
        if (SnapshotDownloadService.STATE.get() == TaskState.RUNNING) {
            service.expectedCount = callCount;
            callCount = service.expectedCount;
            // The latch is sized to the number of queued calls.
            service.completionLatch = new CountDownLatch(callCount);
            // There are two threads: one for the task run every second and one for the request
            // task run every 500 ms.
            service.executor = Executors.newScheduledThreadPool(2);
            service.downloadedBytes = new AtomicLong(0L);
            service.executor.scheduleWithFixedDelay(new SwitchedRunnable(24, service), 0L, 1L, TimeUnit.SECONDS);
            int fixedDelay = service.getResources().getInteger(R.integer.tile_request_delay);
            // The request delay is multiplied by ten for the hybrid layer or when topo is off. A
            // configured 100 would become 1000.
            if (service.database.getBoolean(R.string.preference_layer_google_hybrid, false) || !service.snapshot.isTopographic()) {
                fixedDelay *= 10;
            }

            // Takes the computed delay as an argument. Each run begins 500 ms after the previous
            // run ends.
            service.executor.scheduleWithFixedDelay(new IntArgRunnable(service, fixedDelay, 4), 0L, 500L, TimeUnit.MILLISECONDS);
        }
    }
}
