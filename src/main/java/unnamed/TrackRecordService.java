/*
 * Records a GPS track into static segment lists shared by every caller, driven by intent actions
 * in onStartCommand. START resets the state, registers onLocation with eventBus, refreshes
 * notification 2 every second, enters the foreground and starts recorder. onLocation runs on a
 * background thread; it filters fixes, appends points to currentSegment and adds to distance.
 * PAUSE stops recorder, RESUME opens a new segment, and STOP clears the segments and leaves the
 * foreground. Every save hands a copy of the segments to BackgroundExecutor, so points appended
 * during a save don't reach that save.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.os.Build;
import android.os.IBinder;
import android.util.Pair;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.gms.maps.model.LatLng;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.track.record.RecordService_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A foreground service to record a GPS track and show a live notification while recording.
 * Recording is started, paused, resumed and stopped through intent actions.
 * Recording events are posted on the event bus.
 */
public abstract class TrackRecordService extends Service {
    /**
     * Formats the time of the first accepted fix into startTime, which every save passes to
     * saveTrack.
     */
    public static final SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Empty from START until the first accepted fix of that recording.
     */
    public static String startTime;
    /**
     * recording and paused are separate flags, and isRecording needs the first true and the second
     * false. Each action changes them with compareAndSet, so a repeated START, STOP, PAUSE or
     * RESUME does nothing.
     */
    public static final AtomicBoolean recording = new AtomicBoolean(false);
    public static final AtomicBoolean paused = new AtomicBoolean(false);
    /**
     * One list per stretch of recording between START or RESUME and the next PAUSE or STOP, and
     * the last one is currentSegment. countPoints, STOP and RESUME hold its monitor.
     */
    public static final ArrayList<List<LatLngEle>> segments = new ArrayList<>();

    public GeoidHeightCorrector elevationProvider;
    public AppServices eventBus;
    public TrackFileStore trackStore;
    public ValueHolder distanceCalculator;
    public UiHelper distanceFormatter;
    /**
     * Point at which the track was last saved, or the first point of the current segment. The 100
     * m save rule measures from it; the local of the same name in onLocation is a different value.
     */
    public LatLngEle lastPoint;
    public long lastFixMillis;
    /**
     * Reset on the first fix, on every 100 m save and on RESUME, and the 30-minute autopause
     * counts from it.
     */
    public long lastMovedMillis;
    public long startMillis;

    public double distance;
    public ArrayList<LatLngEle> currentSegment;
    public AreaRepository settings;
    public LocationSource recorder;
    public ScheduledExecutorService scheduler;
    public NotificationManager notificationManager;

    /**
     * Copies the outer list and every segment list, so later appends and the clear on STOP don't
     * change a pending save; the points themselves are shared.
     */
    public static ArrayList<List<LatLngEle>> copySegments() {
        ArrayList<List<LatLngEle>> segmentsCopy = new ArrayList<>();
        for (List<LatLngEle> segment : segments) segmentsCopy.add(new ArrayList<>(segment));
        return segmentsCopy;
    }

    public static boolean isRecording() {
        return recording.get() && !paused.get();
    }

    public static long countPoints() {
        long result = 0;
        // Sums across all segments, so it stays above zero after a RESUME that starts an empty
        // segment.
        synchronized (segments) { for (List<LatLngEle> segment : segments) result += segment.size(); }
        return result;
    }

    public final Notification buildNotification() {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, "record_channel")
                .setColor(getColor(R.color.red))
                .setOngoing(true)
                .setSmallIcon(R.drawable.notification)
                .setContentTitle(getString(R.string.notif_title))
                .setCategory(NotificationCompat.CATEGORY_SERVICE);

