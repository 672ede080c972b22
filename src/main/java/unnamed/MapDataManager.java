/*
 * Provides several unrelated services from one class: the `kind` set by each constructor picks the
 * behaviour, and three untyped fields, primary, helper and source, hold different state for each
 * kind. Lazily created static instances hold the analytics and crash reporter, the marker list and
 * tag list stored as JSON in shared preferences, and the GPX and KML formats used to export and
 * parse markers. The tag instance reads markers through the marker instance, and the marker
 * instance logs through the main one. Other kinds act as dependency providers, a snap-rounding
 * noder whose computeNodes must run before getNodedSegments, an edge-end star filled by addEdge,
 * an upload job scheduler, a GET request, an event handshake and a text bubble drawn to a bitmap.
 * Each method casts the fields to the types its kind stores, so it must only be called on an
 * instance built for that kind.
 */
package unnamed;

import javax.inject.Provider;
import android.app.PendingIntent;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.datastore.core.DataStore;
import androidx.datastore.core.DataStoreFactory;
import androidx.datastore.core.FileStorage;
import androidx.datastore.core.InterProcessCoordinator_jvmKt;
import androidx.datastore.core.MultiProcessDataStoreFactory;
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzf;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.location.SleepSegmentRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.maps.android.ui.RotationLayout;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.zip.Adler32;

import javax.net.ssl.HttpsURLConnection;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;

import org.locationtech.jts.algorithm.Orientation;
import org.locationtech.jts.algorithm.PointLocation;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateList;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.geom.PrecisionModel;
import org.locationtech.jts.geom.impl.PackedCoordinateSequence;
import org.locationtech.jts.noding.SegmentString;
import org.locationtech.jts.util.Assert;
import org.xmlpull.v1.XmlPullParser;

/**
 * One class plays many roles. Switches on `kind` in get, save, toString and the Context
 * constructor choose the branch, and the three Object fields are cast to whatever that kind stored
 * in them.
 */
public class MapDataManager implements StateCallback, BundleWriter, Provider2, Provider, SegmentNoder, RemoteCall, DatabaseHolder {
    /**
     * Lazily created singletons, built by the getter methods below with kinds 3 (main), 16
     * (markers), 17 (import and export formats) and 25 (tags); each is assigned before its setup
     * finishes.
     */
    public static MapDataManager mainInstance;
    public static MapDataManager markerInstance;
    public static MapDataManager locationInstance;
    public static MapDataManager tagInstance;

    public static final ExecutorHolder3 executorHolder = new ExecutorHolder3(0);

    public static final KeyedComparator keyedComparator = new KeyedComparator(3);

    public static final ThreadChecker threadChecker = new ThreadChecker();

    public static final LazyHolder lazyHolder = new LazyHolder(24);

    public static final AppServices appServices = new AppServices(25);

    /**
     * Fixed at construction and never changed; it decides how the three fields below are read.
     */
    public final int kind;
    /**
     * Role depends on kind: for example the FirebaseAnalytics instance for kind 3, the marker list
     * for 16, the tag list for 25, the precision model for 24, and the root view group for 13.
     */
    public Object primary;

    /**
     * Role depends on kind: for example the crash reporter for kind 3, the KML format for 17, the
     * lock object for 4, the base URL for 12, and the cached edge list for kind 9.
     */
    public Object helper;

    /**
     * Role depends on kind: for example the application context for kind 3, the header map for 12,
     * the noded lines after computeNodes, and the pending latch for kind 4.
     */
    public Object source;

    @Override
    public Object get() {
        // Kind 11 builds a DataStore, 22 builds the kind 14 upload scheduler, 23 wraps a store,
        // and every other kind builds the transport runtime from its three providers.
        switch (this.kind) {
            case 11: {
                Context context = (Context) ((ActivityScope) this.primary).value;
                DataStoreStatus status = (DataStoreStatus) ((Provider2) this.helper).get();
                StoreSerializer serializer = (StoreSerializer) ((Provider2) this.source).get();
                // getClass() on each dependency throws NullPointerException for a null value, so a
                // missing dependency fails here rather than inside the store.
                context.getClass();
                status.getClass();
                serializer.getClass();
                // On a corrupt file, ReplaceFileCorruptionHandler swaps the content for what its
                // producer returns; here that producer is built around the same serializer.
                ReplaceFileCorruptionHandler handler = new ReplaceFileCorruptionHandler<>(new CorruptionFallback(1, serializer));
                StoreScope scope = ScopeFactory.create(status);
                StoreFileProducer fileProducer = new StoreFileProducer(context, 1);
                MigrationList migrations = MigrationList.EMPTY;
                try {
                    // Whether this native library loads decides the store type: the catch below
                    // falls back to a single-process coordinator, while success reaches the
                    // multi-process factory.
                    System.loadLibrary("datastore_shared_counter");
                } catch (UnsatisfiedLinkError | SecurityException e) {
                    // Without the native counter only a single-process store is possible
                    return DataStoreFactory.INSTANCE.create(new FileStorage<>(serializer, InterProcessCoordinator_jvmKt::createSingleProcessCoordinator, fileProducer), handler, migrations, scope);
                }
                // Reached only when the native counter library loaded, so several processes can
                // share the same store file.
                return MultiProcessDataStoreFactory.INSTANCE.create(serializer, handler, migrations, scope, fileProducer);
            }
            case 22: {
                Context context = (Context) ((Provider) this.primary).get();
                DatabaseProvider databaseProvider = (DatabaseProvider) ((Provider) this.helper).get();
                JobConfig config = (JobConfig) ((LazyHolder) this.source).get();
                // Fields line up with schedule(): primary is the context, helper the database
                // provider and source the job config.
                return new MapDataManager(14, context, databaseProvider, config);
            }
            case 23: {
                DataStoreStatus status = (DataStoreStatus) ((Provider2) this.primary).get();
                DataSource dataSource = (DataSource) ((Provider2) this.helper).get();
                DataStore store = (DataStore) ((Provider2) this.source).get();
                return new DataStoreWrapper(status, dataSource, store);
            }
            default: {
                // The default branch creates fresh clock objects on every call; only the
                // dispatcher, database holder and converter come from providers.
                LazyHolder eventClock = new LazyHolder(20);
                AppServices uptimeClock = new AppServices(20);
                EventStore dispatcher = (EventStore) ((Provider2) this.primary).get();
                DatabaseHolder databaseHolder = (DatabaseHolder) ((Provider2) this.helper).get();
                GeometryConverter converter = (GeometryConverter) ((Provider2) this.source).get();
                return new TransportRuntime(eventClock, uptimeClock, dispatcher, databaseHolder, converter);
            }
        }
    }

