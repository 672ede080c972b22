/*
 * Keeps a directory of track files plus one selected source file, reading routes (lists of
 * LatLngEle segments) and markers from the source on first request and caching them in
 * cachedRoutes and cachedTracks. Route helpers compute running distances, nearest points, bounds,
 * segment markers and elevation smoothing over those segment lists. findTrackPoint combines
 * getRoutes, getTracks and the distanceByPoint map, which this class reads but never assigns, so
 * it must be filled before that call. importTrack turns an external file into a .gpx file in
 * tracksDir, and deleting the source file calls the onSourceChanged hook with null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.track.model.TrackPoint;

public abstract class TrackFileManager {

    public AppServices storage;
    public MapDataManager gpxParser;
    public TaskCallbackAdapter gpxCodec;
    public MapDataManager kmlParser;
    public ValueHolder distanceCalculator;
    public ValueHolder gpxReader;
    public AreaRepository pairReader;
    public FileStorage2 fileStore;
    public AreaRepository preferences;
    public Context context;

    /**
     * Must match the whole name, for example "Segment 12 End"; groups 1 and 3 are kept and group 2
     * is replaced by renumberSegment.
     */
    public final Pattern segmentPattern = Pattern.compile("(Segment)\\s+(\\d+)\\s+(Start|End)");

    public File sourceFile;
    public File tracksDir;
    /**
     * Both caches stay null until getTracks or getRoutes first reads the source; a read that fails
     * is cached as an empty list too.
     */
    public List cachedTracks;
    public List cachedRoutes;
    /**
     * Maps route points to their running distance; findTrackPoint looks up the nearest route point
     * here.
     */
    public HashMap distanceByPoint;

    public abstract void onSourceChanged(File file);

    public final boolean hasSourceFile() {
        return this.sourceFile != null;
    }

    /**
     * listFiles yields null when tracksDir is missing or unreadable, which becomes an immutable
     * empty list; otherwise the entries accepted by TrackFileFilter come back in a new mutable
     * list.
     */
    public final List listTrackFiles() {
        File[] files = this.tracksDir.listFiles(new TrackFileFilter(this));

        if(files == null) {
            return Collections.EMPTY_LIST;
        }
        ArrayList result = new ArrayList(Arrays.asList(files));
        return result;
    }

    /**
     * Deletes each path depth first, since a directory must be emptied before File.delete can
     * remove it. For a plain file the hook runs first if it is the current source, and a sidecar
     * with ".meta" appended is removed, for example "walk.gpx.meta" beside "walk.gpx".
     */
    public final void deleteRecursive(HashSet paths) {
        Iterator iterator = paths.iterator();
        while(iterator.hasNext()) {
            File file = (File)iterator.next();

            if(file.isDirectory()) {
                File[] children = file.listFiles();

                if(children != null && children.length > 0) {
                    this.deleteRecursive(new HashSet(Arrays.asList(children)));
                }
            }
            else {
                if(file.equals(this.sourceFile)) {
                    this.onSourceChanged(null);
                }
                new File(file.getPath() + ".meta").delete();
            }
            file.delete();
        }
    }

    /**
     * Uses filesDir/tracks unless the external-areas preference is on and a second external files
     * directory exists; that second entry is secondary storage, and either entry may be null when
     * storage is unavailable. The finally block creates the chosen folder with mkdir, which makes
     * only the last path level, as a side effect of every call, including those from
     * listSubdirectories.
     */
    public final File getTracksDirectory() {
        File target = new File(this.context.getFilesDir(), "tracks");

        try {
            if(this.preferences.getBoolean(R.string.preference_areas_external, false)) {
                File[] dirs = this.context.getExternalFilesDirs(null);

                if(dirs.length > 1 && dirs[0] != null && dirs[1] != null) {
                    target = new File(dirs[1], "tracks");
                }
            }
            return target;
        }
        finally {
            if(!target.exists()) {
                target.mkdir();
            }
        }
    }


    /**
     * Null restores the default directory; any other folder is created with its missing parents
     * before being used.
     */
    public final void setTracksDir(File f) {
        if(f == null) {
            this.tracksDir = this.getTracksDirectory();
        }
        else {
            if(!f.exists()) {
                f.mkdirs();
            }
            this.tracksDir = f;
        }
    }


    /**
     * Reads the source archive only when nothing is cached; a missing source or failed read stores
     * the empty list, so later calls do not retry until cachedRoutes is set back to null.
     */
    public final List getRoutes() {
        List list = this.cachedRoutes;
        if(list == null) {
            list = this.readZipTracks(this.sourceFile);
            this.cachedRoutes = list;
        }
        return list;
    }

    /**
     * Returns the segments gpxCodec parses from the zip stream, or an empty list when the file is
     * null, the parser returns null or any Exception occurs; an Error is rethrown by the inner
     * catch and is not caught by the outer one.
     */
    public final List readZipTracks(File file) {
        if(file == null) {
            return Collections.EMPTY_LIST;
        }
        try {
            this.fileStore.getClass();
            ZipInputStream stream = FileStorage2.openZipStream(file);

            try {
                List tracks = this.gpxCodec.parseTrack(stream);
                if(tracks == null) {
                    tracks = Collections.EMPTY_LIST;
                }

                stream.close();
                return tracks;
            }
            catch(Throwable e) {
                // Closes the stream on failure too; a failure while closing is attached to the
                // first one instead of hiding it.
                try {
                    stream.close();
                }
                catch(Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }

                throw e;
            }

        }
        catch(Exception ex) {
            ex.getMessage();
            return Collections.EMPTY_LIST;
        }
    }
    /**
     * Renames only markers whose whole name matches segmentPattern, so "Segment 2 End" with
     * segmentNumber 5 becomes "Segment 5 End", runs of spaces collapse to one, and "segment 2 end"
     * or a null name stays unchanged.
     */
    public final void renumberSegment(Marker marker, int segmentNumber) {
        String name = marker.getName() == null ? "" : marker.getName();
        Matcher matcher = this.segmentPattern.matcher(name);

        if(matcher.matches()) {
            marker.setName(matcher.group(1) + " " + segmentNumber + " " + matcher.group(3));
        }
    }

    /**
     * Removes through the iterator so the list can shrink during the walk without
     * ConcurrentModificationException; the list must be modifiable.
     */
    public static void removeEmptyLists(List data) {
        Iterator iterator = data.iterator();
        while(iterator.hasNext()) {
            if(((List)iterator.next()).isEmpty()) {
                iterator.remove();
            }
        }
    }

    /**
     * The running total continues across segments, so the gap from one segment's last point to the
     * next segment's first point is counted. For A, B in one segment and C in the next: A maps to
     * 0, B to d(A,B), C to d(A,B)+d(B,C). A point key seen twice keeps the later total.
     */
    public final HashMap cumulativeDistances(List routes) {
        HashMap distances = new HashMap();
        double total = 0.0;

        Iterator routeIter = routes.iterator();
        LatLngEle prev = null;

        while(routeIter.hasNext()) {
            Iterator pointIter = ((List)routeIter.next()).iterator();

            while(pointIter.hasNext()) {
                Object point = pointIter.next();
                LatLngEle current = (LatLngEle) point;
                if(prev == null) {
                    distances.put(current, 0.0);
                }
                else {
                    this.distanceCalculator.getClass();
                    total = ValueHolder.distanceWithElevation(prev, current, true) + total;
                    distances.put(current, total);
                }
                prev = current;
            }
        }
        return distances;
    }

    /**
     * Same caching as getRoutes, but for the markers parsed from the source file.
     */
    public final List getTracks() {
        List tracks = this.cachedTracks;
        if(tracks == null) {
            tracks = this.readGpxTracks(this.sourceFile);
            this.cachedTracks = tracks;
        }
        return tracks;
    }

    /**
     * Same stream handling as readZipTracks, except that gpxParser.parseMarkers supplies the list;
     * findTrackPoint casts its entries to Marker.
     */
    public final List readGpxTracks(File file) {
        if(file == null) {
            return Collections.EMPTY_LIST;
        }
        try {
            this.fileStore.getClass();
            InputStream stream = FileStorage2.openZipStream(file);

            try {
                List tracks = this.gpxParser.parseMarkers(stream);
                if(tracks == null) {
                    tracks = Collections.EMPTY_LIST;
                }

                stream.close();
                return tracks;
            }
            catch(Throwable e) {
                try {
                    stream.close();
                }
                catch(Throwable suppressed) {
                    e.addSuppressed(suppressed);
                }

                throw e;
            }
        }
        catch(Exception ex) {
            ex.getMessage();
            return Collections.EMPTY_LIST;
        }
    }

    /**
     * Copies position and elevation from the point and makes the marker visible; the name is used
     * as given.
     */
    public static Marker createMarker(LatLngEle point, String name) {
        Marker marker = new Marker();
        marker.setLatitude(point.getLatLng().latitude);
        marker.setLongitude(point.getLatLng().longitude);
        marker.setName(name);
        marker.setVisible(true);
        marker.setElevation(point.getElevation());
        return marker;
    }

    /**
     * Numbers segments from 1, counting only non-empty ones, so an empty segment between two
     * others leaves no gap in the labels. Each segment yields a start marker at its first point
     * and an end marker from ListElementUtils.fromEnd(1, ...); when both markers have equal keys
     * only the start is added.
     */
    public final ArrayList createWaypointMarkers(List routes) {
        ArrayList markers = new ArrayList();
        int segment = 1;
        Iterator routeIter = routes.iterator();

        while(routeIter.hasNext()) {
            List segmentPoints = (List)routeIter.next();

            if(!segmentPoints.isEmpty()) {
                LatLngEle start = (LatLngEle) segmentPoints.get(0);


                Marker startMarker = createMarker(start, this.context.getString(R.string.segment_start, Integer.valueOf(segment)));
                LatLngEle end = (LatLngEle) ListElementUtils.fromEnd(1, segmentPoints);

                int nextSegment = segment + 1;
                Context ctx = this.context;

                Marker endMarker = createMarker(end, ctx.getString(R.string.segment_end, Integer.valueOf(segment)));
                markers.add(startMarker);
                if(!startMarker.getKey().equals(endMarker.getKey())) {
                    markers.add(endMarker);
                }
                segment = nextSegment;
            }
        }

        return markers;
    }

    /**
     * Finds the route point nearest to target, reads its running distance from distanceByPoint,
     * and looks for target among getTracks by comparing latitude and longitude rounded to six
     * decimals plus name and notes. Locale.ENGLISH fixes the decimal point so both keys format
     * alike on any device locale. The result holds the 1-based position of the first match (entry
     * 0 gives 1) or null when none matches, the running distance, and the distance from target to
     * that nearest point.
     */
    public final TrackPoint findTrackPoint(Marker target) {
        Pair nearest = !this.hasSourceFile() ? null : this.findNearest(this.getRoutes(), target);
        Double distance = (Double)this.distanceByPoint.get(nearest.first);
        List tracks = this.getTracks();
        Integer index = null;

        for(int i = 0; i < tracks.size(); ++i) {
            Marker candidate = (Marker)tracks.get(i);
            boolean matched = false;
            try {
                String candidateKey = String.format(
                        Locale.ENGLISH,
                        "%.6f|%.6f|%s|%s",
                        candidate.getLatitude(),
                        candidate.getLongitude(),
                        candidate.getName(),
                        candidate.getNotes());

                String targetKey = String.format(
                        Locale.ENGLISH,
                        "%.6f|%.6f|%s|%s",
                        target.getLatitude(),
                        target.getLongitude(),
                        target.getName(),
                        target.getNotes());

                matched = candidateKey.equals(targetKey);
            }
            catch(Exception error) {
                error.getMessage();
            }

            if(matched) {
                index = i + 1;
                break;
            }
        }

        return new TrackPoint(index, distance, (Double)nearest.second);
    }

    /**
     * Scans every point of every segment; the strict comparison keeps the first of equally near
     * points. With no points the pair is (null, Double.MAX_VALUE).
     */
    public final Pair findNearest(List routes, Marker marker) {
        LatLng latLng = new LatLng(marker.getLatitude(), marker.getLongitude());
        double shortestDistance = Double.MAX_VALUE;
        LatLngEle nearestPoint = null;

        Iterator routeIter = routes.iterator();

        while(routeIter.hasNext()) {
            Iterator pointIter = ((List)routeIter.next()).iterator();

            while(pointIter.hasNext()) {
                LatLngEle current = (LatLngEle)pointIter.next();

                this.distanceCalculator.getClass();
                double distance = ValueHolder.distanceMeters(current.getLatLng(), latLng);
                if(distance < shortestDistance) {
                    shortestDistance = distance;
                    nearestPoint = current;
                }
            }
        }

        return new Pair(nearestPoint, shortestDistance);
    }

    /**
     * Copies the URI into a local file and picks the conversion in order: a track gpxReader can
     * read, then an archive, then GeoJSON lines, else a plain copy. The target name drops the last
     * extension and appends .gpx, so "walk.kml" gives "walk.gpx" and "a.b.zip" gives "a.b.gpx".
     * Returns null without writing when that target already exists.
     */
    public final File importTrack(Uri uri, String originalName) throws IOException {
        File file = this.fileStore.toFile(uri);

        try {
            boolean success = this.gpxReader.canRead(file);
            boolean isArchive = false;
            if(!success) {
                this.fileStore.getClass();
                isArchive = FileStorage2.isArchive(file);
            }
            String yearStripped = originalName.replaceAll("\\.[^.]+$", "");
            File targetFile = new File(this.tracksDir,yearStripped + ".gpx");

            // Canonical paths catch names such as "../x.kml" that would land outside tracksDir,
            // which are refused with an IOException before anything is written.
            if(!isWithinDirectory(this.tracksDir, targetFile)) {
                throw new IOException("Invalid track file name: " + originalName);
            }

            if(targetFile.exists()) {
                return null;
            }
            else {
                if(success) {
                    // The single-track reader yields one segment in first, so it is wrapped in a
                    // one-element list for buildDescription; the archive reader's first is already
                    // a list of segments.
                    Pair pair = this.gpxReader.parseTrack(file);
                    String gpxText = this.gpxCodec.buildDescription(
                            Collections.singletonList((List)pair.first),
                            (List)pair.second);
                    ByteArrayInputStream stream = new ByteArrayInputStream(
                            gpxText.getBytes(StandardCharsets.UTF_8));

                    this.fileStore.getClass();
                    FileStorage2.write(targetFile, stream);
                }
                else {
                    if(isArchive) {
                        Pair pair = this.pairReader.readTrack(file);
                        String gpxText = this.gpxCodec.buildDescription(
                                (List)pair.first,
                                (List)pair.second);
                        ByteArrayInputStream stream = new ByteArrayInputStream(
                                gpxText.getBytes(StandardCharsets.UTF_8));

                        this.fileStore.getClass();
                        FileStorage2.write(targetFile, stream);
                    }
                    else {
                        // GeoJSON lines, which the importer hands on as tracks, are re-encoded as
                        // a GPX track; anything else is copied as is.
                        List geoJsonRoutes = readGeoJsonRoutes(file);
                        this.fileStore.getClass();
                        // An empty result, meaning GeoJSON without line geometry, falls through to
                        // the plain copy just like null.
                        if (geoJsonRoutes != null && !geoJsonRoutes.isEmpty()) {
                            String gpxText = this.gpxCodec.buildDescription(geoJsonRoutes, new ArrayList());
                            FileStorage2.write(targetFile, new ByteArrayInputStream(gpxText.getBytes(StandardCharsets.UTF_8)));
                        } else {
                            FileStorage2.write(targetFile, new FileInputStream(file));
                        }
                    }
                }
                return targetFile;
            }
        }
        finally {
            // The local copy from toFile is deleted on every exit, including a thrown exception
            // and the null return.
            file.delete();
        }
    }



    /**
     * The lines of a GeoJSON file as track segments (x longitude, y latitude, z elevation when
     * given), in document order. Null when the file is not GeoJSON.
     */
    public static List readGeoJsonRoutes(File file) {
        // Any failure while opening or parsing gives null, so importTrack treats the file as not
        // GeoJSON; try-with-resources closes the reader either way.
        try (java.io.Reader reader = new java.io.InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            ArrayList routes = new ArrayList();
            addGeoJsonLines(GeoJsonParser.parse(reader), routes);
            return routes;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    /**
     * LineStrings become segments in document order; GeometryCollection subtypes such as
     * MultiLineString are unpacked recursively so each part line is its own segment, while points
     * and polygons add nothing.
     */
    private static void addGeoJsonLines(org.locationtech.jts.geom.Geometry geometry, List routes) {
        if (geometry instanceof org.locationtech.jts.geom.LineString) {
            ArrayList segment = new ArrayList();
            for (org.locationtech.jts.geom.Coordinate coordinate : geometry.getCoordinates()) {
                LatLngEle point = new LatLngEle();
                // GeoJSON stores x as longitude and y as latitude, while LatLng takes latitude
                // first.
                point.setLatLng(new LatLng(coordinate.y, coordinate.x));
                // JTS leaves z as NaN when a position has no elevation, and then the point's
                // elevation is left unset.
                if (!Double.isNaN(coordinate.getZ())) {
                    point.setElevation(coordinate.getZ());
                }
                segment.add(point);
            }
            routes.add(segment);
        } else if (geometry instanceof org.locationtech.jts.geom.GeometryCollection) {
            for (int i = 0; i < geometry.getNumGeometries(); i++) {
                addGeoJsonLines(geometry.getGeometryN(i), routes);
            }
        }
    }

    /**
     * Resolves "..", "." and symbolic links before comparing. The separator appended to base stops
     * a sibling such as /data/tracks2/a.gpx from passing for base /data/tracks, and a file equal
     * to dir itself is rejected.
     */
    private static boolean isWithinDirectory(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return path.startsWith(prefix);
    }

    /**
     * Returns null for null routes or routes with no points, because LatLngBounds.Builder.build
     * throws IllegalStateException when nothing was included.
     */
    public static LatLngBounds boundsOf(List routes) {
        if(routes != null) {
            boolean hasPoints = false;
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Iterator routeIter = routes.iterator();
            while(routeIter.hasNext()) {
                Iterator pointIter = ((List)routeIter.next()).iterator();
                while(pointIter.hasNext()) {
                    LatLngEle current = (LatLngEle)pointIter.next();
                    builder.include(current.getLatLng());
                    hasPoints = true;
                }
            }
            if(hasPoints) {
                return builder.build();
            }
        }
        return null;
    }

    // Returns null if a route end point has no matching marker.
    public static List unmatchedMarkers(List markers, List routes) {
        if(routes == null || routes.isEmpty()) {
            return null;
        }
        else if(markers == null) {
            return Collections.EMPTY_LIST;
        }
        else {
            // Markers are keyed by exact position, so two markers at the same LatLng keep only the
            // later one. Each route end then removes its own marker; a route whose first and last
            // points share one position finds nothing on the second removal and gives null.
            HashMap remaining = new HashMap();
            Iterator iterator = markers.iterator();

            while(iterator.hasNext()) {
                Marker marker = (Marker)iterator.next();
                remaining.put(new LatLng(marker.getLatitude(), marker.getLongitude()), marker);
            }
            iterator = routes.iterator();

            while(iterator.hasNext()) {
                List route = (List)iterator.next();

                // Empty routes pass, one-point routes need only their start, and longer routes
                // need both ends matched; the && short-circuits so the end is removed only after
                // the start matched.
                if(route.isEmpty() ||
                        remaining.remove(((LatLngEle)route.get(0)).getLatLng()) != null &&
                        (route.size() <= 1 || remaining.remove(((LatLngEle)ListElementUtils.fromEnd(1, route)).getLatLng()) != null)) {
                    continue;
                }

                return null;
            }

            // Whatever no route end consumed is returned in HashMap order, not input order.
            ArrayList result = new ArrayList(remaining.values());
            return result;
        }
    }

    /**
     * Keys each marker by the running distance of its nearest route point, then sorts with
     * SortComparator mode 2 over that map. Any exception is swallowed, leaving the markers as they
     * were if it happens before the sort.
     */
    public final void sortMarkersByDistance(List markers, List routes) {
        try {
            HashMap distanceByMarker = this.cumulativeDistances(routes);
            HashMap result = new HashMap();

            Marker marker;
            // The put in the loop update runs after each marker is read in the body.
            for(Iterator markerIter = markers.iterator(); markerIter.hasNext(); result.put(marker, (Double)distanceByMarker.get(this.findNearest(routes, marker).first))) {
                marker = (Marker)markerIter.next();
            }
            Collections.sort(markers, new SortComparator(2, result));
        }
        catch(Exception error) {
            error.getMessage();
        }
    }

    // Moving average of elevations over an odd window of up to 11 points, mirrored at the ends.
    public static void smoothElevations(List routes) {
        // The window is min(11, size) made odd, and a route is skipped unless the window is at
        // least 3 and smaller than its size: a 6-point route uses 5 and a 12-point one uses 11,
        // while routes of 3, 5 or 11 points stay unchanged.
        Iterator routeIter = routes.iterator();

        while(true) {
            int index;
            List route;
            int routeLength;
            int window;
            do {
                if(!routeIter.hasNext()) {
                    return;
                }
                route = (List)routeIter.next();
                routeLength = route.size();
                window = Math.min(11, routeLength);
                if(window % 2 == 0) {
                    --window;
                }
                index = 0;
            } while(window >= routeLength || window < 3);

            int radius = window / 2;

            while(index < routeLength) {
                double sum = 0.0;
                for(int offset = -radius; offset <= radius; offset++) {
                    int sampleIndex = index + offset;
                    // Mirrors without repeating the edge: index -1 reads 1, and for 6 points index
                    // 6 reads 4 and index 7 reads 3.
                    if(sampleIndex < 0) {
                        sampleIndex = -sampleIndex;
                    }
                    if(sampleIndex >= routeLength) {
                        sampleIndex = 2 * routeLength - sampleIndex - 2;
                    }
                    LatLngEle point = (LatLngEle)route.get(sampleIndex);

                    double elevation = 0.0;
                    // A missing point or elevation adds 0 but still counts toward the divisor.
                    if(point != null && point.getElevation() != null) {
                        elevation = point.getElevation();
                    }
                    sum += elevation;
                }

                ((LatLngEle)route.get(index)).setElevation(Double.valueOf(sum / window));
                // Each point is overwritten before the next one is averaged, so later windows read
                // already smoothed values for the points before them.
                ++index;

            }
        }
    }

    /**
     * Keeps only directories among the track files, sorted by SortComparator mode 3, which needs
     * this object to be a TrackFileStore or the cast fails. When tracksDir is not the default
     * directory, its parent is placed first.
     */
    public final ArrayList listSubdirectories() {
        List files = this.listTrackFiles();
        ArrayList dirs = new ArrayList();
        Iterator iterator = files.iterator();

        while(iterator.hasNext()) {
            File file = (File)iterator.next();

            if(file.isDirectory()) {
                dirs.add(file);
            }
        }
        Collections.sort(dirs, new SortComparator(3, (TrackFileStore)this));
        if(!this.getTracksDirectory().equals(this.tracksDir)) {
            dirs.add(0, this.tracksDir.getParentFile());
        }
        return dirs;
    }
}