        // While recording, Stop is always offered. The elapsed text and the Pause or Resume action
        // appear only once currentSegment has a point, so right after START or RESUME only Stop
        // shows. When not recording, only the stopped title is set.
        if (recording.get()) {
            Intent stopIntent = RecordService_.intent(this).get();
            stopIntent.setAction("nz.co.lanmefen.topo.service.record.ACTION_STOP");
            PendingIntent pendingStopIntent = PendingIntent.getService(this, 0, stopIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            builder.addAction(new NotificationCompat.Action(0, getString(R.string.stop), pendingStopIntent));

            if (!currentSegment.isEmpty()) {
                long diff = System.currentTimeMillis() - startMillis;
                // Elapsed time since the first fix as hours, minutes and seconds: for diff =
                // 3725000 ms that is 3725 s, giving 01:02:05.
                String elapsedTime = String.format(Locale.getDefault(), "%02d:%02d:%02d", diff / 1000 / 3600, diff / 1000 % 3600 / 60, diff / 1000 % 60);
                builder.setContentText(getString(R.string.notif_content, distanceFormatter.formatDistance(distance), countPoints(), elapsedTime));
                if (paused.get()) {
                    builder.setContentTitle(getString(R.string.notif_title_paused));
                    Intent resumeIntent = RecordService_.intent(this).get();
                    resumeIntent.setAction("nz.co.lanmefen.topo.service.record.ACTION_RESUME");
                    PendingIntent pendingResumeIntent = PendingIntent.getService(this, 0, resumeIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(new NotificationCompat.Action(0, getString(R.string.resume), pendingResumeIntent));
                } else {
                    builder.setContentTitle(getString(R.string.notif_title_recording));
                    Intent pauseIntent = RecordService_.intent(this).get();
                    pauseIntent.setAction("nz.co.lanmefen.topo.service.record.ACTION_PAUSE");
                    PendingIntent pendingPauseIntent = PendingIntent.getService(this, 0, pauseIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
                    builder.addAction(new NotificationCompat.Action(0, getString(R.string.pause), pendingPauseIntent));
                }
            }
        } else {
            builder.setContentTitle(getString(R.string.notif_title_stopped));
        }

        builder.setPriority(NotificationCompat.PRIORITY_MAX);
        return builder.build();
    }

    @Override public final IBinder onBind(Intent intent) {
        return null;
    }

    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    public void onLocation(Location loc) {
        if (System.currentTimeMillis() - lastFixMillis < 1000) return;  // Ignore locations in the first second after starting
        // Fixes are used only with a horizontal accuracy under 60 m, and only while recording and
        // not paused.
        if (isRecording() && loc.hasAccuracy() && loc.getAccuracy() < 60) {

            // Add a new point to the current segment
            if (countPoints() == 0) {
                startMillis = System.currentTimeMillis();
                lastMovedMillis = startMillis;
                startTime = timeFormat.format(new Date(startMillis));
            }
            LatLng newPos = new LatLng(loc.getLatitude(), loc.getLongitude());
            LatLngEle newPoint = new LatLngEle();
            newPoint.setDatetime(new Date());
            newPoint.setLatLng(newPos);
            // The second value starts at Float.MAX_VALUE and is lowered only when vertical
            // accuracy is reported. Without it, the point never passes the under-10 test and never
            // wins the elevation comparison below.
            newPoint.setAccuracy(Pair.create(loc.getAccuracy(), Float.MAX_VALUE));
            if (loc.hasAltitude()) {
                // The preference defaults to true, in which case the elevation comes from
                // elevationProvider.correctAltitude instead of the raw altitude.
                if (settings.getBoolean(R.string.preference_fetch_nz_elevation, true)) {
                    newPoint.setElevation(elevationProvider.correctAltitude(loc));
                } else {
                    newPoint.setElevation(loc.getAltitude());
                }
                if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O
                        && loc.hasVerticalAccuracy()) {
                    newPoint.setAccuracy(Pair.create(loc.getAccuracy(), loc.getVerticalAccuracyMeters()));
                }
            }
            if (currentSegment.isEmpty()) {
                currentSegment.add(newPoint);
                lastPoint = newPoint;
            } else {
                LatLngEle lastPoint = currentSegment.get(currentSegment.size() - 1);
                double moveDistance = distanceCalculator.distanceWithElevation(lastPoint, newPoint,
                        false);
                // The amount added to distance uses the true variant of distanceWithElevation only
                // when both points report vertical accuracy under 10. Otherwise it is
                // moveDistance, the same value used for the movement tests.
                double moveDistance2d = lastPoint.getAccuracy().second < 10
                        && newPoint.getAccuracy().second < 10 ?
                        distanceCalculator.distanceWithElevation(lastPoint, newPoint, true)
                        : moveDistance;

                // The second point of a segment must be farther from the first than the first
                // point's horizontal accuracy. Example: if the first fix is accurate to 25 m and a
                // new fix lies 20 m away, the new fix is not added, but if its own accuracy is 12
                // m it replaces the first point.
                if (currentSegment.size() == 1) {
                    if (moveDistance > lastPoint.getAccuracy().first) {
                        currentSegment.add(newPoint);
                        distance += moveDistance2d;
                        eventBus.post(EventType.UPDATED);
                    } else if (loc.getAccuracy() < lastPoint.getAccuracy().first) {
                        // More accurate, but still too close: no move yet, update the first point
                        currentSegment.remove(lastPoint);
                        currentSegment.add(newPoint);
                    }
                } else if (moveDistance > 10) {
                    currentSegment.add(newPoint);
                    distance += moveDistance2d;
                    eventBus.post(EventType.UPDATED);
                } else if (lastPoint.getElevation() == null ||
                        newPoint.getAccuracy().second < lastPoint.getAccuracy().second) {
                    // Too close, but has a better vertical accuracy (or no elevation yet), use its elevation instead
                    lastPoint.setElevation(newPoint.getElevation());
                    lastPoint.setAccuracy(Pair.create(lastPoint.getAccuracy().first, newPoint.getAccuracy().second));
                }
            }

            // Moved more than 100 m since the last saved position: save the track.
            if (distanceCalculator.distanceWithElevation(this.lastPoint, newPoint,
                    false) > 100) {
                this.lastPoint = newPoint;
                lastMovedMillis = System.currentTimeMillis();
                ArrayList<List<LatLngEle>> segmentsCopy = copySegments();
                String time = startTime;
                BackgroundExecutor.execute(() -> TrackFileStore.saveTrack(trackStore, (ArrayList) segmentsCopy, time));
            } else if (System.currentTimeMillis() - lastMovedMillis > 1800000L &&
                    settings.getBoolean(R.string.preference_record_autopause, true)) {
                // Pause automatically after 30 minutes without moving
                Intent intent = new Intent("nz.co.lanmefen.topo.service.record.ACTION_PAUSE");
                // Called directly on the location thread, so the PAUSE branch stops the recorder
                // and saves from here.
                onStartCommand(intent, 0, 0);
            }
        }
    }

    @Override public final int onStartCommand(Intent intent, int flags, int startId) {
        // Intents without an action are ignored. Every path returns START_NOT_STICKY, so the
        // system does not recreate the service after killing it unless new intents arrive.
        if (intent == null || intent.getAction() == null) return START_NOT_STICKY;
        String action = intent.getAction();
        switch(action) {
            case "nz.co.lanmefen.topo.service.record.ACTION_START":
                if (recording.compareAndSet(false, true)) {
                    startTime = "";
                    paused.set(false);
                    eventBus.register(this);
                    // Locations arriving within a second of this are ignored
                    lastFixMillis = System.currentTimeMillis();
                    distance = 0;
                    currentSegment = new ArrayList<>();
                    // Replaces any segments left from an earlier recording, and currentSegment
                    // stays the last list in segments.
                    segments.clear();
                    segments.add(currentSegment);
                    scheduler = Executors.newSingleThreadScheduledExecutor();
                    // Refreshes at once and then one second after each refresh ends. It uses id 2,
                    // the same id startForeground uses, so it updates the foreground notification.
                    scheduler.scheduleWithFixedDelay(() -> NotificationManagerCompat.from(this).notify(2, buildNotification()), 0, 1, TimeUnit.SECONDS);
                    if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                        CharSequence name = getString(R.string.notification_channel_record);
                        // The channel id must match the one given to the builder in
                        // buildNotification.
                        NotificationChannel channel = new NotificationChannel("record_channel", name, NotificationManager.IMPORTANCE_LOW);
                        channel.setLightColor(Color.GREEN);
                        channel.enableVibration(false);
                        notificationManager.createNotificationChannel(channel);
                    }
                    Notification notification = buildNotification();
                    NotificationManagerCompat.from(this).notify(2, notification);
                    startForeground(2, notification);
                    recorder.start(LocationSource.request(1000L));
                    eventBus.post(RecordAction.START);
                }
                break;
            case "nz.co.lanmefen.topo.service.record.ACTION_STOP":
                if (recording.compareAndSet(true, false)) {
                    // Built after recording is false, so it shows the stopped title with no
                    // actions.
                    NotificationManagerCompat.from(this).notify(2, buildNotification());
                    recorder.stop();
                    // The copy is taken before segments is cleared, so the final save still holds
                    // every point.
                    ArrayList<List<LatLngEle>> segmentsCopy = copySegments();
                    String time = startTime;
                    BackgroundExecutor.execute(() -> TrackFileStore.saveTrack(trackStore, (ArrayList) segmentsCopy, time));
                    synchronized (segments) { segments.clear(); }
                    if (scheduler != null) scheduler.shutdownNow();
                    eventBus.unregister(this);
                    // Leave the foreground state after a short delay
                    BackgroundExecutor.executeDelayed(500L, () -> stopForeground(true));
                    eventBus.post(RecordAction.STOP);
                }
                break;
            case "nz.co.lanmefen.topo.service.record.ACTION_PAUSE":
                // Pause keeps currentSegment and saves the points so far; the next RESUME starts a
                // new segment, so a pause splits the track.
                if (recording.get() && paused.compareAndSet(false, true)) {
                    recorder.stop();
                    ArrayList<List<LatLngEle>> segmentsCopy = copySegments();
                    String time = startTime;
                    BackgroundExecutor.execute(() -> TrackFileStore.saveTrack(trackStore, (ArrayList) segmentsCopy, time));
                    NotificationManagerCompat.from(this).notify(2, buildNotification());
                    eventBus.post(RecordAction.PAUSE);
                    return START_NOT_STICKY;
                }
                break;
            case "nz.co.lanmefen.topo.service.record.ACTION_RESUME":
                if (recording.get() && paused.compareAndSet(true, false)) {
                    currentSegment = new ArrayList<>();
                    synchronized (segments) { segments.add(currentSegment); }
                    // Reset so the autopause doesn't fire at once because of the time spent
                    // paused.
                    lastMovedMillis = System.currentTimeMillis();
                    recorder.start(LocationSource.request(1000L));
                    NotificationManagerCompat.from(this).notify(2, buildNotification());
                    eventBus.post(RecordAction.RESUME);
                    return START_NOT_STICKY;
                }
                break;
        }
        return START_NOT_STICKY;
    }
}