    @Override
    public void computeNodes(Collection segments) {
        // Snap-rounding noder: primary is the PrecisionModel and helper the vertex tree built by
        // the kind 24 constructor.
        PrecisionModel precision = (PrecisionModel) this.primary;
        // Intersection tolerance is one hundredth of a grid cell; a scale of 1000 gives a grid of
        // 0.001 and a tolerance of 0.00001.
        double tolerance = 1.0 / precision.getScale() / 100.0;
        // snapTree is the clusterer's visitor; after process() its content holds the intersection
        // coordinates found within tolerance.
        RingTree snapTree = new RingTree(tolerance);
        Clusterer clusterer = new Clusterer(0);
        clusterer.visitor = snapTree;
        clusterer.segments = new ArrayList<>();
        clusterer.index = new SegmentIndex();
        clusterer.count = 0;
        clusterer.tolerance = tolerance;
        clusterer.process(segments);
        ArrayList intersections = (ArrayList) snapTree.content;
        RingTree vertexTree = (RingTree) this.helper;
        // The vertex tree's content is the spatial index that receives the half-edges built below,
        // and its scale sets their envelope margin.
        ValueHolder edgeIndex = (ValueHolder) vertexTree.content;
        double scale = vertexTree.scale;

        // Intersection points are always nodes
        int intersectionCount = intersections.size();
        for (int i = 0; i < intersectionCount; i++) {
            vertexTree.add((Coordinate) intersections.get(i)).isNode = true;
        }

        ArrayList list = (ArrayList) segments;
        int segmentCount = list.size();
        // Every vertex of every input line is also added, without the node flag that intersections
        // receive above.
        for (int i = 0; i < segmentCount; i++) {
            Coordinate[] points = ((SegmentString) list.get(i)).getCoordinates();
            CoordinateIterator iterator = new CoordinateIterator(points);
            while (iterator.hasNext()) {
                vertexTree.add((Coordinate) iterator.next());
            }
        }

        ArrayList snappedLines = new ArrayList<>();
        // Each input must be a LineCluster; its node map rebuilds the line as pieces between
        // consecutive nodes.
        for (int i = 0; i < segmentCount; i++) {
            LineCluster line = (LineCluster) list.get(i);
            AreaRepository nodes = line.nodes;
            CoordinateList noded = new CoordinateList();
            LineCluster owner = (LineCluster) nodes.owner;
            Coordinate[] ownerPoints = owner.points;
            int last = ownerPoints.length - 1;
            // Both endpoints are always added as nodes, so the walk below starts at index 0, ends
            // at the last point, and has at least one node to take from the iterator.
            nodes.addNode(0, ownerPoints[0]);
            nodes.addNode(last, owner.points[last]);
            // TreeMap values come in key order, so consecutive pairs give the pieces in line
            // order; adding with false drops the repeated point where two pieces meet.
            Iterator iterator = ((TreeMap) nodes.entries).values().iterator();
            YearPoint previous = (YearPoint) iterator.next();
            while (iterator.hasNext()) {
                YearPoint current = (YearPoint) iterator.next();
                Coordinate[] between = nodes.between(previous, current);
                for (int j = 0; j < between.length; j++) {
                    noded.add(between[j], false);
                }
                previous = current;
            }
            Coordinate[] points = noded.toCoordinateArray();

            // Round every point to the precision model
            CoordinateList rounded = new CoordinateList();
            for (int j = 0; j < points.length; j++) {
                // makePrecise rounds a coordinate in place, so each point is copied first and the
                // original noded points stay unrounded for the edge loop below.
                Coordinate copy = points[j].copy();
                precision.makePrecise(copy);
                rounded.add(copy, false);
            }
            Coordinate[] roundedPoints = rounded.toCoordinateArray();

            LineCluster snapped;
            // A line that collapses to one point after rounding, for example (0.121, 0) and
            // (0.124, 0) at scale 100 both becoming (0.12, 0), is dropped.
            if (roundedPoints.length <= 1) {
                snapped = null;
            } else {
                snapped = new LineCluster(roundedPoints, line.data);
                int index = 0;
                int next;
                // Walks the unrounded segments while index tracks the current vertex in the
                // rounded line; a segment whose rounded end equals that vertex has collapsed and
                // gets no half-edge, and index advances only past kept segments.
                for (int j = 0; j < points.length - 1; j = next) {
                    Coordinate current = snapped.points[index];
                    next = j + 1;
                    Coordinate end = points[next];
                    Coordinate roundedEnd = end.copy();
                    precision.makePrecise(roundedEnd);
                    if (!roundedEnd.equals2D(current)) {
                        Coordinate start = points[j];
                        CurveHalfEdge edge = new CurveHalfEdge();
                        // The half-edge keeps the unrounded start and end, plus its owning snapped
                        // line and the position of its start vertex there.
                        edge.start = start;
                        edge.end = end;
                        edge.line = snapped;
                        edge.index = index;
                        Envelope envelope = new Envelope(start, end);
                        // Envelopes grow by one grid cell on each side; at scale 100 the margin is
                        // 0.01, so queries near a segment still find it.
                        double margin = 1.0 / scale;
                        envelope.expandBy(margin, margin);
                        edgeIndex.insert(envelope, edge);
                        index++;
                    }
                }
            }
            if (snapped != null) {
                snappedLines.add(snapped);
            }
        }

        // Index the inner vertices of each snapped line
        int lineCount = snappedLines.size();
        // Only inner vertices (1 to length-2) get vertex half-edges; a two-point line adds none.
        for (int i = 0; i < lineCount; i++) {
            LineCluster line = (LineCluster) snappedLines.get(i);
            Coordinate[] points = line.points;
            for (int j = 1; j < points.length - 1; j++) {
                Coordinate vertex = points[j];
                VertexHalfEdge vertexEdge = new VertexHalfEdge(vertex, line, j);
                Envelope envelope = new Envelope(vertex, vertex);
                double margin = 1.0 / scale;
                envelope.expandBy(margin, margin);
                edgeIndex.insert(envelope, vertexEdge);
            }
        }
        // The snapped lines are kept in source for getNodedSegments.
        this.source = snappedLines;
    }

    @Override
    public Collection getNodedSegments() {
        // Returns segments from the lines stored by computeNodes, which must have run first.
        return LineCluster.toSegments((ArrayList) this.source);
    }

