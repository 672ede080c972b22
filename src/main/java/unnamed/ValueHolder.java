/*
 * Bundles many unrelated behaviours behind one class: the final type code picked at construction
 * decides what the mutable payload holds and which methods make sense, and methods cast payload to
 * the type they expect. The largest part validates JTS geometries: applyConstraint clears payload,
 * runs the check helpers in a fixed order, and each helper stores its first problem as an
 * ErrorRecord in payload, which hasError tests before the next step runs. Other parts answer a
 * KD-tree range query, forward crash and analytics events to a reporter, save preference edits,
 * pad a navigation menu for window insets, bridge Play services callbacks, and parse track files
 * and measure distances between positions. The static primary and secondary fields cache holders
 * built lazily from the application context.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;
import android.view.View;

import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zaaz;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.internal.service.zaq;
import com.google.android.gms.common.internal.zam;
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.resources.MaterialResources;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.model.LatLngEle;

import org.json.JSONException;
import org.json.JSONObject;
import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.Envelope;
import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.LineString;
import org.locationtech.jts.geom.LinearRing;
import org.locationtech.jts.geom.MultiPoint;
import org.locationtech.jts.geom.MultiPolygon;
import org.locationtech.jts.geom.Point;
import org.locationtech.jts.geom.Polygon;
import org.locationtech.jts.noding.SegmentString;

public class ValueHolder implements BundleWriter, LogListener, SuccessContinuation, Provider, ReadOnlyProperty, OnApplyWindowInsetsListener, zam, RemoteCall, zabu {
    /**
     * Filled lazily by getPrimary and getSecondary; once set, the same holder is returned on every
     * later call, whatever Context is passed.
     */
    public static ValueHolder primary;
    public static ValueHolder secondary;
    /**
     * Fixed at construction; toString, get and then switch on it, and it tells which meaning
     * payload has, for example an int array of location codes for 25, a SharedPreferences editor
     * for 20 and an Integer property value for 18.
     */
    public final int type;
    /**
     * Reassigned freely: applyConstraint and setError overwrite it with an ErrorRecord or null,
     * and attach replaces it with a reporter, so a holder used for validation cannot keep another
     * payload at the same time.
     */
    public Object payload;
    /** Type 19, an entry of a toString chain: its name and the next entry. */
    public Object name;
    public Object next;

    /**
     * Throws any Throwable, checked or not, without declaring it: the cast to T is erased at
     * runtime, and callers write throw rethrowUnchecked(x) so the compiler knows the statement
     * never completes normally.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(final Throwable obj) throws T {
        throw (T) obj;
    }

    /**
     * General constructor; the caller picks both the type code and the payload and must keep them
     * consistent with the casts in the methods that read payload.
     */
    public ValueHolder(final int type, final Object payload) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * The boolean is not read; payload starts null, which hasError reads as no error.
     */
    public ValueHolder(final int type, final boolean unused) {
        this.type = type;
    }

    /**
     * Type 21 holding the scope's value cast to zzca; any other value type fails here with
     * ClassCastException.
     */
    public ValueHolder(final ActivityScope scope) {
        this.type = 21;
        this.payload = (zzca) scope.value;
    }

    /**
     * Type 9 with a null payload; the context is not stored, and getSecondary assigns the payload
     * right after construction.
     */
    public ValueHolder(final Context context) {
        this.type = 9;
    }

    /**
     * Type 20: opens one editor up front, so every applyEdits call applies that same editor's
     * accumulated changes.
     */
    public ValueHolder(final SharedPreferences preferences) {
        this.type = 20;
        this.payload = preferences.edit();
    }

    /**
     * Type 1. Each side of the inset rect must be zero or more, or Preconditions throws
     * IllegalArgumentException before anything is stored; payload keeps the shape model.
     */
    public ValueHolder(final ColorStateList list, final ColorStateList list1, final ColorStateList list2, final int size, final ShapeAppearanceModel shape, final Rect rect) {
        this.type = 1;
        Preconditions.checkArgumentNonnegative(rect.left);
        Preconditions.checkArgumentNonnegative(rect.top);
        Preconditions.checkArgumentNonnegative(rect.right);
        Preconditions.checkArgumentNonnegative(rect.bottom);
        this.payload = shape;
    }

    /**
     * Type taken from the second argument, payload null; the byte is not read.
     */
    public ValueHolder(final byte b, final int type) {
        this.type = type;
    }

    /**
     * Type 25 with three slots, each -1, which toString prints in the order 1, 0, 2; the explicit
     * -1 stores repeat what initArray already wrote.
     */
    public ValueHolder() {
        this.type = 25;
        this.initArray(3);
        ((int[])this.payload)[0] = -1;
        ((int[])this.payload)[1] = -1;
        ((int[])this.payload)[2] = -1;
    }

    /**
     * Type 25 with a single -1 slot; the int argument is not read, and the one-slot layout makes
     * toString print slot 0 alone.
     */
    public ValueHolder(final int n) {
        this.type = 25;
        this.initArray(1);
        ((int[])this.payload)[0] = -1;
    }

    /**
     * Copies the other holder's int array element by element into a new array of equal length, so
     * later changes to either holder do not reach the other; the source must hold an int array or
     * the cast fails.
     */
    public ValueHolder(final ValueHolder valueHolder) {
        this.type = 25;
        this.initArray(((int[])valueHolder.payload).length);
        for (int i = 0; i < ((int[])this.payload).length; ++i) {
            ((int[])this.payload)[i] = ((int[])valueHolder.payload)[i];
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            default: {
                return super.toString();
            }
            case 25: {
                final StringBuffer sb = new StringBuffer();
                // A three-slot array prints as the symbols of slots 1, 0 and 2 in that order; for
                // slots {a, b, c} that is b, a, c, while a one-slot array prints only slot 0.
                if (((int[])this.payload).length > 1) {
                    sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(((int[])this.payload)[1]));
                }
                sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(((int[])this.payload)[0]));
                if (((int[])this.payload).length > 1) {
                    sb.append(org.locationtech.jts.geom.Location.toLocationSymbol(((int[])this.payload)[2]));
                }
                return sb.toString();
            }
            case 18: {
                // Example: payload 5 builds the text from the prefix, value=5 and the closing
                // parenthesis via ListUtils.finish; a null payload uses the not-initialized
                // message instead.
                return ListUtils.finish(new StringBuilder("NotNullProperty("),
                        (Integer) this.payload != null ? "value=" + (Integer) this.payload : "value not initialized yet", ')');
            }
        }
    }

    /**
     * Replaces payload with a new array of n slots, each set to -1, which the type 25 constructors
     * then fill or copy into.
     */
    public void initArray(final int n) {
        this.payload = new int[n];
        for (int i = 0; i < ((int[])this.payload).length; ++i) {
            ((int[])this.payload)[i] = -1;
        }
    }

    /**
     * Validates the geometry; the first problem found is kept as an {@link ErrorRecord} in the payload.
     */
    public boolean applyConstraint(final Geometry geometry) {
        // Set only by the LinearRing branch when the ring walk reports a point.
        Coordinate coordinate = null;
        // Clearing first makes hasError reflect only this geometry; recursive calls for collection
        // members share the same payload, so a failing member's error is still there after a false
        // return.
        this.payload = null;
        // Empty geometries of any kind pass without further checks.
        if (geometry.isEmpty()) {
            return true;
        }
        boolean hasError;
        // Points need only finite coordinates; the outcome is decided at the final return.
        if (geometry instanceof Point) {
            this.checkFinite(((Point)geometry).getCoordinates());
            hasError = this.hasError();
        }
        else if (geometry instanceof MultiPoint) {
            this.checkFinite(((MultiPoint)geometry).getCoordinates());
            hasError = this.hasError();
        }
        else {
            // LinearRing is tested before LineString because a JTS LinearRing is a LineString, and
            // MultiPolygon comes before GeometryCollection for the same reason.
            if (geometry instanceof LinearRing) {
                final LinearRing linearRing = (LinearRing)geometry;
                // Ring checks run in order: finite coordinates (code 10), closed (11), at least
                // four distinct consecutive points (9), then the segment walk (6).
                this.checkFinite(linearRing.getCoordinates());
                if (!this.hasError()) {
                    this.checkLimit(linearRing);
                    if (!this.hasError()) {
                        if (!linearRing.isEmpty()) {
                            this.checkCount(linearRing, 4);
                        }
                        if (!this.hasError()) {
                            TreeBuilder treeBuilder;
                            if (linearRing.isEmpty()) {
                                treeBuilder = null;
                            }
                            else {
                                // Wraps the ring as the single entry of the list the Clusterer
                                // processes; the TreeBuilder set as its visitor starts with code
                                // -1, so a non-negative code afterwards means the walk recorded a
                                // point in treeBuilder.point.
                                final ArrayList list = new ArrayList<>();
                                list.add(MapDataManager.buildNode(linearRing, null));
                                final int size = list.size();
                                List links = null;
                                for (int i = 0; i < size; ++i) {
                                    final RingLink data = (RingLink)((SegmentString)list.get(i)).getData();
                                    if (data != null) {
                                        if (links == null) {
                                            links = new ArrayList<>();
                                        }
                                        links.add(data);
                                    }
                                }
                                treeBuilder = new TreeBuilder(0);
                                treeBuilder.next = new TreeBuilder(1);
                                treeBuilder.code = -1;
                                treeBuilder.point = null;
                                treeBuilder.found = false;
                                final Clusterer walker = new Clusterer();
                                walker.visitor = treeBuilder;
                                walker.process(list);
                                final boolean found = treeBuilder.found;
                            }
                            // A non-negative code selects the reported point, which is then stored
                            // as error 6.
                            if (treeBuilder.code >= 0) {
                                coordinate = (Coordinate)treeBuilder.point;
                            }
                            if (coordinate != null) {
                                this.setError(6, coordinate);
                            }
                            // payload is still null only when none of the ring checks above stored
                            // an error.
                            if (this.payload == null) {
                                return true;
                            }
                        }
                    }
                }
            }
            else if (geometry instanceof LineString) {
                // Open lines need finite coordinates and at least two distinct consecutive points:
                // (0,0),(0,0) fails with code 9 while (0,0),(1,0) passes.
                final LineString ringBase = (LineString)geometry;
                this.checkFinite(ringBase.getCoordinates());
                if (!this.hasError()) {
                    this.checkCount(ringBase, 2);
                    if (!this.hasError()) {
                        return true;
                    }
                }
            }
            else if (geometry instanceof Polygon) {
                // Per-ring checks run first, so the MapDataManager analysis only sees finite,
                // closed rings with enough points; its code and point, if any, become the error,
                // then holes must lie in the shell (2), holes must not nest (3), and the ring-link
                // loop search comes last (4).
                final Polygon polygonEntry = (Polygon)geometry;
                this.checkSubtree(polygonEntry);
                if (!this.hasError()) {
                    this.checkLimits(polygonEntry);
                    if (!this.hasError()) {
                        this.checkCounts(polygonEntry);
                        if (!this.hasError()) {
                            final MapDataManager mapDataManager = new MapDataManager(polygonEntry);
                            final TreeBuilder treeBuilder = (TreeBuilder)mapDataManager.primary;
                            if (treeBuilder.code >= 0) {
                                this.setError(treeBuilder.code, (Coordinate)treeBuilder.point);
                            }
                            if (!this.hasError()) {
                                this.checkPoints(polygonEntry);
                                if (!this.hasError()) {
                                    this.checkDuplicates(polygonEntry);
                                    if (!this.hasError()) {
                                        this.resolveCandidate(mapDataManager);
                                        if (!this.hasError()) {
                                            return true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else if (geometry instanceof MultiPolygon) {
                // Each part gets the per-ring checks before any work across parts, returning at
                // the first failing part.
                final MultiPolygon multiPolygon = (MultiPolygon)geometry;
                for (int i = 0; i < geometriesOf(multiPolygon).length; ++i) {
                    final Polygon polygonEntry2 = (Polygon)geometriesOf(multiPolygon)[i];
                    this.checkSubtree(polygonEntry2);
                    if (this.hasError()) {
                        return false;
                    }
                    this.checkLimits(polygonEntry2);
                    if (this.hasError()) {
                        return false;
                    }
                    this.checkCounts(polygonEntry2);
                    if (this.hasError()) {
                        return false;
                    }
                }
                // One analysis over the whole collection, so problems between parts are found as
                // well as within them.
                final MapDataManager mapDataManager2 = new MapDataManager(multiPolygon);
                final TreeBuilder treeBuilder2 = (TreeBuilder)mapDataManager2.primary;
                if (treeBuilder2.code >= 0) {
                    this.setError(treeBuilder2.code, (Coordinate)treeBuilder2.point);
                }
                if (this.hasError()) {
                    return false;
                }
                // Hole placement and hole nesting are checked part by part, again stopping at the
                // first error.
                for (int j = 0; j < geometriesOf(multiPolygon).length; ++j) {
                    this.checkPoints((Polygon)geometriesOf(multiPolygon)[j]);
                    if (this.hasError()) {
                        return false;
                    }
                }
                for (int k = 0; k < geometriesOf(multiPolygon).length; ++k) {
                    this.checkDuplicates((Polygon)geometriesOf(multiPolygon)[k]);
                    if (this.hasError()) {
                        return false;
                    }
                }
                // With two or more parts, each part's shell is tested against other parts whose
                // envelopes intersect its own; a single part has nothing to overlap.
                if (geometriesOf(multiPolygon).length > 1) {
                    final IndexMap map = new IndexMap();
                    for (int l = 0; l < geometriesOf(multiPolygon).length; ++l) {
                        map.put(((Polygon)geometriesOf(multiPolygon)[l]).getEnvelopeInternal(), l);
                    }
                    // Allocated only once an overlapping pair exists; slot i caches the point
                    // locator for part i so it is built at most once.
                    PointSlot[] array = null;
                    search:
                    for (int n = 0; n < geometriesOf(multiPolygon).length; ++n) {
                        final Polygon polygonEntry4 = (Polygon)geometriesOf(multiPolygon)[n];
                        final LinearRing shell = polygonEntry4.getExteriorRing();
                        final ArrayList candidates = map.get(polygonEntry4.getEnvelopeInternal());
                        final int size = candidates.size();
                        for (int m = 0; m < size; ++m) {
                            final int intValue = (Integer)candidates.get(m);
                            final Polygon polygonEntry5 = (Polygon)geometriesOf(multiPolygon)[intValue];
                            // Skips the polygon itself and any part whose envelope misses, since
                            // such a part cannot contain this shell.
                            if (polygonEntry4 == polygonEntry5 || !polygonEntry5.getEnvelopeInternal().intersects(polygonEntry4.getEnvelopeInternal())) {
                                continue;
                            }
                            if (array == null) {
                                array = new PointSlot[geometriesOf(multiPolygon).length];
                            }
                            PointSlot pointSlot = array[intValue];
                            if (pointSlot == null) {
                                pointSlot = new PointSlot();
                                pointSlot.index = null;
                                pointSlot.geometry = geometriesOf(multiPolygon)[intValue];
                                array[intValue] = pointSlot;
                            }
                            // a shell lying inside another polygon is reported at one of its points
                            Coordinate pointAt = shell.getCoordinateN(0);
                            // Result 0 reports point 0 at once and 2 clears the candidate; any
                            // other result retries with point 1 by the same rule. Only when
                            // neither point decides is the whole shell tested against the other
                            // shell and its holes, reporting point 0 if it lies inside that shell
                            // and in none of its holes.
                            final int location = pointSlot.locate(pointAt);
                            if (location == 2) {
                                pointAt = null;
                            }
                            else if (location != 0) {
                                pointAt = shell.getCoordinateN(1);
                                final int location2 = pointSlot.locate(pointAt);
                                if (location2 == 2) {
                                    pointAt = null;
                                }
                                else if (location2 != 0) {
                                    final LinearRing otherShell = polygonEntry5.getExteriorRing();
                                    pointAt = null;
                                    if (!otherShell.isEmpty() && MapDataManager.isRingInside(shell, otherShell)) {
                                        boolean insideHole = false;
                                        for (int n2 = 0; n2 < holesOf(polygonEntry5).length; ++n2) {
                                            final LinearRing hole = holesOf(polygonEntry5)[n2];
                                            if (hole.getEnvelopeInternal().intersects(shell.getEnvelopeInternal()) && MapDataManager.isRingInside(shell, hole)) {
                                                insideHole = true;
                                                break;
                                            }
                                        }
                                        if (!insideHole) {
                                            pointAt = shell.getCoordinateN(0);
                                        }
                                    }
                                }
                            }
                            // The first shell found inside another part is stored as code 7 and
                            // ends both loops.
                            if (pointAt != null) {
                                this.setError(7, pointAt);
                                break search;
                            }
                        }
                    }
                }
                if (this.hasError()) {
                    return false;
                }
                // The loop search over ring links runs last, over the analysis of the whole
                // collection.
                this.resolveCandidate(mapDataManager2);
                return !this.hasError();
            }
            else if (geometry instanceof GeometryCollection) {
                // Other collections are validated member by member through recursion, stopping at
                // the first member that fails; nested collections recurse further.
                final GeometryCollection geometryCollection = (GeometryCollection)geometry;
                for (int n3 = 0; n3 < geometriesOf(geometryCollection).length; ++n3) {
                    if (!this.applyConstraint(geometriesOf(geometryCollection)[n3])) {
                        return false;
                    }
                }
                return true;
            }
            else {
                // Any other geometry type is logged by class name and fails without an
                // ErrorRecord, so hasError stays false even though the result is false.
                GeometryLog.logUnsupported(geometry.getClass().getName());
                return false;
            }
            // Reached when a check in the LinearRing, LineString or Polygon branch stored an
            // error.
            return false;
        }
        // Only Point and MultiPoint arrive here.
        return !hasError;
    }

    /** The parts of a collection, in order. */
    private static Geometry[] geometriesOf(final GeometryCollection collection) {
        // Builds a fresh array on each call, holding the parts in getGeometryN order.
        final Geometry[] parts = new Geometry[collection.getNumGeometries()];
        for (int i = 0; i < parts.length; ++i) {
            parts[i] = collection.getGeometryN(i);
        }
        return parts;
    }

    /** The holes of a polygon, in order. */
    private static LinearRing[] holesOf(final Polygon polygon) {
        // Builds a fresh array on each call, holding the holes in getInteriorRingN order.
        final LinearRing[] holes = new LinearRing[polygon.getNumInteriorRing()];
        for (int i = 0; i < holes.length; ++i) {
            holes[i] = polygon.getInteriorRingN(i);
        }
        return holes;
    }

    public Iterator iterate(final Splitter splitter, final CharSequence charSequence) {
        return new SplitIterator(this, splitter, charSequence);
    }

    /**
     * Overwrites any earlier error, so callers test hasError after each step to keep the first
     * one. The coordinate is copied, so later edits to the geometry do not change the report; a
     * null coordinate leaves the record's coordinates unset.
     */
    public void setError(final int code, final Coordinate coordinate) {
        final ErrorRecord o = new ErrorRecord(0);
        o.code = code;
        if (coordinate != null) {
            o.coordinates = coordinate.copy();
        }
        this.payload = o;
    }

    /**
     * Runs under the controller's monitor, so uncaught exceptions from several threads are handled
     * one at a time. The crash work is submitted to the controller's worker with the handling
     * time, and Tasks.await blocks this thread until it finishes; an exception from the wait is
     * dropped so the handler returns normally.
     */
    public void recordException(final SnapshotStore snapshotStore, final Thread thread, final Throwable t) {
        final CrashController controller = (CrashController)this.payload;
        synchronized (controller) {
            Objects.toString(t);
            thread.getName();
            Log.isLoggable("FirebaseCrashlytics", 3);
            Diagnostics.log("Handling uncaught exception from thread " + thread.getName());
            final long currentTimeMillis = System.currentTimeMillis();
            final Task task = ((TaskRunner)controller.worker.primary).submit(
                    new CrashTask(controller, currentTimeMillis, t, thread, snapshotStore));
            try {
                Tasks.await(task);
            } catch (Exception ex) {}
        }
    }

    /**
     * Iterative in-order range search over a two-dimensional KD tree rooted at payload, visiting
     * each node whose point lies inside the envelope. A frame stack replaces recursion; each frame
     * remembers whether its node compares on x (true) or y.
     */
    public void queryTree(final Envelope segment, final NodeVisitor nodeVisitor) {
        final ArrayDeque<TraversalFrame> arrayDeque = new ArrayDeque<>();
        GeometryConverter node = (GeometryConverter)this.payload;
        boolean b = true;
        while (true) {
            if (node != null) {
                final TraversalFrame traversalFrame = new TraversalFrame();
                traversalFrame.node = node;
                traversalFrame.ascending = b;
                arrayDeque.push(traversalFrame);
                // The left subtree is searched only while the query's lower bound is below the
                // node's value on this axis. Example: node (5,5) on x with query x from 1 to 3
                // goes left, since 1 < 5.
                final double n = b ? segment.getMinX() : segment.getMinY();
                final Coordinate coordinate = (Coordinate)node.point;
                if (n < (b ? coordinate.x : coordinate.y)) {
                    node = (GeometryConverter)node.left;
                    // The axis flips only when moving to a real child; a null child leads straight
                    // to popping, which restores the axis from the frame.
                    if (node != null) {
                        b ^= true;
                    }
                    continue;
                }
            }
            else {
                // An empty stack with no current node ends the search.
                if (arrayDeque.isEmpty()) {
                    return;
                }
                final TraversalFrame traversalFrame2 = arrayDeque.pop();
                final GeometryConverter current = traversalFrame2.node;
                final Coordinate coordinate2 = (Coordinate)current.point;
                b = traversalFrame2.ascending;
                final double x = coordinate2.x;
                final double y = coordinate2.y;
                // A null envelope matches nothing, and the bounds are inclusive on both ends.
                if (!segment.isNull() && x >= segment.getMinX() && x <= segment.getMaxX() && y >= segment.getMinY() && y <= segment.getMaxY()) {
                    nodeVisitor.visit(current);
                }
                // The right subtree is searched when the node's value is at most the query's upper
                // bound; in the example, x 5 against an upper bound of 3 skips it.
                final double n2 = b ? segment.getMaxX() : segment.getMaxY();
                if ((b ? coordinate2.x : coordinate2.y) <= n2) {
                    node = (GeometryConverter)current.right;
                    if (node != null) {
                        b ^= true;
                    }
                    continue;
                }
            }
            // Reached when no child is taken, so the next iteration pops the stack.
            node = null;
        }
    }

    /**
     * Writes the first n bytes of array into the ByteArrayOutputStream payload; any Throwable is
     * rethrown as it is without being declared.
     */
    public void writeBytes(final int n, final byte[] array) {
        try {
            ((ByteArrayOutputStream)this.payload).write(array, 0, n);
        }
        catch (Throwable ex) {
            throw rethrowUnchecked(ex);
        }
    }

    @Override
    public void attach(final CrashReporter payload) {
        this.payload = payload;
        Log.isLoggable("FirebaseCrashlytics", 3);
    }

    @Override
    public void accept(final Object o, final Object o2) throws RemoteException {
        final TaskCompletionSource taskCompletionSource = (TaskCompletionSource)o2;
        final BaseGmsClient client = (zab)o;
        final Api api = zaq.k;
        ((zaj)client.getService()).zae((com.google.android.gms.common.internal.zab)this.payload);
        taskCompletionSource.setResult(null);
    }

    /**
     * Sends the event as a log line prefixed with $A$: and stamped with milliseconds since the
     * session's start time, on the session's worker. A JSONException while building the text drops
     * the event silently.
     */
    public void writeToBundle(final Bundle bundle, final String s) {
        final CrashReporter reportContext = (CrashReporter)this.payload;
        if (reportContext == null) {
            return;
        }
        try {
            final String value = "$A$:" + bundleToJson(bundle, s);
            final CrashCore session = reportContext.core;
            if (session == null) {
                throw null;
            }
            // Example: a start time of 1000 and a current time of 4500 give an elapsed value of
            // 3500.
            final long elapsed = System.currentTimeMillis() - session.startTimeMillis;
            ((TaskRunner)session.workers.primary).submit(new LogMessageTask(session, elapsed, value));
        }
        catch (JSONException ex) {}
    }

    /**
     * Builds an object with name s and a parameters object holding each bundle entry under its
     * key; name evt with a bundle holding count 2 yields name evt and parameters {"count":2}.
     */
    public static String bundleToJson(final Bundle bundle, final String s) throws JSONException {
        final JSONObject jsonObject = new JSONObject();
        final JSONObject jsonObject2 = new JSONObject();
        for (final String s2 : bundle.keySet()) {
            jsonObject2.put(s2, bundle.get(s2));
        }
        jsonObject.put("name", (Object)s);
        jsonObject.put("parameters", (Object)jsonObject2);
        return jsonObject.toString();
    }

    /**
     * Created once on first call and reused afterwards. ActivityScope.current is cleared while the
     * repository is built and then restored. The application context keeps the shared instance
     * from holding an Activity.
     */
    public static ValueHolder getPrimary(final Context context) {
        if (ValueHolder.primary == null) {
            final ActivityScope current = ActivityScope.current;
            ActivityScope.current = null;
            final Context applicationContext = context.getApplicationContext();
            (ValueHolder.primary = new ValueHolder((byte)0, 7)).payload = AreaRepository.getInstance(applicationContext);
            ActivityScope.current = current;
        }
        return ValueHolder.primary;
    }

    /**
     * Same caching and ActivityScope handling as getPrimary, but the cached holder has type 9
     * instead of 7; both payloads come from AreaRepository.getInstance for the application
     * context.
     */
    public static ValueHolder getSecondary(final Context context) {
        if (ValueHolder.secondary == null) {
            final ActivityScope current = ActivityScope.current;
            ActivityScope.current = null;
            final Context applicationContext = context.getApplicationContext();
            (ValueHolder.secondary = new ValueHolder(applicationContext)).payload = AreaRepository.getInstance(applicationContext);
            ActivityScope.current = current;
        }
        return ValueHolder.secondary;
    }

    /**
     * Constants pass through unchanged; anything else is wrapped with the negated payload value,
     * so a value of 3 wraps the expression with -3.
     */
    public Expression toNegated(final Expression expression) {
        if (expression instanceof Constant) {
            return expression;
        }
        return new NegatedExpression(-((NumberSource)this.payload).value(), expression);
    }

    /**
     * Prefers the cached reflective apply method on the payload editor. A missing method and a
     * failed invocation both become NoSuchMethodException, so the single catch below handles
     * either.
     */
    public void applyEdits() {
        final SharedPreferences.Editor editor = (SharedPreferences.Editor)this.payload;
        try {
            final Method method = EditorReflection.applyMethod;
            if (method == null) {
                throw new NoSuchMethodException();
            }
            try {
                method.invoke(editor, (Object[]) null);
                return;
            }
            catch (IllegalAccessException | InvocationTargetException | IllegalArgumentException e) {
                throw new NoSuchMethodException(method.getName());
            }
        }
        catch (NoSuchMethodException ex) {
            // reflective call unavailable, save synchronously
            editor.commit();
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
        final DrawerNavigationView navigationView = (DrawerNavigationView)this.payload;
        // The rect is created on first use and reused afterwards.
        Rect rect = navigationView.b;
        if (rect == null) {
            rect = new Rect();
            navigationView.b = rect;
        }
        rect.set(windowInsetsCompat.getSystemWindowInsetLeft(), windowInsetsCompat.getSystemWindowInsetTop(), windowInsetsCompat.getSystemWindowInsetRight(), windowInsetsCompat.getSystemWindowInsetBottom());
        final MenuInsetState menuHelper = navigationView.i;
        menuHelper.getClass();
        final int top = windowInsetsCompat.getSystemWindowInsetTop();
        // Top padding changes only when the top inset differs from the last one seen. It equals
        // the inset when the header has no children and behindStatusBar is set, otherwise 0: a
        // 63-pixel inset with an empty header gives 63, a header with a child gives 0.
        if (menuHelper.topPadding != top) {
            menuHelper.topPadding = top;
            int padding;
            if (menuHelper.header.getChildCount() <= 0 && menuHelper.behindStatusBar) {
                padding = menuHelper.topPadding;
            }
            else {
                padding = 0;
            }
            final View menuView = menuHelper.menuView;
            menuView.setPadding(0, padding, 0, menuView.getPaddingBottom());
        }
        // Bottom padding tracks the bottom inset on every call and keeps the current top padding.
        final View menuView2 = menuHelper.menuView;
        menuView2.setPadding(0, menuView2.getPaddingTop(), 0, windowInsetsCompat.getSystemWindowInsetBottom());
        ViewCompat.dispatchApplyWindowInsets(menuHelper.header, windowInsetsCompat);
        // Drawing is turned off when there are no system insets or the view's field a is null.
        navigationView.setWillNotDraw(!windowInsetsCompat.hasSystemWindowInsets() || navigationView.a == null);
        navigationView.postInvalidateOnAnimation();
        return windowInsetsCompat.consumeSystemWindowInsets();
    }

    /**
     * Provider behaviour chosen by type: 8 yields the package name of the provided Context, 5 a
     * new MapDataManager over the held context with two fresh containers sized 20, 15 a
     * ContextComponent for the scope's value, and any other type wraps the provided Store. Each
     * call builds new objects.
     */
    @Override
    public Object get() {
        switch (this.type) {
            default: {
                return new StoreWrapper((Store)((Provider)this.payload).get());
            }
            case 8: {
                final String packageName = ((Context)((Provider)this.payload).get()).getPackageName();
                // A null package name is logged, but null is still returned.
                if (packageName == null) {
                    NullabilityLog.logNull("Cannot return null from a non-@Nullable @Provides method");
                }
                return packageName;
            }
            case 5: {
                final Context context = (Context)((ContextHolder)this.payload).value;
                final LazyHolder pool = new LazyHolder(20);
                final AppServices typeLock = new AppServices(20);
                return new MapDataManager(8, context, pool, typeLock);
            }
            case 15: {
                return new ContextComponent((Context)((ActivityScope)this.payload).value);
            }
        }
    }

    /**
     * True when payload holds an ErrorRecord and false when it is null; any other payload throws
     * ClassCastException, so it only suits a holder used for validation.
     */
    public boolean hasError() {
        return (ErrorRecord)this.payload != null;
    }

    @Override
    public boolean isConnected() {
        return ((zaaz)this.payload).isConnected();
    }

    @Override
    public void zaa(final Bundle bundle) {
        final com.google.android.gms.common.api.internal.h connection = (com.google.android.gms.common.api.internal.h)this.payload;
        final Lock lock = connection.t;
        lock.lock();
        try {
            connection.r = ConnectionResult.RESULT_SUCCESS;
            connection.d();
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public void zab(final ConnectionResult r) {
        final com.google.android.gms.common.api.internal.h connection = (com.google.android.gms.common.api.internal.h)this.payload;
        final Lock lock = connection.t;
        lock.lock();
        try {
            connection.r = r;
            connection.d();
        }
        finally {
            lock.unlock();
        }
    }

    @Override
    public void zac(final int n, final boolean b) {
        final com.google.android.gms.common.api.internal.h connection = (com.google.android.gms.common.api.internal.h)this.payload;
        final Lock lock = connection.t;
        lock.lock();
        try {
            if (connection.s) {
                connection.s = false;
                connection.b.zac(n, b);
                connection.r = null;
                connection.q = null;
            }
            else {
                connection.s = true;
                connection.d.onConnectionSuspended(n);
            }
        }
        finally {
            lock.unlock();
        }
    }

    /**
     * Runs checkFinite over the shell, then over each hole in order, stopping after the first ring
     * that records an error.
     */
    public void checkSubtree(final Polygon polygonEntry) {
        this.checkFinite(polygonEntry.getExteriorRing().getCoordinates());
        if (this.hasError()) {
            return;
        }
        for (int i = 0; i < holesOf(polygonEntry).length; ++i) {
            this.checkFinite(holesOf(polygonEntry)[i].getCoordinates());
            if (this.hasError()) {
                return;
            }
        }
    }

    /**
     * Stores code 10 with the first coordinate whose x or y is NaN or infinite and stops; z is not
     * examined, and an empty array records nothing.
     */
    public void checkFinite(final Coordinate[] array) {
        for (int i = 0; i < array.length; ++i) {
            final Coordinate coordinate = array[i];
            if (Double.isNaN(coordinate.x) || Double.isInfinite(coordinate.x) || Double.isNaN(coordinate.y) || Double.isInfinite(coordinate.y)) {
                this.setError(10, array[i]);
                return;
            }
        }
    }

    /**
     * With an empty shell, any non-empty hole is an error at its first coordinate. Otherwise a
     * hole is an error (2) at point 0 when its bounds miss the shell's or
     * isRingInside(hole, shell) is false.
     */
    public void checkPoints(final Polygon polygonEntry) {
        // Polygons without holes pass immediately, and empty holes are skipped.
        if (holesOf(polygonEntry).length > 0) {
            final LinearRing shell = polygonEntry.getExteriorRing();
            final boolean empty = shell.isEmpty();
            for (int i = 0; i < holesOf(polygonEntry).length; ++i) {
                final LinearRing linearRing = holesOf(polygonEntry)[i];
                if (!linearRing.isEmpty()) {
                    Coordinate coordinate = null;
                    if (empty) {
                        if (!linearRing.isEmpty()) {
                            coordinate = linearRing.getCoordinates()[0];
                        }
                    }
                    else {
                        final Coordinate pointAt = linearRing.getCoordinateN(0);
                        if (!shell.getEnvelopeInternal().intersects(linearRing.getEnvelopeInternal()) || !MapDataManager.isRingInside(linearRing, shell)) {
                            coordinate = pointAt;
                        }
                    }
                    if (coordinate != null) {
                        this.setError(2, coordinate);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Indexes every hole by its envelope, then for each hole scans the candidates for another hole
     * with an intersecting envelope and asks isRingInside(hole, other). The first hole found
     * inside another is stored as code 3 at its point 0; the identity test keeps a hole from
     * matching itself.
     */
    public void checkDuplicates(final Polygon polygonEntry) {
        final LinearRing[] holes = holesOf(polygonEntry);
        if (holes.length > 0) {
            final IndexMap indexMap = new IndexMap();
            for (int i = 0; i < holes.length; ++i) {
                final Geometry hole = holes[i];
                indexMap.put(hole.getEnvelopeInternal(), hole);
            }
            for (int j = 0; j < holes.length; ++j) {
                final LinearRing linearRing = holes[j];
                final ArrayList candidates = indexMap.get(linearRing.getEnvelopeInternal());
                final int size = candidates.size();
                for (int k = 0; k < size; ++k) {
                    final LinearRing linearRing2 = (LinearRing)candidates.get(k);
                    if (linearRing != linearRing2 && linearRing2.getEnvelopeInternal().intersects(linearRing.getEnvelopeInternal()) && MapDataManager.isRingInside(linearRing, linearRing2)) {
                        this.setError(3, linearRing.getCoordinateN(0));
                        return;
                    }
                }
            }
        }
    }

    /**
     * Finds a coordinate where linked rings form a loop and stores it as code 4. A coordinate
     * already in mapDataManager.source is reported directly; otherwise the helper's RingLinks are
     * searched and the result is written back into source.
     */
    public void resolveCandidate(final MapDataManager mapDataManager) {
        Coordinate coordinate = (Coordinate)mapDataManager.source;
        if (coordinate == null) {
            final ArrayList helper = (ArrayList)mapDataManager.helper;
            if (helper != null) {
                final int size = helper.size();
                int i = 0;
                while (true) {
                    coordinate = null;
                    if (i < size) {
                        final RingLink ringLink = (RingLink)helper.get(i);
                        i++;
                        // A ring whose root is set was already reached from an earlier start, so
                        // it does not start a new search.
                        if (ringLink.root != null) {
                            continue;
                        }
                        ringLink.root = ringLink;
                        final HashMap links = ringLink.links;
                        if (links != null && !links.isEmpty()) {
                            // Depth-first search from this start: every ring reached gets root set
                            // to the start, and each deque entry carries the ring and the
                            // coordinate it was reached through.
                            final ArrayDeque deque = new ArrayDeque<>();
                            for (final ProtoHolder protoHolder : (Collection<ProtoHolder>)ringLink.links.values()) {
                                protoHolder.value.root = ringLink;
                                deque.push(protoHolder);
                            }
                            // walk the connected rings looking for a link back to this ring at a different point
                            search:
                            while (!deque.isEmpty()) {
                                final ProtoHolder protoHolder2 = (ProtoHolder)deque.pop();
                                final RingLink ringLink2 = protoHolder2.value;
                                final Coordinate coordinate3 = protoHolder2.extra;
                                final Iterator iterator = ringLink2.links.values().iterator();
                                while (true) {
                                    Coordinate found;
                                    if (iterator.hasNext()) {
                                        final ProtoHolder protoHolder3 = (ProtoHolder)iterator.next();
                                        // A link at the coordinate the ring was entered by leads
                                        // back the way the search came and is skipped.
                                        if (coordinate3.equals2D(protoHolder3.extra)) {
                                            continue;
                                        }
                                        final RingLink ringLink3 = protoHolder3.value;
                                        // An unmarked ring is marked and queued; a ring already
                                        // marked with this start, reached at a different
                                        // coordinate, closes a loop, and that coordinate is the
                                        // result.
                                        if (ringLink3.root != ringLink) {
                                            ringLink3.root = ringLink;
                                            deque.push(protoHolder3);
                                            continue;
                                        }
                                        found = protoHolder3.extra;
                                    }
                                    else {
                                        // All links of this ring were examined without finding a
                                        // loop; the next deque entry is taken.
                                        found = null;
                                    }
                                    if (found != null) {
                                        coordinate = found;
                                        break search;
                                    }
                                    break;
                                }
                            }
                        }
                        // No loop from this start; the next unmarked ring is tried.
                        if (coordinate == null) {
                            continue;
                        }
                    }
                    // Stores the loop coordinate for later calls; once every start was tried it
                    // stores null, and the method returns without an error.
                    mapDataManager.source = coordinate;
                    break;
                }
            }
            if (coordinate == null) {
                return;
            }
        }
        this.setError(4, coordinate);
    }

    /**
     * Counts points that differ in x or y from the point before, stopping once n is reached, and
     * stores code 9 at the first coordinate when fewer than n are found. With n of 4,
     * (0,0),(0,0),(1,0),(0,0) counts 3 and fails, while (0,0),(1,0),(1,1),(0,0) counts 4 and
     * passes; with no coordinates the error point is null.
     */
    public void checkCount(final LineString ringBase, final int n) {
        int n2 = 0;
        Coordinate pointAt = null;
        for (int n3 = 0; n3 < ringBase.getCoordinates().length && n2 < n; ++n3) {
            final Coordinate pointAt2 = ringBase.getCoordinateN(n3);
            if (pointAt == null || !pointAt2.equals2D(pointAt)) {
                ++n2;
            }
            pointAt = pointAt2;
        }
        if (n2 < n) {
            Coordinate pointAt3 = null;
            if (ringBase.getCoordinates().length >= 1) {
                pointAt3 = ringBase.getCoordinateN(0);
            }
            this.setError(9, pointAt3);
        }
    }

    /**
     * An empty ring passes; a non-empty ring whose first and last points differ is stored as code
     * 11 at its first coordinate.
     */
    public void checkLimit(final LinearRing linearRing) {
        if (!linearRing.isEmpty() && !linearRing.isClosed()) {
            Coordinate pointAt;
            if (linearRing.getCoordinates().length >= 1) {
                pointAt = linearRing.getCoordinateN(0);
            }
            else {
                pointAt = null;
            }
            this.setError(11, pointAt);
        }
    }

    /**
     * Checks the shell, then each hole in order, keeping the first unclosed ring.
     */
    public void checkLimits(final Polygon polygonEntry) {
        this.checkLimit(polygonEntry.getExteriorRing());
        if (this.hasError()) {
            return;
        }
        for (int i = 0; i < holesOf(polygonEntry).length; ++i) {
            this.checkLimit(holesOf(polygonEntry)[i]);
            if (this.hasError()) {
                return;
            }
        }
    }

    /**
     * Requires four distinct consecutive points in the shell and in every hole, skipping empty
     * rings, and stops at the first ring that falls short.
     */
    public void checkCounts(final Polygon polygonEntry) {
        if (!polygonEntry.getExteriorRing().isEmpty()) {
            this.checkCount(polygonEntry.getExteriorRing(), 4);
        }
        if (this.hasError()) {
            return;
        }
        for (int i = 0; i < holesOf(polygonEntry).length; ++i) {
            if (!holesOf(polygonEntry)[i].isEmpty()) {
                this.checkCount(holesOf(polygonEntry)[i], 4);
            }
            if (this.hasError()) {
                return;
            }
        }
    }

    @Override
    public Task then(final Object o) {
        // Type 4: a null snapshot completes at once with null; otherwise it initialises the
        // store's crash controller, sends its reports on the controller's worker and marks
        // reportsSent done, using trySetResult so an already completed source is left as it is
        // instead of throwing.
        switch (this.type) {
            case 4: {
                final CodeSnapshot codeSnapshot = (CodeSnapshot)o;
                final AreaRepository areaRepository = (AreaRepository)this.payload;
                Task task;
                if (codeSnapshot == null) {
                    task = Tasks.forResult(null);
                }
                else {
                    final CrashController crashController = (CrashController)areaRepository.store;
                    final ExecutorHolder executorHolder = CrashController.executorHolder;
                    crashController.init();
                    crashController.reportSender.send(null, (TaskRunner)crashController.worker.primary);
                    crashController.reportsSent.trySetResult(null);
                    task = Tasks.forResult(null);
                }
                return task;
            }
            default: {
                // Every other type turns an AtomicReference payload into a task: its current
                // response as the result, or, when it holds null, a failed task with an
                // ApiException carrying Status.RESULT_INTERNAL_ERROR.
                final Api api = zay.k;
                final AtomicReference reference = (AtomicReference)this.payload;
                return reference.get() != null ? Tasks.forResult((ModuleInstallResponse)reference.get())
                        : Tasks.forException(new ApiException(Status.RESULT_INTERNAL_ERROR));
            }
        }
    }

    /**
     * True when ResourceCache.read returns without throwing; a file that cannot be opened or any
     * read exception gives false, and try-with-resources closes the stream either way.
     */
    public boolean canRead(final File file) {
        try {
            try (FileInputStream fileInputStream = new FileInputStream(file)) {
                ResourceCache.read(fileInputStream);
            }
            return true;
        }
        catch (Exception ex) {
            return false;
        }
    }

    /**
     * Sums the rises and, separately, the falls between consecutive entries from the lower index
     * to the higher. Entries given in reverse are swapped first, and the two sums are then
     * returned swapped too, so the pair stays ascent then descent in the direction from entry to
     * entry2.
     */
    public Pair getAscentDescent(final LineDataSet set, Entry entry, Entry entry2) {
        int anInt = set.getEntryIndex(entry);
        int anInt2 = set.getEntryIndex(entry2);
        final boolean b = anInt > anInt2;
        if (b) {
            final int n = anInt2;
            anInt2 = anInt;
            anInt = n;
            entry = entry2;
        }
        double a = 0.0;
        double a2 = 0.0;
        // Example: y values 100, 120, 110 at indexes 0 to 2 give a rise of 20 and a fall of -10,
        // returned as (20, 10); the reversed call returns (10, 20).
        while (++anInt <= anInt2) {
            entry2 = set.getEntryForIndex(anInt);
            a += (double)Math.max(0.0f, entry2.getY() - entry.getY());
            a2 += (double)Math.min(0.0f, entry2.getY() - entry.getY());
            entry = entry2;
        }
        double n2;
        // With the imperial preference set, both sums are divided by 3.28084, so 20 becomes about
        // 6.10.
        if (((AreaRepository)this.payload).getBoolean(R.string.preference_imperial_units, false)) {
            // feet per metre
            n2 = 3.28084;
        }
        else {
            n2 = 1.0;
        }
        if (b) {
            return Pair.create(Math.abs(a2) / n2, a / n2);
        }
        return Pair.create(a / n2, Math.abs(a2) / n2);
    }

    /**
     * Reads the file with ResourceCache.read and returns a pair of lists: one LatLngEle per track
     * point in file order, and one Marker per waypoint. Elevation comes from extension 2 and a
     * timestamp is added when present; a waypoint's name comes from extension 6.
     */
    public Pair parseTrack(final File file) throws IOException {
        try (FileInputStream fileInputStream = new FileInputStream(file)) {
            final TrackFile trackFile = ResourceCache.read(fileInputStream);
            final ArrayList<LatLngEle> list = new ArrayList<>();
            final Iterator iterator = Collections.unmodifiableList(trackFile.trackPoints).iterator();
            while (iterator.hasNext()) {
                final TrackPoint trackPoint = (TrackPoint)iterator.next();
                // positions are stored in semicircles
                final LatLng latLng = new LatLng(trackPoint.getInt(0).intValue() / 1.1930465E7, trackPoint.getInt(1).intValue() / 1.1930465E7);
                final LatLngEle obj = new LatLngEle();
                obj.setLatLng(latLng);
                Float value = null;
                final ExtensionSet extension = trackPoint.getExtension(2);
                if (extension != null) {
                    final ExtensionField field = extension.findField(65535);
                    Object f;
                    if ((field == null || field.appliesTo(trackPoint)) && (f = extension.getValue(extension.findField(65535))) != null) {
                        value = (float)((Number)f).doubleValue();
                    }
                }
                // Elevation is set only when the extension yields a value; otherwise it stays
                // unset.
                if (value != null) {
                    Float value2 = null;
                    final ExtensionSet extension2 = trackPoint.getExtension(2);
                    if (extension2 != null) {
                        final ExtensionField field2 = extension2.findField(65535);
                        if (field2 == null || field2.appliesTo(trackPoint)) {
                            final Object f2 = extension2.getValue(extension2.findField(65535));
                            if (f2 != null) {
                                value2 = (float)((Number)f2).doubleValue();
                            }
                        }
                    }
                    obj.setElevation((double)value2);
                }
                if (trackPoint.getTimestamp() != null) {
                    final Timestamp timestamp = trackPoint.getTimestamp();
                    timestamp.getClass();
                    final long round = Math.round(0.0);
                    // timestamps count seconds from 1989-12-31 00:00 UTC
                    obj.setDatetime(new Date(timestamp.seconds * 1000L + round + 631065600000L));
                }
                list.add(obj);
            }
            final ArrayList<Marker> list2 = new ArrayList<>();
            final Iterator iterator2 = Collections.unmodifiableList(trackFile.waypoints).iterator();
            while (iterator2.hasNext()) {
                final RecordBase waypoint = (Waypoint)iterator2.next();
                final Marker marker = new Marker();
                marker.setLatitude(waypoint.getInt(2).intValue() / 1.1930465E7);
                marker.setLongitude(waypoint.getInt(3).intValue() / 1.1930465E7);
                final AreaRepository areaRepository = (AreaRepository)this.payload;
                final ExtensionSet extension3 = waypoint.getExtension(6);
                String s = null;
                if (extension3 != null) {
                    final ExtensionField field3 = extension3.findField(65535);
                    if (field3 == null || field3.appliesTo(waypoint)) {
                        final ExtensionField field4 = extension3.findField(65535);
                        final Object value3 = extension3.getValue(field4);
                        final int index = field4 == null ? extension3.defaultIndex() : field4.index;
                        // The name is kept only when the value is non-null and differs from the
                        // ValueNames.NAMES entry at the field's index, or at the default index
                        // when there is no field.
                        if (value3 != null && !ValueNames.NAMES.get(index).equals(value3)) {
                            s = value3.toString();
                        }
                    }
                }
                areaRepository.getClass();
                // s may still be null here; toDisplayName receives it as it is.
                marker.setName(AreaRepository.toDisplayName(s));
                list2.add(marker);
            }
            return new Pair<>(list, list2);
        }
    }

    /**
     * Returns the Integer payload; when it is null it logs that the property named by
     * configEncoder must be set first and returns null. A null configEncoder throws
     * NullPointerException at getClass.
     */
    public Object getValue(final Object o, final KProperty configEncoder) {
        configEncoder.getClass();
        final Integer n = (Integer)this.payload;
        if (n != null) {
            return n;
        }
        NullabilityLog.logMissing("Property ", configEncoder.getName(), " should be initialized before get.");
        return null;
    }

    /**
     * Initial bearing from latLng to latLng2 in degrees, taken from array[1] of distanceBetween
     * and folded into 0 to 360, so -90 becomes 270 and 45 stays 45. A null second point gives 0.
     */
    public static double bearing(final LatLng latLng, final LatLng latLng2) {
        if (latLng2 == null) {
            return 0.0;
        }
        final float[] array = new float[2];
        Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, array);
        return (array[1] + 360.0f) % 360.0f;
    }

    /**
     * Surface distance in metres from array[0] of distanceBetween; 0 when either point is null.
     */
    public static double distanceMeters(final LatLng latLng, final LatLng latLng2) {
        if (latLng != null && latLng2 != null) {
            final float[] array = new float[1];
            Location.distanceBetween(latLng.latitude, latLng.longitude, latLng2.latitude, latLng2.longitude, array);
            return array[0];
        }
        return 0.0;
    }

    /**
     * Copies each marker's position and elevation into a LatLngEle and defers to
     * distanceWithElevation with elevation turned on; 0 when either marker is null.
     */
    public static double distance3d(final Marker marker, final Marker marker2) {
        if (marker != null && marker2 != null) {
            final LatLngEle latLngEle = new LatLngEle();
            latLngEle.setLatLng(new LatLng(marker.getLatitude(), marker.getLongitude()));
            latLngEle.setElevation(marker.getElevation());
            final LatLngEle latLngEle2 = new LatLngEle();
            latLngEle2.setLatLng(new LatLng(marker2.getLatitude(), marker2.getLongitude()));
            latLngEle2.setElevation(marker2.getElevation());
            return distanceWithElevation(latLngEle, latLngEle2, true);
        }
        return 0.0;
    }

    /**
     * Surface distance, widened by the height difference as a hypotenuse when b is true and both
     * elevations are present and non-zero. Example: 300 m apart at elevations 100 and 500 gives
     * the square root of 400 squared plus 300 squared, 500; an elevation of exactly 0 counts as
     * missing, so that case returns 300.
     */
    public static double distanceWithElevation(final LatLngEle latLngEle, final LatLngEle latLngEle2, final boolean b) {
        if (latLngEle == null || latLngEle2 == null) {
            return 0.0;
        }
        final float[] array = new float[1];
        Location.distanceBetween(latLngEle.getLatLng().latitude, latLngEle.getLatLng().longitude, latLngEle2.getLatLng().latitude, latLngEle2.getLatLng().longitude, array);
        if (!b || latLngEle.getElevation() == null || latLngEle.getElevation() == 0.0 || latLngEle2.getElevation() == null || latLngEle2.getElevation() == 0.0) {
            return array[0];
        }
        return Math.sqrt(Math.pow(Math.abs(latLngEle.getElevation() - latLngEle2.getElevation()), 2.0) + Math.pow(array[0], 2.0));
    }

    /**
     * Reads the MaterialCalendarItem style: indexes 0, 2, 1 and 3 become the rect's left, top,
     * right and bottom, 4, 9 and 7 the three colour lists, 8 the size, and 5 and 6 the shape
     * appearance resources. A styleResId of 0 throws IllegalArgumentException.
     */
    public static ValueHolder fromStyleResource(final Context context, final int n) {
        Preconditions.checkArgument(n != 0, "Cannot create a CalendarItemStyle with a styleResId of 0");
        final TypedArray obtainStyledAttributes = context.obtainStyledAttributes(n, com.google.android.material.R.styleable.MaterialCalendarItem);
        final Rect rect = new Rect(obtainStyledAttributes.getDimensionPixelOffset(0, 0), obtainStyledAttributes.getDimensionPixelOffset(2, 0), obtainStyledAttributes.getDimensionPixelOffset(1, 0), obtainStyledAttributes.getDimensionPixelOffset(3, 0));
        final ColorStateList colorList = MaterialResources.getColorStateList(context, obtainStyledAttributes, 4);
        final ColorStateList colorList2 = MaterialResources.getColorStateList(context, obtainStyledAttributes, 9);
        final ColorStateList colorList3 = MaterialResources.getColorStateList(context, obtainStyledAttributes, 7);
        final int dimensionPixelSize = obtainStyledAttributes.getDimensionPixelSize(8, 0);
        final ShapeAppearanceModel build = ShapeAppearanceModel.builder(context, obtainStyledAttributes.getResourceId(5, 0), obtainStyledAttributes.getResourceId(6, 0)).build();
        // Recycled only after every attribute has been read, since a recycled TypedArray must not
        // be used again.
        obtainStyledAttributes.recycle();
        return new ValueHolder(colorList, colorList2, colorList3, dimensionPixelSize, build, rect);
    }

    /** Type 14, a spatial index: keeps the item under its envelope. */
    public void insert(final org.locationtech.jts.geom.Envelope envelope, final Object item) {
        // The list is created on the first insert; entries keep insertion order, each pairing an
        // envelope with its item, and repeated items are kept.
        if (this.payload == null) {
            this.payload = new java.util.ArrayList<Object[]>();
        }
        ((java.util.ArrayList<Object[]>) this.payload).add(new Object[]{envelope, item});
    }
}
