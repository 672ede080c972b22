/*
 * Foreground service that drives a snapshot download, tracks its lifecycle in the shared STATE
 * reference and shows progress, errors and completion in notification 1. onStartCommand handles a
 * start and a retry; every other action, including a missing one, finishes the run as stopped. On
 * start it merges the requested snapshot with a stored one of equal bounds and queues a
 * DelayedTask. Each finished tile calls onTileDownloaded, which counts down completionLatch and
 * adds the tile's cached file sizes to downloadedBytes. At zero the snapshot is saved, and the run
 * either finishes or moves to ERRORS with a retry action.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.snapshot.SnapshotService_;

import okhttp3.Response;

import okio.ByteString;

public abstract class SnapshotDownloadService extends Service {
    private static final String ACTION_RETRY = "nz.co.lanmefen.topo.service.snapshot.ACTION_RETRY";
    private static final String ACTION_START = "nz.co.lanmefen.topo.service.snapshot.ACTION_START";
    private static final String ACTION_STOP = "nz.co.lanmefen.topo.service.snapshot.ACTION_STOP";
    private static final String NOTIFICATION_CHANNEL_ID = "snapshot_channel";
    /**
     * Shared by every instance. It holds IDLE when nothing runs, RUNNING during a download and
     * ERRORS after a run that ended with recorded errors; ACTION_RETRY restarts only from ERRORS.
     */
    public static final AtomicReference STATE = new AtomicReference(TaskState.IDLE);
    public AreaRepository database;
    public AtomicLong downloadedBytes;
    public int expectedCount;
    public ScheduledExecutorService executor;
    public String[] pendingUrls;
    public DiskCache tileCache;
    /**
     * Counted down once per finished tile, successful or not. createProgressNotification reads it
     * whenever expectedCount is positive, so it must be assigned by then.
     */
    public CountDownLatch completionLatch;
    public CameraHelper settings;
    public AppServices stateTracker;
    public String[] cachedUrls;
    public TrackFileStore progressTracker;
    public AreaRepository notificationHelper;
    public NotificationManager notificationManager;
    public ScaleHelper preferences;
    public Snapshot snapshot;
    public String[] failedUrls;
    public SnapshotStore snapshotStore;
    /**
     * Cleared in finishDownload, at the same time as every call on the tile cache's HTTP client is
     * cancelled.
     */
    public final ConcurrentLinkedQueue callQueue = new ConcurrentLinkedQueue();
    public final DownloadState downloadState = new DownloadState(this);
    public File trackFile = null;

    /**
     * Builds the ongoing progress notification with a close action that sends ACTION_STOP, which
     * onStartCommand's final branch turns into a stopped finish. For example, with expectedCount
     * 200 and a latch count of 150, the bar shows 50 of 200; before a positive count exists it
     * shows 0 of 1. The color switches once any error has been recorded.
     */
    public final Notification createProgressNotification() {
        Intent stopIntent = SnapshotService_.newHelper(this).intent;
        stopIntent.setAction(ACTION_STOP);
        PendingIntent service = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder d = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
        d.setSmallIcon(R.drawable.ic_stat);
        d.setContentTitle(getString(R.string.notification_download_message));
        d.addAction(new NotificationCompat.Action(0, getString(R.string.dialog_close_button), service));
        d.setOngoing(true);
        d.setCategory("service");
        if (this.expectedCount > 0) {
            int count = (int) (this.expectedCount - this.completionLatch.getCount());
            d.setProgress(this.expectedCount, count, false);
        } else {
            d.setProgress(1, 0, false);
        }
        if (this.downloadState.errors.isEmpty()) {
            d.setColor(getColor(R.color.colorPrimary));
        } else {
            d.setColor(getColor(R.color.notification_color));
        }
        d.setPriority(2);
        return d.build();
    }

    /**
     * Returns STATE to IDLE and posts that state, shuts down the executor if one exists, drops
     * queued calls and cancels in-flight requests. success posts a dismissible completion notice;
     * otherwise it posts an ongoing stopped notice with a full bar, colored by whether errors
     * exist. Tasks and errors are cleared only after that notice is built, because its color reads
     * the error list; a ServiceStopRunnable then runs after 500 ms.
     */
    public final void finishDownload(boolean success) {
        STATE.set(TaskState.IDLE);
        AppServices.post(TaskState.IDLE);
        ExecutorService executor = this.executor;
        if (executor != null) {
            executor.shutdown();
        }
        this.callQueue.clear();
        this.tileCache.client.dispatcher().cancelAll();
        NotificationManager notificationManager = this.notificationManager;
        if (success) {
            NotificationCompat.Builder d = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            d.setOngoing(false);
            d.setSmallIcon(R.drawable.ic_stat);
            d.setContentTitle(getString(R.string.snapshot_download_complete));
            d.setColor(getColor(R.color.colorPrimary));
            d.setCategory("service");
            d.setPriority(2);
            notificationManager.notify(1, d.build());
        } else {
            NotificationCompat.Builder d = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            d.setOngoing(true);
            d.setSmallIcon(R.drawable.ic_stat);
            d.setContentTitle(getString(R.string.snapshot_download_stopped));
            d.setProgress(1, 1, false);
            d.setCategory("service");
            if (this.downloadState.errors.isEmpty()) {
                d.setColor(getColor(R.color.colorPrimary));
            } else {
                d.setColor(getColor(R.color.notification_color));
            }
            d.setPriority(2);
            notificationManager.notify(1, d.build());
        }
        this.downloadState.tasks.clear();
        this.downloadState.errors.clear();
        BackgroundExecutor.executeDelayed(500L, new ServiceStopRunnable(this, success, 0));
    }

    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public int onStartCommand(Intent intent, int i, int i2) {
        String action;
        // Removes any earlier notification 1, for example a completed or errors notice, before the
        // fresh progress notification is posted.
        NotificationManagerCompat.from(this).cancel(null, 1);
        // Notification channels exist only from API 26 on, and importance 2 is
        // NotificationManager.IMPORTANCE_LOW. notificationManager is used directly here, so it
        // must already be assigned.
        if (Build.VERSION.SDK_INT >= 26) {
            NotificationChannels.prepare();
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, getString(R.string.notification_download_channel_title), 2);
            notificationChannel.setLightColor(-16711936);
            notificationChannel.enableVibration(false);
            this.notificationManager.createNotificationChannel(notificationChannel);
        }
        // startForeground runs on every start command before the action is examined, so even a
        // stop request briefly shows the progress notification.
        Notification createProgressNotification = createProgressNotification();
        NotificationManagerCompat.from(this).notify(1, createProgressNotification);
        startForeground(1, createProgressNotification);
        // A null intent or action becomes an empty string, which matches neither start nor retry
        // and ends in finishDownload(false).
        if (intent == null || intent.getAction() == null) {
            action = "";
        } else {
            action = intent.getAction();
        }
        action.getClass();
        AtomicReference atomicReference = STATE;
        // A retry from ERRORS sets RUNNING, posts it and queues a new DelayedTask; a retry in any
        // other state only finishes as stopped.
        if (action.equals(ACTION_RETRY)) {
            if (atomicReference.get() == TaskState.ERRORS) {
                atomicReference.set(TaskState.RUNNING);
                this.stateTracker.getClass();
                AppServices.post(TaskState.RUNNING);
                BackgroundExecutor.execute(new DelayedTask(5, (SnapshotService_) this));
            } else {
                finishDownload(false);
            }
        } else if (action.equals(ACTION_START)) {
            Snapshot parcelableExtra = (Snapshot) intent.getParcelableExtra("snapshot");
            if (parcelableExtra != null) {
                SnapshotStore snapshotStore = this.snapshotStore;
                ArrayList d = snapshotStore.loadSnapshots();
                Iterator it = d.iterator();
                Snapshot obj = parcelableExtra;
                // Scans the stored snapshots for one with equal bounds, and the last match wins.
                // The request is merged into that match, or into itself when none matches.
                while (it.hasNext()) {
                    Snapshot snapshot2 = (Snapshot) it.next();
                    if (snapshot2.getBounds().equals(parcelableExtra.getBounds())) {
                        obj = snapshot2;
                    }
                }
                this.snapshot = obj.merge(parcelableExtra);
                this.trackFile = (File) intent.getSerializableExtra("track");
                boolean started = false;
                // compareAndSet lets only one caller move STATE from IDLE to RUNNING. If STATE is
                // RUNNING or ERRORS, the loop ends with started false and finishDownload(false)
                // resets STATE to IDLE and cancels outstanding calls.
                do {
                    TaskState taskState = TaskState.IDLE;
                    if (atomicReference.compareAndSet(taskState, TaskState.RUNNING)) {
                        atomicReference.set(TaskState.RUNNING);
                        AppServices appServices = this.stateTracker;
                        TaskState taskState2 = TaskState.RUNNING;
                        appServices.getClass();
                        AppServices.post(taskState2);
                        BackgroundExecutor.execute(new DelayedTask(5, (SnapshotService_) this));
                        AreaRepository taskNotification = this.notificationHelper;
                        taskNotification.showMessage(R.string.notification_downloading, 2);
                        started = true;
                        break;
                    }
                } while (atomicReference.get() == TaskState.IDLE);
                if (!started) {
                    finishDownload(false);
                }
            } else {
                finishDownload(false);
            }
        } else {
            finishDownload(false);
        }
        // From API 34 the service returns 2 (START_NOT_STICKY); below that it returns 3
        // (START_REDELIVER_INTENT).
        int i3 = Build.VERSION.SDK_INT;
        if (i3 >= 34) {
            return 2;
        }
        return 3;
    }

    @Override // android.app.Service
    public void onTimeout(int i, int i2) {
        // When the system signals that the foreground service hit its time limit, the run ends as
        // stopped.
        super.onTimeout(i, i2);
        finishDownload(false);
    }

    /**
     * Called once per tile. A null response adds no bytes, but the tile still counts toward the
     * latch.
     */
    public final void onTileDownloaded(Response response) {
        this.completionLatch.countDown();
        if (response != null) {
            AtomicLong atomicLong = this.downloadedBytes;
            DiskCache diskCache = this.tileCache;
            diskCache.getClass();
            // Follows the OkHttp cache file layout: the key is the MD5 hex of the request URL, and
            // the entry's metadata and body sit in key.0 and key.1. A missing file counts as 0
            // bytes.
            String hex = ByteString.encodeUtf8(response.request().url().toString()).md5().hex();
            File directory = diskCache.cache.directory();
            File file = new File(directory, Intrinsics.stringPlus(hex, ".0"));
            File file2 = new File(directory, Intrinsics.stringPlus(hex, ".1"));
            atomicLong.addAndGet((file.exists() ? file.length() : 0L) + (file2.exists() ? file2.length() : 0L));
        }
        // The last tile to finish triggers completion. A snapshot is stored only if some bytes
        // were counted, and it is marked partial when any errors were recorded.
        if (this.completionLatch.getCount() == 0) {
            this.executor.shutdown();
            if (this.downloadedBytes.get() > 0) {
                this.snapshot.setBytes(this.downloadedBytes.get());
                this.snapshot.setPartial(!this.downloadState.errors.isEmpty());
                SnapshotStore snapshotStore = this.snapshotStore;
                Snapshot snapshot = this.snapshot;
                snapshotStore.getClass();
                // A snapshot without bounds is not saved. Otherwise it is added only if the list
                // does not already contain it by equals, and the store is saved either way.
                if (snapshot != null && snapshot.getBounds() != null) {
                    if (!((ArrayList) snapshotStore.snapshots).contains(snapshot)) {
                        ((ArrayList) snapshotStore.snapshots).add(snapshot);
                    }
                    snapshotStore.save();
                }
            }
            // With no errors the run finishes as a success. Otherwise STATE becomes ERRORS and an
            // ongoing notice offers close and retry.
            if (this.downloadState.errors.isEmpty()) {
                finishDownload(true);
                return;
            }
            STATE.set(TaskState.ERRORS);
            AppServices appServices = this.stateTracker;
            TaskState taskState = TaskState.ERRORS;
            appServices.getClass();
            AppServices.post(taskState);
            NotificationManager notificationManager = this.notificationManager;
            Intent retryIntent = SnapshotService_.newHelper(this).intent;
            retryIntent.setAction(ACTION_RETRY);
            PendingIntent service = PendingIntent.getService(this, 0, retryIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Intent stopIntent = SnapshotService_.newHelper(this).intent;
            stopIntent.setAction(ACTION_STOP);
            // Both PendingIntents use request code 0 with FLAG_UPDATE_CURRENT, but their intents
            // differ in action, so each button keeps its own action.
            PendingIntent service2 = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            NotificationCompat.Builder d = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);
            d.setSmallIcon(R.drawable.ic_stat);
            // The title is formatted with the number of recorded errors.
            d.setContentTitle(getString(R.string.notification_download_complete_errors, Integer.valueOf(this.downloadState.errors.size())));
            d.addAction(new NotificationCompat.Action(0, getString(R.string.dialog_close_button), service2));
            d.addAction(new NotificationCompat.Action(0, getString(R.string.dialog_retry_button), service));
            d.setOngoing(true);
            d.setCategory("service");
            d.setProgress(1, 1, false);
            d.setColor(getColor(R.color.notification_color));
            d.setPriority(2);
            notificationManager.notify(1, d.build());
        }
    }
}