    /**
     * Adds an edge end to the node at its coordinate. helper is the node map, keyed by coordinate
     * in a TreeMap, and source is the running list of all edge ends.
     */
    public void addEdge(EdgeEnd edgeEnd) {
        AreaRepository eg = (AreaRepository) this.helper;
        eg.getClass();
        Coordinate d = edgeEnd.coordinate;
        TreeMap nodes = (TreeMap) eg.entries;
        EdgeNode eh = (EdgeNode) nodes.get(d);
        // First edge end at this coordinate: create the node, its kind 9 edge star with an empty
        // TreeMap, and a two-entry label list.
        if (eh == null) {
            AppServices ex1 = (AppServices) eg.owner;
            ex1.getClass();
            MapDataManager newStar = new MapDataManager(9, false);
            newStar.primary = new TreeMap<>();
            eh = new EdgeNode();
            eh.coordinate = d;
            eh.edges = newStar;
            EdgeList s = new EdgeList();
            ValueHolder[] holders = new ValueHolder[2];
            s.entries = holders;
            holders[0] = new ValueHolder(0);
            // The first label holder's first slot is set to -1 while the second keeps its initial
            // payload.
            holders[1] = new ValueHolder(0);
            ((int[]) holders[0].payload)[0] = -1;
            eh.labels = s;
            nodes.put(d, eh);
        }

        // The TreeMap orders edge ends by their comparison; an edge end that compares equal to one
        // already stored replaces it.
        MapDataManager star = eh.edges;
        ((TreeMap) star.primary).put(edgeEnd, edgeEnd);
        // Clearing helper drops the star's cached edge list, so the next edgeIterator call
        // rebuilds it with the new end.
        star.helper = null;
        edgeEnd.node = eh;
        ((ArrayList) this.source).add(edgeEnd);
    }

