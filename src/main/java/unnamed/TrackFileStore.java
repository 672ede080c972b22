/*
 * Keeps the track files of a tracks directory, plus a cache for the active file: its routes, its
 * tracks and a table of cumulative distances. Saving, importing, renaming and merging each end in
 * writeFile. writeFile writes the content to a sibling .part file, renames it over the target, and
 * refreshes the cache when the target is the active file. Outcomes are reported by posting event
 * types to the storage object, not by return values. One shared instance is built by getInstance,
 * which wires its collaborators from the application context.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.zip.ZipInputStream;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class TrackFileStore extends TrackFileManager {
    /**
     * Runs under the store's lock, like writeFile, so a switch cannot interleave with a write.
     * Both caches are cleared before getTracks and getRoutes run. The distance table is built from
     * cachedRoutes and so is computed after getRoutes. A null source leaves the caches cleared and
     * posts no event.
     */
    public static void setActiveFile(TrackFileStore store, File source) {
        synchronized (store) {
            store.sourceFile = source;
            store.cachedTracks = null;
            store.cachedRoutes = null;
            if (source != null) {
                store.storage.post(TrackEventType.PREPARING);
                store.getTracks();
                store.getRoutes();
                store.distanceByPoint = store.cumulativeDistances(store.cachedRoutes);
                store.storage.post(TrackEventType.READY);
            }
        }
    }

    @Override
    public final void onSourceChanged(final File file) {
        // The work for the new file is handed to the background executor, so this call returns
        // before anything is loaded.
        BackgroundExecutor.execute(new ImportTask(9, this, file));
    }

    public final void save(File sourceFile, List<Marker> sourceWaypoints) {
        BackgroundExecutor.assertOnBackground();
        try {
            // The second list is read back from the file itself, so only the first list is taken
            // from the caller.
            List<Marker> waypoints = readGpxTracks(sourceFile);
            writeFile(sourceFile, sourceWaypoints, waypoints);
        } catch(Exception e) {}
    }

    public final void writeFile(File sourceFile, List<Marker> sourceWaypoints, List<Marker> waypoints) throws IOException {
        BackgroundExecutor.assertOnBackground();
        // Holding the store's lock makes the file on disk and the cache change together.
        synchronized(this) {
            try {
                // This runs on the same list that is later cached, so the cache matches what was
                // written.
                removeEmptyLists(sourceWaypoints);
                String content = gpxCodec.buildDescription(sourceWaypoints, waypoints);
                InputStream inStream = new ByteArrayInputStream(content.getBytes(StandardCharsets.UTF_8));
                // Written whole beside the file, then put in its place, so a failure keeps the prior version.
                File partial = new File(sourceFile.getPath() + ".part");
                FileStorage2.write(partial, inStream);
                // renameTo reports failure by returning false, so the failure is turned into an
                // IOException to reach the cleanup below.
                if(!partial.renameTo(sourceFile)) {
                    throw new IOException("Cannot replace " + sourceFile);
                }
                // Only a write to the active file refreshes the cache; writes to other files leave
                // it untouched.
                if(sourceFile.equals(this.sourceFile)) {
                    this.cachedRoutes = sourceWaypoints;
                    this.cachedTracks = waypoints;
                    this.distanceByPoint = cumulativeDistances(sourceWaypoints);
                }
            } catch(Exception e) {
                e.getMessage();
                // The error is recorded, the leftover .part file is deleted, and the exception is
                // rethrown so each caller posts its own event.
                kmlParser.recordException(e);
                // Do not leave a partially written file behind.
                if(sourceFile != null) {
                    new File(sourceFile.getPath() + ".part").delete();
                }
                throw e;
            }
        }
    }

    public static void saveTrack(TrackFileStore trackFileStore, ArrayList<Marker> waypoints, String name) {
        // If the list is empty after this step, nothing is written and no event is posted.
        removeEmptyLists(waypoints);
        if (!waypoints.isEmpty()) {
            try {
                File directory = trackFileStore.getTracksDirectory();
                // The sanitized name gets a .gpx suffix, and no check is made for an existing file
                // of that name.
                String fileName = FileStorage2.sanitize(name) + ".gpx";
                File file = new File(directory, fileName);
                trackFileStore.writeFile(file, waypoints, trackFileStore.createWaypointMarkers(waypoints));
                trackFileStore.storage.post(TrackEventType.SAVED);
            } catch(Exception e) {
                trackFileStore.storage.post(TrackEventType.ERROR);
            }
        }
    }

    public final void saveTrackDocument(DocTrack track, List<Marker> waypoints) {
        BackgroundExecutor.assertOnBackground();
        String fileName = FileStorage2.sanitize(track.getName()) + ".gpx";
        File file = new File(tracksDir, fileName);
        // An existing file keeps the second list read back from disk; a new file gets one built
        // from the given waypoints.
        List<Marker> markers = file.exists() ? readGpxTracks(file) : createWaypointMarkers(waypoints);
        try {
            writeFile(file, waypoints, markers);
        } catch(Exception e) {}
    }

    public static void importTrack(TrackFileStore trackFileStore, Uri location, String fileName) {
        // IMPORTING is posted first; the outcome is then posted as ERROR, ALREADY_EXISTS, INVALID
        // or IMPORTED.
        trackFileStore.storage.post(TrackEventType.IMPORTING);
        if (location == null) {
            trackFileStore.storage.post(TrackEventType.ERROR);
            return;
        }
        try {
            File trackFile = trackFileStore.importTrack(location, fileName);
            // A null result from the instance overload is reported as ALREADY_EXISTS and nothing
            // is parsed.
            if (trackFile == null) {
                trackFileStore.storage.post(TrackEventType.ALREADY_EXISTS);
                return;
            }
            try (ZipInputStream inputStream = FileStorage2.openZipStream(trackFile)) {
                List<Marker> routes = trackFileStore.gpxCodec.parseTrack(inputStream);
                if (routes == null) {
                    // A copied file that yields no routes, or only empty ones, is deleted before
                    // the event is posted.
                    trackFile.delete();
                    trackFileStore.storage.post(TrackEventType.ERROR);
                } else {
                    removeEmptyLists(routes);
                    if (routes.isEmpty()) {
                        trackFile.delete();
                        trackFileStore.storage.post(TrackEventType.INVALID);
                    } else {
                        // A second stream is opened for the marker parser rather than reusing the
                        // first.
                        try (InputStream wptInputStream = FileStorage2.openZipStream(trackFile)) {
                            List<Marker> waypoints = trackFileStore.gpxParser.parseMarkers(wptInputStream);
                            if (waypoints == null || waypoints.isEmpty()) {
                                // With no markers in the file, they are built from the routes.
                                // Otherwise the file's markers are passed to sortMarkersByDistance
                                // along with the routes.
                                waypoints = trackFileStore.createWaypointMarkers(routes);
                            } else {
                                trackFileStore.sortMarkersByDistance(waypoints, routes);
                            }
                            // The copied file is rewritten from the parsed and cleaned lists
                            // before IMPORTED is posted.
                            trackFileStore.writeFile(trackFile, routes, waypoints);
                            trackFileStore.storage.post(TrackEventType.IMPORTED);
                        }
                    }
                }
            }
        } catch(Exception e) {
            e.getMessage();
            trackFileStore.storage.post(TrackEventType.ERROR);
        }
    }

    /**
     * Saves under a new name. With no source file, a new .gpx file goes in the tracks directory.
     * Otherwise the source is renamed within its own directory, keeping its suffix. isFallback
     * lets a new file become the active one only when none is set.
     */
    public static void saveFileAs(TrackFileStore trackFileStore, File sourceFile, String name, ArrayList<Marker> routes, ArrayList<Marker> tracks, boolean isFallback) {
        File destinationFile;
        try {
            File parentDirectory = sourceFile != null ? sourceFile.getParentFile() : trackFileStore.tracksDir;
            StringBuilder sb = new StringBuilder();
            sb.append(FileStorage2.sanitize(name));
            String suffix;
            if (sourceFile == null) {
                // A new track is a GPX file, as every track the store writes.
                suffix = ".gpx";
            } else {
                Matcher matcher = FileStorage2.SUFFIX_PATTERN.matcher(sourceFile.getName());
                // The suffix is group 1 of SUFFIX_PATTERN, or empty when there is no match; for
                // example, a name without a match stays without a suffix.
                suffix = matcher.find() ? matcher.group(1) : "";
            }
            sb.append(suffix);
            destinationFile = new File(parentDirectory, sb.toString());
            if (sourceFile == null) {
                // A new file may not clash with an existing one: a clash posts ALREADY_EXISTS and
                // nothing is written.
                if (!destinationFile.exists()) {
                    if (trackFileStore.sourceFile == null && isFallback) {
                        trackFileStore.sourceFile = destinationFile;
                    }
                    if (tracks.isEmpty()) {
                        tracks = trackFileStore.createWaypointMarkers(routes);
                    }
                } else {
                    trackFileStore.storage.post(TrackEventType.ALREADY_EXISTS);
                    return;
                }
            } else if (!sourceFile.equals(destinationFile)) {
                // Rename the existing file; give up if the new name is taken.
                File newFile = new File(sourceFile.getParent(),
                        destinationFile.getName().replaceAll("", ""));
                // The save stops with ALREADY_EXISTS if the target name exists or the rename
                // fails. If the renamed file was the active one, the active file follows it.
                if (newFile.exists() || !sourceFile.renameTo(newFile)) {
                    trackFileStore.storage.post(TrackEventType.ALREADY_EXISTS);
                    return;
                } else if (sourceFile.equals(trackFileStore.sourceFile)) {
                    trackFileStore.sourceFile = destinationFile;
                }
            }
            List<Marker> existingWaypoints = trackFileStore.readZipTracks(destinationFile);
            // When unmatchedMarkers returns a list, the tracks are rebuilt from the routes and
            // that list is appended. Otherwise the given tracks are passed to
            // sortMarkersByDistance.
            List<Marker> waypoints = unmatchedMarkers(tracks, existingWaypoints);
            if (waypoints != null) {
                tracks = trackFileStore.createWaypointMarkers(routes);
                tracks.addAll(waypoints);
            } else {
                trackFileStore.sortMarkersByDistance(tracks, routes);
            }
            trackFileStore.writeFile(destinationFile, routes, tracks);
            trackFileStore.storage.post(TrackEventType.SAVED);
        } catch(Exception e) {
            e.getMessage();
            // Any failure, including one rethrown by writeFile, is recorded and posted as ERROR.
            trackFileStore.kmlParser.recordException(e);
            trackFileStore.storage.post(TrackEventType.ERROR);
        }
    }

    public static void mergeTracks(TrackFileStore trackFileStore, ArrayList<File> files) {
        trackFileStore.storage.post(TrackEventType.MERGING);
        // At least two files are needed; with fewer, MERGE_ERROR is posted and nothing is read.
        if (files.size() < 2) {
            trackFileStore.storage.post(TrackEventType.MERGE_ERROR);
            return;
        }
        List<File> fileList = new ArrayList<File>(files);
        // Files are merged in the order SortComparator gives, not the order passed in, and the new
        // file's name is joined in that same order.
        Collections.sort(fileList, new SortComparator(4, trackFileStore));
        List<Marker> routes = new ArrayList<Marker>();
        List<Marker> waypoints = new ArrayList<Marker>();
        StringBuilder fileName = new StringBuilder();
        for(File file: fileList) {
            if (fileName.length() > 0) {
                fileName.append("");
            }
            fileName.append(trackFileStore.fileStore.getBaseName(file));
            List<Marker> zipWaypoints = trackFileStore.readZipTracks(file);
            waypoints.addAll(zipWaypoints);
            List<Marker> trackRoutes = trackFileStore.readGpxTracks(file);
            if(trackRoutes.size() > 1) {
                Marker start = trackRoutes.get(0);
                // For a file with more than one route, the first and last routes are renumbered
                // with the file's 1-based position in the sorted list; for example, the third file
                // gives 3.
                trackFileStore.renumberSegment(start, fileList.indexOf(file) + 1);
                Marker finish = (Marker) ListElementUtils.fromEnd(1, trackRoutes);
                trackFileStore.renumberSegment(finish, fileList.indexOf(file) + 1);
            }
            routes.addAll(trackRoutes);
        }
        try {
            File sourceFile = new File(trackFileStore.tracksDir, fileName + ".gpx");
            // If the joined name is taken, the current time in milliseconds is appended before the
            // .gpx suffix.
            if (sourceFile.exists()) {
                sourceFile = new File(trackFileStore.tracksDir, fileName + "" + System.currentTimeMillis() + ".gpx");
            }
            trackFileStore.writeFile(sourceFile, waypoints, routes);
            trackFileStore.storage.post(TrackEventType.MERGED);
        } catch(Exception e) {
            e.getMessage();
            trackFileStore.storage.post(TrackEventType.MERGE_ERROR);
        }
    }

    /**
     * Builds the shared store on the first call, wiring each collaborator from the application
     * context, and returns the same instance on later calls.
     */
    public static TrackFileStore getInstance(Context context) {
        if (sharedInstance == null) {
            // The current scope is cleared while the singletons are created and restored afterwards.
            ActivityScope savedScope = ActivityScope.current;
            // Each nested creation below repeats this save, clear and restore of
            // ActivityScope.current, so every level puts back the scope it found.
            ActivityScope.current = null;
            Context appContext = context.getApplicationContext();
            sharedInstance = new TrackFileStore();
            sharedInstance.preferences = AreaRepository.getInstance(appContext);
            sharedInstance.gpxParser = MapDataManager.getLocationInstance(appContext);
            // The codec is created only if no instance exists yet, along with the holder and cache
            // it needs when they are absent; later stores reuse it.
            if (TaskCallbackAdapter.instance == null) {
                ActivityScope savedCodecScope = ActivityScope.current;
                ActivityScope.current = null;
                Context codecContext = appContext.getApplicationContext();
                TaskCallbackAdapter codec = new TaskCallbackAdapter(0);
                TaskCallbackAdapter.instance = codec;
                if (ContextHolder.instance == null) {
                    ActivityScope savedHolderScope = ActivityScope.current;
                    ActivityScope.current = null;
                    Context holderContext = codecContext.getApplicationContext();
                    ContextHolder holder = new ContextHolder(0);
                    ContextHolder.instance = holder;
                    holder.source = AreaRepository.getInstance(holderContext);
                    holder.context = holderContext;
                    ActivityScope.current = savedHolderScope;
                }
                codec.payload = ContextHolder.instance;
                ResourceCache helper = ResourceCache.instance;
                if (helper == null) {
                    ActivityScope savedHelperScope = ActivityScope.current;
                    ActivityScope.current = null;
                    codecContext.getApplicationContext();
                    helper = ResourceCache.instance = new ResourceCache(14);
                    ActivityScope.current = savedHelperScope;
                }
                codec.holder = helper;
                ActivityScope.current = savedCodecScope;
            }
            sharedInstance.gpxCodec = TaskCallbackAdapter.instance;
            sharedInstance.storage = AppServices.getInstance(appContext);
            sharedInstance.kmlParser = MapDataManager.getMainInstance(appContext);
            sharedInstance.distanceCalculator = ValueHolder.getPrimary(appContext);
            sharedInstance.fileStore = FileStorage2.getInstance(appContext);
            sharedInstance.gpxReader = ValueHolder.getSecondary(appContext);
            sharedInstance.pairReader = AreaRepository.getInstance(appContext);
            sharedInstance.context = appContext;
            // The tracks directory is set only after every collaborator is assigned, and then the
            // caller's scope is restored.
            sharedInstance.setTracksDir(null);
            ActivityScope.current = savedScope;
        }
        return sharedInstance;
    }

    /**
     * Set once by getInstance and never cleared in this class.
     */
    public static TrackFileStore sharedInstance;
}