    @Override
    public void onBundleReceived(Bundle bundle) {
        // Kind 4: helper is a private lock object, so only one log-and-wait runs at a time;
        // writeToBundle reads the latch without this lock.
        synchronized (this.helper) {
            Objects.toString(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            // A fresh latch is published before logging, so an "_ae" echo raised during logEvent
            // can already count it down.
            this.source = new CountDownLatch(1);
            ((PreferenceStore) this.primary).logEvent(bundle);
            Log.isLoggable("FirebaseCrashlytics", 2);
            try {
                // Wait briefly for the "_ae" event to come back
                if (((CountDownLatch) this.source).await(500, TimeUnit.MILLISECONDS)) {
                    Log.isLoggable("FirebaseCrashlytics", 2);
                }
            } catch (InterruptedException e) {
            }
            // Clearing the latch makes later writeToBundle calls ignore "_ae" until the next
            // bundle arrives.
            this.source = null;
        }
    }

    @Override
    public void writeToBundle(Bundle bundle, String str) {
        CountDownLatch latch = (CountDownLatch) this.source;

        // Only the "_ae" name counts down, and only while onBundleReceived is waiting; any other
        // name, or no pending latch, is ignored.
        if (latch != null && "_ae".equals(str)) {
            latch.countDown();
        }

    }

    public static final void assertNotBackgroundThread() {
        // The check never throws: when the thread is not a background thread, it only reads the
        // thread name and queries the log level, so callers carry on.
        if (!(Boolean) new ThreadCheckReference(0, threadChecker, ThreadChecker.class, "isBackgroundThread", "isBackgroundThread()Z", 0, 0).invoke()) {
            Thread.currentThread().getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
    }

    public static final void assertNotBlockingThread() {
        // Same pattern as assertNotBackgroundThread, for blocking threads; execute() calls it
        // before opening a connection.
        if (!(Boolean) new ThreadCheckReference(0, threadChecker, ThreadChecker.class, "isBlockingThread", "isBlockingThread()Z", 0, 1).invoke()) {
            Thread.currentThread().getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
        }
    }

    @Override
    public void accept(Object v, Object v2) throws RemoteException {
        // primary is the location API object, helper the PendingIntent and source the
        // SleepSegmentRequest; v is the connected client and v2 the task source given to the
        // callback.
        zzao locationApi = (zzao) this.primary;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) v2;
        BaseGmsClient client = (zzf) v;
        SleepRequestCallback callback = new SleepRequestCallback(locationApi, taskCompletionSource);
        ((zzu) client.getService()).zzm((PendingIntent) this.helper, (SleepSegmentRequest) this.source, callback);
    }

    public static RingNode buildNode(LinearRing ring, RingLink parent) {
        // Keeps the ring's array unless two consecutive points are equal. In that case it copies
        // through a CoordinateList with repeats disallowed, so A,B,B,C,A becomes A,B,C,A.
        Coordinate[] mis = ring.getCoordinates();
        int i = 1;
        // The outer loop only detects a repeat; the inner loop finds it again, the rebuild drops
        // every consecutive repeat at once, and both breaks then leave.
        for (int i1 = 1; i1 < mis.length; i1++) {
            if (mis[i1 - 1].equals(mis[i1])) {
                // Rebuild the ring without repeated points
                for (; i < mis.length; i++) {
                    if (mis[i - 1].equals(mis[i])) {
                        CoordinateList builder = new CoordinateList();
                        builder.ensureCapacity(mis.length);
                        for (int j = 0; j < mis.length; j++) {
                            builder.add(mis[j], false);
                        }
                        mis = builder.toCoordinateArray();
                        break;
                    }
                }
                break;
            }
        }

        RingNode result = new RingNode();
        // The node keeps the deduplicated coordinates and the ring link, which may be null for a
        // shell with no holes.
        result.coordinates = mis;
        result.data = parent;
        return result;
    }

    /**
     * Params must be non-empty: the first entry is taken without checking hasNext, and next() on
     * an empty map throws NoSuchElementException.
     */
    public static String buildUrl(HashMap params, String url) throws UnsupportedEncodingException {
        StringBuilder builder = new StringBuilder();
        Iterator iterator = params.entrySet().iterator();
        Map.Entry entry = (Map.Entry) iterator.next();
        builder.append((String) entry.getKey());
        builder.append("=");
        // Values are URL-encoded as UTF-8 and a null value becomes an empty string; keys are
        // appended as given. Pair order follows HashMap iteration, which is unspecified.
        builder.append(entry.getValue() != null ? URLEncoder.encode((String) entry.getValue(), "UTF-8") : "");
        while (iterator.hasNext()) {
            Map.Entry next = (Map.Entry) iterator.next();
            builder.append("&");
            builder.append((String) next.getKey());
            builder.append("=");
            builder.append(next.getValue() != null ? URLEncoder.encode((String) next.getValue(), "UTF-8") : "");
        }
        String query = builder.toString();
        if (query.isEmpty()) {
            return url;
        }
        // A base of "/search?p=1" with q mapped to "a b" gives "/search?p=1&q=a+b"; a base ending
        // in "&" gets no extra separator, and a base without "?" gets one before the query.
        if (url.contains("?")) {
            return url.concat(!url.endsWith("&") ? "&".concat(query) : query);
        }
        return StringConcat.concat(url, "?", query);
    }

    /**
     * The instance is stored before setup, so nested lookups during construction see it.
     * ActivityScope.current is cleared for the duration of setup and restored afterwards.
     */
    public static MapDataManager getMainInstance(Context context) {
        if (mainInstance == null) {
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = context.getApplicationContext();
            MapDataManager instance = new MapDataManager(3, false);
            mainInstance = instance;
            AreaRepository settings = AreaRepository.getInstance(applicationContext);
            instance.source = applicationContext;
            // The analytics preference defaults to on. When it is off, primary and helper stay
            // null, so trackEvent and recordException do nothing.
            if (settings.getBoolean(R.string.pref_analytics, true)) {
                instance.primary = FirebaseAnalytics.getInstance((Context) instance.source);
                AppRegistry registry = AppRegistry.getInstance();
                registry.checkNotDeleted();
                CrashReporter reporter = (CrashReporter) registry.components.get(CrashReporter.class);
                // On this path the method returns null, while mainInstance already holds the
                // instance, so a later call returns that instance with no crash reporter.
                if (reporter == null) {
                    ErrorLog.error("FirebaseCrashlytics component is not present.");
                    return null;
                }
                instance.helper = reporter;
            }
            ActivityScope.current = saved;
        }
        return mainInstance;
    }

    public static MapDataManager getMarkerInstance(Context context) {
        // Kind 16: helper is the preference scope holding the "markers" JSON, source the main
        // instance used for logging, and primary the live marker list.
        if (markerInstance == null) {
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = context.getApplicationContext();
            MapDataManager instance = new MapDataManager(16, false);
            markerInstance = instance;
            instance.helper = new ActivityScope(applicationContext);
            instance.source = getMainInstance(applicationContext);
            try {
                // The array is copied into an ArrayList because Arrays.asList is fixed-size, and
                // callers add to and remove from this list before save().
                instance.primary = new ArrayList<>(Arrays.asList(new Gson()
                        .fromJson(((ActivityScope) instance.helper).sharedPreferences.getString("markers", "[]"), Marker[].class)));
                MapDataManager analytics = (MapDataManager) instance.source;
                String message = "Markers = " + ((ArrayList) instance.primary).size();
                // The marker count is posted to the crash reporter's log, stamped with
                // milliseconds since its core started; nothing is logged when analytics is off.
                if (analytics != null && analytics.helper != null) {
                    CrashCore core = ((CrashReporter) analytics.helper).core;
                    long elapsed = System.currentTimeMillis() - core.startTimeMillis;
                    ((TaskRunner) core.workers.primary).post(new LogMessageTask(core, elapsed, message));
                }
            } catch (Exception e) {
                e.getMessage();
                // Any read or parse failure leaves an empty list, and the next save() then
                // overwrites the stored JSON with it.
                instance.primary = new ArrayList<>();
            }
            ActivityScope.current = saved;
        }
        return markerInstance;
    }

    public static MapDataManager getLocationInstance(Context context) {
        // Kind 17: primary is the GPX format, helper the KML format and source the settings that
        // pick the export format.
        if (locationInstance == null) {
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = context.getApplicationContext();
            MapDataManager instance = new MapDataManager(17, false);
            locationInstance = instance;
            // The two format singletons are created lazily with the same save-and-restore of
            // ActivityScope.current as the outer getter.
            if (MarkerFormat.gpxFormat == null) {
                ActivityScope savedInner = ActivityScope.current;
                ActivityScope.current = null;
                Context formatContext = applicationContext.getApplicationContext();
                MarkerFormat format = new MarkerFormat(1);
                MarkerFormat.gpxFormat = format;
                format.settings = AreaRepository.getInstance(formatContext);
                format.context = formatContext;
                ActivityScope.current = savedInner;
            }
            instance.primary = MarkerFormat.gpxFormat;
            if (MarkerFormat.kmlFormat == null) {
                ActivityScope savedInner = ActivityScope.current;
                ActivityScope.current = null;
                Context formatContext = applicationContext.getApplicationContext();
                MarkerFormat format = new MarkerFormat(2);
                MarkerFormat.kmlFormat = format;
                format.settings = AreaRepository.getInstance(formatContext);
                format.context = formatContext;
                ActivityScope.current = savedInner;
            }
            instance.helper = MarkerFormat.kmlFormat;
            instance.source = AreaRepository.getInstance(applicationContext);
            ActivityScope.current = saved;
        }
        return locationInstance;
    }

    public static MapDataManager getTagInstance(Context context) {
        // Kind 25: source is the preference scope holding the "tags" JSON, helper the marker
        // instance, and primary the live tag list.
        if (tagInstance == null) {
            ActivityScope saved = ActivityScope.current;
            ActivityScope.current = null;
            Context applicationContext = context.getApplicationContext();
            MapDataManager instance = new MapDataManager(25, false);
            tagInstance = instance;
            instance.source = new ActivityScope(applicationContext);
            instance.helper = getMarkerInstance(applicationContext);
            try {
                instance.primary = new ArrayList<>(Arrays.asList(new Gson()
                        .fromJson(((ActivityScope) instance.source).sharedPreferences.getString("tags", "[]"), Tag[].class)));
            } catch (Exception e) {
                e.getMessage();
                instance.primary = new ArrayList<>();
            }
            ActivityScope.current = saved;
        }
        return tagInstance;
    }

    public static boolean isRingInside(LinearRing ring, LinearRing other) {
        // Tests containment from the ring's first vertex. locateInRing returns 0 for interior, 1
        // for boundary and 2 for exterior, so only a vertex on the other ring's boundary needs the
        // segment test below.
        Coordinate first = ring.getCoordinateN(0);
        Coordinate[] coordinates = other.getCoordinates();
        int location = PointLocation.locateInRing(first, coordinates);
        if (location == 2) {
            return false;
        }
        if (location == 0) {
            return true;
        }
        Coordinate second = ring.getCoordinateN(1);
        // Advances to the first vertex after the start that differs from it, stopping at the last
        // index before the closing point.
        for (int i = 1; second.equals2D(first) && i < ring.getCoordinates().length - 1; i++, second = ring.getCoordinateN(i)) {}
        // Find the segment of the other ring that touches the first vertex
        int i = 0;
        while (true) {
            // If no segment of the other ring contains the vertex, i becomes -1 and control
            // reaches the assertion at the end.
            if (i >= coordinates.length - 1) {
                i = -1;
                break;
            }
            Coordinate start = coordinates[i];
            int nextIndex = i + 1;
            Coordinate end = coordinates[nextIndex];
            // Skips a segment unless the vertex lies inside its bounding box and is either its
            // start point or collinear with it, that is, unless the vertex is on the segment.
            if (!Envelope.intersects(start, end, first) || !first.equals2D(start) && Orientation.index(start, end, first) != 0) {
                i = nextIndex;
                continue;
            }
            // When the vertex is the segment's end, i moves to that index, so the neighbour search
            // starts from the touching vertex.
            if (first.equals2D(coordinates[nextIndex])) {
                i = nextIndex;
            }
            break;
        }
        if (i >= 0) {
            Coordinate previous = coordinates[i];
            int previousIndex = i;
            // Steps backwards past every point equal to the touching vertex; index 0 wraps to
            // length-2 because the last point of a closed ring repeats the first.
            for (; first.equals2D(previous); previous = coordinates[previousIndex]) {
                if (previousIndex == 0) {
                    previousIndex = coordinates.length - 2;
                } else {
                    previousIndex--;
                }
            }
            int followingIndex = i + 1;
            Coordinate following;
            // Steps forwards past points equal to the vertex; from length-2 it wraps to 0, again
            // skipping the repeated closing point.
            for (following = coordinates[followingIndex]; first.equals2D(following); following = coordinates[followingIndex]) {
                if (followingIndex >= coordinates.length - 2) {
                    followingIndex = 0;
                } else {
                    followingIndex++;
                }
            }
            // The sequence is read as 2D with no measures. For a counter-clockwise ring the
            // neighbours are swapped, so the topology test always gets them in clockwise order.
            if (Orientation.isCCW(new PackedCoordinateSequence.Double(coordinates, 2, 0))) {
                Coordinate swap = previous;
                previous = following;
                following = swap;
            }
            // Decides from the touching vertex, its two distinct neighbours on the other ring and
            // the ring's next distinct vertex whether the ring continues into the interior.
            return RingTopology.isInteriorSegment(first, previous, following, second);
        }
        // JTS Assert.shouldNeverReachHere throws, so the return below is only there to satisfy the
        // compiler.
        Assert.shouldNeverReachHere("Segment vertex does not intersect ring");
        return false;
    }

    /** Kind 14 as the upload runtime's work scheduler: a pending job with as high an attempt stays. */
    @Override
    public void schedule(TransportContextBase uploadContext, int attemptNumber) {
        // force is false, so an already pending job with an equal or higher attempt number is left
        // in place.
        schedule(uploadContext, attemptNumber, false);
    }

    public void schedule(TransportContextBase uploadContext, int attemptNumber, boolean force) {
        // Kind 14: primary is the context, helper the database provider and source the job config,
        // as assembled by get() case 22.
        JobConfig config = (JobConfig) this.source;
        Context context = (Context) this.primary;
        ComponentName name = new ComponentName(context, JobInfoSchedulerService.class);
        JobScheduler systemService = (JobScheduler) context.getSystemService("jobscheduler");
        // The job id is an Adler32 checksum of the package name, backend name, priority and any
        // extras, so the same upload context always maps to the same id.
        Adler32 adler = new Adler32();
        adler.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
        EventCallback data = (EventCallback) uploadContext;
        adler.update(data.backendName.getBytes(Charset.forName("UTF-8")));
        ByteBuffer buffer = ByteBuffer.allocate(4);
        // ByteBuffer is big-endian by default, so a priority value of 1 adds the bytes 00 00 00 01
        // to the checksum.
        adler.update(buffer.putInt(PriorityCodes.toValue(data.priority)).array());
        byte[] extras = data.extras;
        if (extras != null) {
            adler.update(extras);
        }
        // The unsigned 32-bit checksum is narrowed to int, so ids above Integer.MAX_VALUE become
        // negative, which JobScheduler accepts.
        int jobId = (int) adler.getValue();
        if (!force) {
            // Finds the pending job with this id. A stored attempt of 2 with a new attempt of 1 or
            // 2 returns early, while a new attempt of 3 breaks out and reschedules; a job without
            // the extra reads as 0.
            Iterator<JobInfo> iterator = systemService.getAllPendingJobs().iterator();
            while (iterator.hasNext()) {
                JobInfo info = iterator.next();
                int scheduledAttempt = info.getExtras().getInt("attemptNumber");
                if (info.getId() == jobId) {
                    if (scheduledAttempt >= attemptNumber) {
                        TransportLog.debug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                        return;
                    }
                    break;
                }
            }
        }
        SQLiteDatabase database = ((SqlEventStore) (DatabaseProvider) this.helper).getDatabase();
        String[] args = new String[2];
        String backendName = args[0] = data.backendName;
        EventPriority priority = data.priority;
        args[1] = String.valueOf(PriorityCodes.toValue(priority));
        Cursor cursor = database.rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                args);
        Long nextRequest;
        try {
            // A context with no row in transport_contexts gets a next request time of 0, and the
            // cursor is closed in every case.
            if (cursor.moveToNext()) {
                nextRequest = cursor.getLong(0);
            } else {
                nextRequest = 0L;
            }
        } finally {
            cursor.close();
        }
        long nextRequestMs = nextRequest;
        JobInfo.Builder builder = new JobInfo.Builder(jobId, name);
        // The delay depends on priority, the backend's next allowed request time and the attempt
        // number, so later attempts can wait longer.
        builder.setMinimumLatency(config.getScheduleDelay(priority, nextRequestMs, attemptNumber));
        Set flags = config.configs.get(priority).flags;
        // Flags come from the config for this priority: unmetered network if requested, otherwise
        // any network, plus optional charging and idle requirements.
        if (flags.contains(UploadFlag.NETWORK_UNMETERED)) {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_UNMETERED);
        } else {
            builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        }
        if (flags.contains(UploadFlag.DEVICE_CHARGING)) {
            builder.setRequiresCharging(true);
        }
        if (flags.contains(UploadFlag.DEVICE_IDLE)) {
            builder.setRequiresDeviceIdle(true);
        }
        // The extras let the job service rebuild the upload context, and the stored attemptNumber
        // is what the pending-job check above reads back.
        PersistableBundle bundle = new PersistableBundle();
        bundle.putInt("attemptNumber", attemptNumber);
        bundle.putString("backendName", backendName);
        bundle.putInt("priority", PriorityCodes.toValue(priority));
        byte[] bundleExtras = data.extras;
        if (bundleExtras != null) {
            // Base64 flag 0 is DEFAULT, which may insert line breaks in long extras.
            bundle.putString("extras", Base64.encodeToString(bundleExtras, 0));
        }
        builder.setExtras(bundle);
        Object[] formatArgs = {uploadContext, jobId, config.getScheduleDelay(priority, nextRequestMs, attemptNumber), nextRequest, attemptNumber};
        if (Log.isLoggable(TransportLog.tagFor("JobInfoScheduler"), 3)) {
            String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d",
                    formatArgs);
        }
        // JobScheduler replaces any pending job with the same id, so at most one job exists per
        // upload context.
        systemService.schedule(builder.build());
    }

    public String exportMarkers(ArrayList markers) {
        // The KML setting, off by default, picks the KML format in helper; otherwise the GPX
        // format in primary is used.
        if (((AreaRepository) this.source).getBoolean(R.string.pref_markers_kml, false)) {
            MarkerFormat format = (MarkerFormat) this.helper;
            StringBuilder builder = new StringBuilder();
            Context context = format.context;
            builder.append(context.getString(R.string.kml_header, context.getString(R.string.app_name)));
            int size = markers.size();
            for (int i = 0; i < size; i++) {
                Marker marker = (Marker) markers.get(i);
                Double elevation = marker.getElevation();
                Context formatContext = format.context;
                // Markers without elevation use the shorter placemark template. Longitude comes
                // before latitude in both KML templates, each with 6 decimals, and elevation is
                // rounded to whole units.
                if (elevation == null) {
                    builder.append(formatContext.getString(R.string.kml_placemark,
                            AreaRepository.escape(marker.getName()),
                            AreaRepository.escape(marker.getNotes()),
                            AreaRepository.format(marker.getLongitude(), 6),
                            AreaRepository.format(marker.getLatitude(), 6)));
                    continue;
                }
                builder.append(formatContext.getString(R.string.kml_placemark_elevation,
                        AreaRepository.escape(marker.getName()),
                        AreaRepository.escape(marker.getNotes()),
                        AreaRepository.format(marker.getLongitude(), 6),
                        AreaRepository.format(marker.getLatitude(), 6),
                        AreaRepository.format(marker.getElevation(), 0)));
            }
            return builder.append(format.context.getString(R.string.kml_footer)).toString();
        }
        MarkerFormat format = (MarkerFormat) this.primary;
        StringBuilder builder = new StringBuilder();
        Context context = format.context;
        builder.append(context.getString(R.string.gpx_header, context.getString(R.string.app_name)));
        int size = markers.size();
        for (int i = 0; i < size; i++) {
            Marker marker = (Marker) markers.get(i);
            // GPX takes latitude before longitude. Name and notes are escaped, and the reference
            // element is added only when the reference is non-empty.
            String latitude = AreaRepository.format(marker.getLatitude(), 6);
            String longitude = AreaRepository.format(marker.getLongitude(), 6);
            String elevation = format.context.getString(R.string.gpx_elevation, AreaRepository.format(marker.getElevation(), 0));
            String name = AreaRepository.escape(marker.getName());
            String notes = AreaRepository.escape(marker.getNotes());
            String reference = !TextUtils.isEmpty(marker.getReference()) ? format.context.getString(R.string.gpx_reference, marker.getReference())
                    : "";
            builder.append(format.context.getString(R.string.gpx_waypoint, latitude, longitude, elevation, name, notes, reference));
        }
        return builder.append(format.context.getString(R.string.gpx_footer)).toString();
    }

    public ArrayList parseMarkers(InputStream stream) {
        try {
            XmlPullParser parser = Xml.newPullParser();
            // A null encoding lets the pull parser detect it from the stream or its XML
            // declaration.
            parser.setInput(stream, null);
            while (true) {
                int next = parser.next();
                // The first kml or gpx start tag picks the parser, case-insensitively. A document
                // with neither gives null, as does any exception.
                if (next == XmlPullParser.END_DOCUMENT) {
                    return null;
                }
                if (next == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("kml".equalsIgnoreCase(name)) {
                        // The chosen format parses from the root tag onward; helper holds the KML
                        // format and primary the GPX format.
                        return ((MarkerFormat) this.helper).parse(parser);
                    }
                    if ("gpx".equalsIgnoreCase(name)) {
                        return ((MarkerFormat) this.primary).parse(parser);
                    }
                }
            }
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    public void recordException(Exception e) {
        // helper is null when analytics is disabled, so exceptions are dropped; otherwise
        // recording runs on the crash reporter's worker rather than on the caller's thread.
        CrashReporter reporter = (CrashReporter) this.helper;
        if (reporter != null) {
            CrashCore core = reporter.core;
            Map map = Collections.EMPTY_MAP;
            ((TaskRunner) core.workers.primary).submit(new RecordExceptionTask(core, e));
        }
    }

    public void trackEvent(int nameId, int eventId) {
        // Both arguments are string resource ids: the first gives the analytics event name and the
        // second the value of its "event" parameter.
        String eventName = ((Context) this.source).getString(nameId);
        String event = ((Context) this.source).getString(eventId);
        Bundle bundle = new Bundle();
        bundle.putString("event", event);
        FirebaseAnalytics analytics = (FirebaseAnalytics) this.primary;
        if (analytics != null) {
            analytics.logEvent(eventName, bundle);
        }
    }

    /**
     * Kind 12: primary holds query params, helper the base URL and source the headers added by
     * addHeader.
     */
    public GetResponse execute() throws IOException {
        try {
            assertNotBlockingThread();
            InputStream stream = null;
            Object body = null;
            HttpsURLConnection connection = null;
            Throwable failure;
            request: {
                int responseCode;
                try {
                    String url = (String) this.helper;
                    String fullUrl = buildUrl((HashMap) this.primary, url);
                    Log.isLoggable("FirebaseCrashlytics", 2);
                    connection = (HttpsURLConnection) new URL(fullUrl).openConnection();
                    // Both the connect and read timeouts are 10 seconds.
                    connection.setReadTimeout(10000);
                    connection.setConnectTimeout(10000);
                    connection.setRequestMethod("GET");
                    for (Map.Entry entry : (Set<Map.Entry>) ((HashMap) this.source).entrySet()) {
                        connection.addRequestProperty((String) entry.getKey(), (String) entry.getValue());
                    }
                    connection.connect();
                    responseCode = connection.getResponseCode();
                    // HttpURLConnection throws here for error status codes of 400 and above, so
                    // those reach the failure path instead of returning a response.
                    stream = connection.getInputStream();
                } catch (Throwable e) {
                    failure = e;
                    break request;
                }
                if (stream != null) {
                    try {
                        // The body is read as UTF-8 in 8192-char chunks until end of stream; with
                        // no stream the response body stays null.
                        Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
                        char[] chars = new char[8192];
                        StringBuilder builder = new StringBuilder();
                        while (true) {
                            int read = reader.read(chars);
                            if (read == -1) {
                                break;
                            }
                            builder.append(chars, 0, read);
                        }
                        body = builder.toString();
                    } catch (Throwable e) {
                        failure = e;
                        // body is set to the stream only so the cleanup below knows a stream is
                        // open and closes it.
                        body = stream;
                        break request;
                    }
                }
                if (stream != null) {
                    stream.close();
                }
                connection.disconnect();
                return new GetResponse(responseCode, body, 2);
            }
            if (body != null) {
                stream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            // The original failure is rethrown after cleanup; sneakyThrow passes checked
            // exceptions through without wrapping them.
            throw failure;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public ArrayList getMarkersByTag(Tag tag) {
        // A null tag means no filter: the marker instance's live list is returned, not a copy.
        if (tag == null) {
            return (ArrayList) ((MapDataManager) this.helper).primary;
        }
        // Indexes tags by id so the parent chain can be followed with lookups instead of scans.
        HashMap map = new HashMap<>();
        ArrayList tags = (ArrayList) this.primary;
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            Tag tag1 = (Tag) tags.get(i);
            map.put(tag1.getId(), tag1);
        }
        ArrayList list = new ArrayList<>();
        ArrayList markers = (ArrayList) ((MapDataManager) this.helper).primary;
        int markerCount = markers.size();
        for (int i = 0; i < markerCount; i++) {
            Marker marker = (Marker) markers.get(i);
            Tag markerTag = marker.getTag();
            if (markerTag != null) {
                if (markerTag.equals(tag)) {
                    list.add(marker);
                    continue;
                }
                // Walk up the tag hierarchy
                for (Tag parent = (Tag) map.get(((Tag) map.get(markerTag.getId())).getParent()); parent != null; parent = (Tag) map.get(parent.getParent())) {
                    if (parent.equals(tag)) {
                        list.add(marker);
                        break;
                    }
                }
            }
        }
        return list;
    }

    /**
     * Returns every descendant at any depth, not only direct children, and never the tag itself;
     * with A, B under A and C under B, querying A gives B and C. A null tag gives an empty list.
     */
    public ArrayList getChildTags(Tag tag) {
        ArrayList list = new ArrayList<>();
        if (tag != null) {
            HashMap map = new HashMap<>();
            ArrayList tags = (ArrayList) this.primary;
            int size = tags.size();
            for (int i = 0; i < size; i++) {
                Tag tag1 = (Tag) tags.get(i);
                map.put(tag1.getId(), tag1);
            }
            ArrayList all = (ArrayList) this.primary;
            int count = all.size();
            for (int i = 0; i < count; i++) {
                Tag tag1 = (Tag) all.get(i);
                for (Tag parent = (Tag) map.get(tag1.getParent()); parent != null; parent = (Tag) map.get(parent.getParent())) {
                    if (parent.equals(tag)) {
                        list.add(tag1);
                        break;
                    }
                }
            }
        }
        return list;
    }

    public Object readBoolean(Object defaultValue) {
        Boolean value = (Boolean) defaultValue;
        // Kind 5: helper is the preference key and source the SharedPreferences; the argument must
        // be a Boolean default.
        return ((SharedPreferences) this.source).getBoolean((String) this.helper, value);
    }

    public Tag findTag(String id) {
        // Linear search by id returning the first match or null; every stored tag must have a
        // non-null id.
        ArrayList tags = (ArrayList) this.primary;
        int size = tags.size();
        for (int i = 0; i < size; i++) {
            Tag tag = (Tag) tags.get(i);
            if (tag.getId().equals(id)) {
                return tag;
            }
        }
        return null;
    }

    public void addHeader(String name, String value) {
        ((HashMap) this.source).put(name, value);
    }

    public Iterator edgeIterator() {
        // Kind 9 edge star: helper caches the TreeMap's values in sort order and is rebuilt after
        // addEdge clears it.
        List edges = (ArrayList) this.helper;
        if (edges == null) {
            edges = new ArrayList<>(((TreeMap) this.primary).values());
            this.helper = edges;
        }
        return edges.iterator();
    }

    public void save() {
        // Kind 16 writes the marker list under "markers"; any other kind takes the tag path, so
        // its source must hold the preference scope.
        switch (this.kind) {
            case 16: {
                ValueHolder editor = ((ActivityScope) this.helper).edit();
                String json = new Gson().toJson((ArrayList) this.primary);
                ((SharedPreferences.Editor) editor.payload).putString("markers", json);
                editor.applyEdits();
                return;
            }
            default: {
                ValueHolder editor = ((ActivityScope) this.source).edit();
                String json = new Gson().toJson((ArrayList) this.primary);
                ((SharedPreferences.Editor) editor.payload).putString("tags", json);
                editor.applyEdits();
                return;
            }
        }
    }

    /**
     * Kind 0 only stores one provider; helper and source stay null.
     */
    public MapDataManager(Provider2 provider) {
        this.kind = 0;
        this.helper = null;
        this.source = null;
        this.primary = provider;
    }

    public MapDataManager(PreferenceStore store) {
        this.kind = 4;
        // The private lock object guards onBundleReceived.
        this.helper = new Object();
        this.primary = store;
    }

    public MapDataManager(HashMap params, String url) {
        this.kind = 12;
        this.helper = url;
        this.primary = params;
        // The header map starts empty and is filled by addHeader before execute().
        this.source = new HashMap<>();
    }

    public MapDataManager(PrecisionModel precision) {
        this.kind = 24;
        this.primary = precision;
        // The vertex tree keeps the precision model and its scale; its content is the spatial
        // index that computeNodes fills with half-edges.
        RingTree tree = new RingTree(1);
        ValueHolder index = new ValueHolder((byte) 0, 14);
        index.payload = null;
        tree.content = index;
        tree.precision = precision;
        tree.scale = precision.getScale();

        this.helper = tree;
    }

    public MapDataManager(Geometry geo) {
        this.kind = 21;
        this.helper = null;
        this.source = null;

        // An empty geometry leaves all three fields null. A LinearRing becomes one node; any other
        // geometry must consist only of Polygons.
        if (!geo.isEmpty()) {
            List list = new ArrayList();
            if (geo instanceof LinearRing) {
                list.add(buildNode((LinearRing) geo, null));
            } else {
                for (int i = 0; i < geo.getNumGeometries(); ++i) {
                    Polygon entry = (Polygon) geo.getGeometryN(i);

                    LinearRing shell = entry.getExteriorRing();
                    LinearRing[] holes = new LinearRing[entry.getNumInteriorRing()];
                    for (int h = 0; h < holes.length; h++) holes[h] = entry.getInteriorRingN(h);
                    // A polygon with an empty shell is skipped along with its holes. A shell gets
                    // a link only when the polygon has holes; that link is its own parent and has
                    // hole index -1.
                    if (!shell.isEmpty()) {
                        RingLink ringData = null;
                        if (holes.length > 0) {
                            ringData = new RingLink();
                            ringData.polygon = null;
                            ringData.envelope = null;
                            ringData.ring = shell;
                            ringData.holeIndex = -1;
                            ringData.parent = ringData;
                        }

                        RingNode ringDatum = buildNode(shell, ringData);
                        list.add(ringDatum);

                        for (int j = 0; j < holes.length; ++j) {
                            LinearRing hole = holes[j];
                            if (!hole.isEmpty()) {
                                RingLink ringLink = new RingLink();
                                ringLink.polygon = null;
                                ringLink.envelope = null;
                                ringLink.ring = hole;
                                ringLink.holeIndex = j;//hole index
                                // Each non-empty hole links back to its shell's link with its hole
                                // index, so holes of one polygon share a parent.
                                ringLink.parent = ringData;//parent

                                RingNode ringData2 = buildNode(hole, ringLink);
                                list.add(ringData2);
                            }
                        }
                    }
                }
            }

            List junction = null;

            for (Object o : list) {
                RingLink data = (RingLink) ((SegmentString) o).getData();
                if (data != null) {
                    // The list is created on the first link, so helper stays null when no ring has
                    // one.
                    junction = junction == null ? new ArrayList() : junction;
                    junction.add(data);
                }
            }
            this.helper = junction;

            TreeBuilder root = new TreeBuilder(0);
            root.next = new TreeBuilder(1);
            root.code = -1;
            root.point = null;
            root.found = false;

            Clusterer optimizedPlacement = new Clusterer();
            optimizedPlacement.visitor = root;
            optimizedPlacement.process(list);

            this.primary = root;

            // The clustering visitor sets found and point; source stays null when nothing was
            // found.
            if (root.found) {
                this.source = (Coordinate) root.point;
            }
        }
    }

    public MapDataManager(String str, Object o, SharedPreferences sharedPreferences) {
        this.kind = 5;
        this.source = sharedPreferences;
        this.helper = str;
        this.primary = o;
    }

    public MapDataManager(URL url, RequestData requestData, String ua) {
        this.kind = 7;
        this.primary = url;
        this.source = requestData;
        this.helper = ua;
    }

    public MapDataManager(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                // Kind 15 is a JSON configuration with a four-space indent, "type" as class
                // discriminator and polymorphic discriminator mode; toString prints these values.
                this.helper = "    ";
                this.source = "type";
                this.primary = DiscriminatorMode.POLYMORPHIC;
                break;
            default:
                // Any other kind gets two empty maps and a null source.
                this.primary = new HashMap<>();
                this.helper = new HashMap<>();
                this.source = null;
                break;
        }
    }

    /**
     * Leaves all three fields null; the singleton getters and addEdge fill them after
     * construction.
     */
    public MapDataManager(int kind, boolean empty) {
        this.kind = kind;
    }

    public MapDataManager(ExecutorService uiScheduler, ExecutorService schedulerExecutorService) {
        this.kind = 1;
        // getClass() null-checks both executors. primary and helper are two separate runners on
        // the UI executor, and source runs on the scheduler executor.
        uiScheduler.getClass();
        schedulerExecutorService.getClass();
        this.primary = new TaskRunner(uiScheduler);
        this.helper = new TaskRunner(uiScheduler);
        Tasks.forResult(null);
        this.source = new TaskRunner(schedulerExecutorService);
    }

    public MapDataManager(int kind, Object primary, Object helper, Object source) {
        this.kind = kind;
        this.primary = primary;
        this.helper = helper;
        this.source = source;
    }

    public MapDataManager(Context context, int kind) {
        this.kind = kind;
        switch (kind) {
            case 13: {
                // Kind 13 text bubble: primary is the inflated root, helper its first child (a
                // RotationLayout) and source the text view with id text, which may be null.
                LayeredDrawable drawable = new LayeredDrawable(context);
                ViewGroup group = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.text_bubble, null);
                this.primary = group;
                View wrapper = (RotationLayout) group.getChildAt(0);
                this.helper = wrapper;
                this.source = (TextView) wrapper.findViewById(R.id.text);
                drawable.tintColor = -1;
                // The drawable's padding is copied to the root, so the content sits inside the
                // bubble's outline.
                setBackgroundDrawable(drawable);
                TextView textView = (TextView) this.source;
                if (textView != null) {
                    textView.setTextAppearance(context, R.style.TextAppearance_Bubble);
                }
                return;
            }
            default: {
                // Parse styling attributes
                TypedArray typedArray = context.obtainStyledAttributes(ThemeAttributes.resolveOrWarn(
                        context,
                        com.google.android.material.R.attr.materialCalendarStyle,
                        ModelSource.class.getCanonicalName()).data,
                        StyleableSets.ATTRS);
                // Only resource indexes 4, 9 and 10 are kept; the other lookups are made and their
                // results dropped.
                this.primary = ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(4, 0));
                ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(2, 0));
                ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(3, 0));
                ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(5, 0));
                ColorStateList backgroundTintList =
                        ColorResources.getColorStateList(context, typedArray, 7);
                this.helper =
                        ValueHolder.fromStyleResource(context, typedArray.getResourceId(9, 0));
                ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(8, 0));
                this.source = ValueHolder.fromStyleResource(context,
                        typedArray.getResourceId(10, 0));
                Paint rectPaint = new Paint();
                rectPaint.setColor(backgroundTintList.getDefaultColor());
                // Every read comes before recycle(), since a TypedArray must not be used after it
                // goes back to the pool.
                typedArray.recycle();
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 9: {
                // Kind 9 prints the first edge end's coordinate (null for an empty star) and then
                // each edge end on its own line; both iterators walk the same cached list.
                Iterator edges = edgeIterator();
                StringBuffer s = new StringBuffer(new StringBuilder("EdgeEndStar:   ")
                        .append(!edges.hasNext() ? null : ((EdgeEnd) edges.next()).coordinate).toString());
                s.append("\n");
                Iterator all = edgeIterator();

                while (all.hasNext()) {
                    s.append((EdgeEnd) all.next());
                    s.append("\n");
                }

                return s.toString();
            }
            case 15:
                return "JsonConfiguration(encodeDefaults=false, ignoreUnknownKeys=false, isLenient=false, allowStructuredMapKeys=false, prettyPrint=false, explicitNulls=true, prettyPrintIndent='"
                        + (String) this.helper + "', coerceInputValues=false, useArrayPolymorphism=false, classDiscriminator='"
                        + (String) this.source
                        + "', allowSpecialFloatingPointValues=false, useAlternativeNames=true, namingStrategy=null, decodeEnumsCaseInsensitive=false, allowTrailingComma=false, allowComments=false, classDiscriminatorMode="
                        + (DiscriminatorMode) this.primary + ")";
            default:
                return super.toString();
        }
    }

    public void setBackgroundDrawable(LayeredDrawable background) {
        // Keep the padding defined by the background drawable
        View view = (ViewGroup) this.primary;
        view.setBackgroundDrawable(background);
        if (background != null) {
            Rect tempPadding = new Rect();
            background.getPadding(tempPadding);
            view.setPadding(tempPadding.left, tempPadding.top, tempPadding.right, tempPadding.bottom);
        } else {
            // A null background also clears the padding to zero.
            view.setPadding(0, 0, 0, 0);
        }
    }

    public void setContentView(View contentView) {
        // Replaces the bubble content and looks up a view with id text again; source becomes null
        // when the new content has none.
        RotationLayout wrapperLayout = (RotationLayout) this.helper;
        wrapperLayout.removeAllViews();
        wrapperLayout.addView(contentView);
        View textView = wrapperLayout.findViewById(R.id.text);
        this.source = textView instanceof TextView ? (TextView) textView : null;
    }

    public Bitmap renderToBitmap() {
        View layout = (ViewGroup) this.primary;
        // UNSPECIFIED lets the layout take its natural size. A measured width or height of 0
        // makes createBitmap throw.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(measureSpec, measureSpec);

        int width = layout.getMeasuredWidth();
        int height = layout.getMeasuredHeight();
        // Lays out at the origin with the measured size, so the children have positions before
        // drawing.
        layout.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // Colour 0 is fully transparent, so only the bubble's own pixels are drawn.
        bitmap.eraseColor(0);
        Canvas canvas = new Canvas(bitmap);
        layout.draw(canvas);
        return bitmap;
    }

    /**
     * The cast to T is erased at runtime, so checked exceptions pass through undeclared; the
     * return type lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
