/*
 * Stores the user's areas as WKB files in the areas directory and reports the outcome of each
 * static operation by posting ImportStatus values to the storage service instead of returning or
 * throwing. A lazily built singleton holds the app-context services those operations read, so
 * getInstance must run first. Areas arrive from a download tried against two services, from a
 * content URI, or as the convex hull of markers. Area files can be merged into one collection,
 * loaded as the current area, or written out as GeoJSON.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.area.model.Area;
import nz.co.lanmefen.topo.area.model.Metadata;

import com.google.android.gms.maps.MapsInitializer;

import org.locationtech.jts.geom.Geometry;
import org.locationtech.jts.geom.GeometryCollection;
import org.locationtech.jts.geom.GeometryFactory;
import org.locationtech.jts.geom.util.GeometryFixer;
import org.locationtech.jts.io.ParseException;
import org.locationtech.jts.io.WKBReader;
import org.locationtech.jts.io.WKBWriter;
import org.locationtech.jts.operation.valid.IsValidOp;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class AreaManager extends AreaFileManager {

    public static AreaManager instance;

    /**
     * Only the first call builds the manager, and it keeps the application context rather than the
     * one passed in. Later calls return the same instance and ignore their argument.
     */
    public static AreaManager getInstance(final Context context) {

        if (instance == null) {

            // No current scope is set while the manager and its services are built; the earlier
            // scope is put back at the end.
            final ActivityScope previousScope = ActivityScope.current;
            ActivityScope.current = null;

            final Context appContext = context.getApplicationContext();

            final AreaManager manager = new AreaManager();
            // load uses this flag to refuse a second load while one is running.
            manager.running = new AtomicBoolean();

            // The manager is published before its fields are filled, so a getInstance call made
            // while the services below are created returns this object, with those fields still
            // null, rather than building another.
            instance = manager;

            manager.storage = AppServices.getInstance(appContext);
            manager.fileWriter = FileStorage2.getInstance(appContext);

            MapsInitializer.initialize(appContext);

            manager.featureFlags = AreaRepository.getInstance(appContext);

            manager.context = appContext;

            ActivityScope.current = previousScope;
        }

        return instance;
    }

    /**
     * Statuses run FETCHING, IMPORTING, IMPORTED on success. The second service is tried only
     * after a non-success response from the first, and ERROR is posted when both fail or any step
     * throws.
     */
    public static void fetchDefault(AreaManager manager) {
        final File defaultFile = new File(manager.getAreasDir(), "DOC Open Hunting.wkb");

        if (defaultFile.exists()) {
            manager.storage.post(ImportStatus.ALREADY_EXISTS);
            return;
        }

        manager.storage.post(ImportStatus.FETCHING);

        final OkHttpClient client = new OkHttpClient();

        final Request mapServerRequest = new Request.Builder()
                .url("https://mapserver.doc.govt.nz/arcgis/rest/services/DTO/RecHunting/MapServer/0/query?where=1=1&outFields=*&returnGeometry=true&f=geojson")
                .get()
                .build();

        final Request featureServerRequest = new Request.Builder()
                .url("https://services1.arcgis.com/3JjYDyG3oajxU6HO/arcgis/rest/services/DOC_Recreational_Hunting_Permit_Areas/FeatureServer/0/query?where=1=1&outFields=*&returnGeometry=true&f=geojson")
                .get()
                .build();

        // execute() blocks until the response arrives, so this must run off the main thread.
        try (Response mapServerResponse = client.newCall(mapServerRequest).execute()) {

            if (mapServerResponse.isSuccessful()) {
                manager.storage.post(ImportStatus.IMPORTING);

                // The body is copied to a cache temp file (prefix hunting, default .tmp suffix)
                // because importArea reads from a File.
                final File tempFile = File.createTempFile(
                        "hunting"
                        , null
                        , manager.context.getCacheDir());

                FileStorage2.write(tempFile, mapServerResponse.body().byteStream());
                manager.importArea(tempFile, manager.fileWriter.getBaseName(defaultFile));

                manager.storage.post(ImportStatus.IMPORTED);
                return;
            }

            // Fall back to the second service while the first response is still open.
            try (Response featureServerResponse = client.newCall(featureServerRequest).execute()) {

                if (featureServerResponse.isSuccessful()) {
                    manager.storage.post(ImportStatus.IMPORTING);

                    final File tempFile = File.createTempFile(
                            "hunting"
                            , null
                            , manager.context.getCacheDir());

                    FileStorage2.write(tempFile, featureServerResponse.body().byteStream());
                    manager.importArea(tempFile, manager.fileWriter.getBaseName(defaultFile));

                    manager.storage.post(ImportStatus.IMPORTED);
                } else {
                    manager.storage.post(ImportStatus.ERROR);
                }
            }
        } catch (Exception e) {
            e.getMessage();
            manager.storage.post(ImportStatus.ERROR);
        }
    }

    /**
     * Fewer than three markers return with no status posted, since a polygon needs three points.
     * Otherwise the hull goes through GeoJSON into a JTS geometry and is saved as a timestamped
     * WKB file, so five markers give '<timestamp> (5 markers).wkb'.
     */
    public static void createFromMarkers(AreaManager manager, ArrayList data) {

        if (data.size() < 3) {
            return;
        }

        try {
            final String geoJson = AreaFileManager.toGeoJsonPolygon(AreaFileManager.convexHull(data));
            final File newFile = new File(manager.getAreasDir(), (AreaFileManager.TIMESTAMP_FORMAT.format(new Date()) + " (" + data.size() + " markers).wkb"));
            Geometry parsed = GeoJsonParser.parse(new StringReader(geoJson));
            // Only invalid shapes, such as a self-intersecting ring, are repaired; valid ones are
            // stored as parsed.
            Geometry geometry = !IsValidOp.isValid(parsed) ? GeometryFixer.fix(parsed) : parsed;

            final byte[] wkb = new WKBWriter(2).write(geometry);

            manager.fileWriter.write(newFile, new ByteArrayInputStream(wkb));
            manager.writeMetadata(newFile, new Metadata("#0080ff"));

            // READY is posted once the task is queued, not when it finishes.
            BackgroundExecutor.execute(new AreaTask(1, manager, newFile));

            manager.storage.post(ImportStatus.READY);
        } catch (Exception e) {
            e.getMessage();
            manager.storage.post(ImportStatus.ERROR);
        }
    }

    /**
     * A null URI posts IMPORTING then ERROR. A null result from importArea is reported as
     * ALREADY_EXISTS, any other result as IMPORTED, and an exception while copying or importing as
     * ERROR.
     */
    public static void importUri(AreaManager manager, final Uri areaContentUri) {
        manager.storage.post(ImportStatus.IMPORTING);

        if (areaContentUri == null) {
            manager.storage.post(ImportStatus.ERROR);
            return;
        }

        File inputFile;
        try {
            inputFile = manager.fileWriter.toFile(areaContentUri);

            File outputFile = manager.importArea(inputFile, manager.fileWriter.resolveName(areaContentUri, "area"));

            if (outputFile == null) {
                manager.storage.post(ImportStatus.ALREADY_EXISTS);
            } else {
                manager.storage.post(ImportStatus.IMPORTED);
            }
        } catch (java.lang.Exception e) {
            e.getMessage();
            manager.storage.post(ImportStatus.ERROR);
        }
    }

    private final static char FEATURE_SEPARATOR = '+';

    /**
     * Puts the geometries into one GeometryCollection, each kept as read rather than unioned, and
     * writes it under a name built from all inputs. Base names a and b give 'a + b.wkb', with no
     * separator after any entry equal to the last file. An empty list fails at files.get(-1) and
     * posts ERROR_MERGING, as does any read or write error.
     */
    public static void merge(AreaManager manager, ArrayList<File> files) {

        GeometryFactory geometryUnion = new GeometryFactory();
        WKBReader parser = new WKBReader(geometryUnion);
        ArrayList<Geometry> geometries = new ArrayList<>();
        try {
            for (File file : files) {
                try (FileSource source = new FileSource(file)) {
                    geometries.add(parser.read(source));
                }
            }
            GeometryCollection geometryCollection = new GeometryCollection(geometries.toArray(new Geometry[0]), geometryUnion);

            final byte[] wkb = new WKBWriter(2).write(geometryCollection);
            final File target = files.get(files.size() - 1);

            final StringBuilder filename = new StringBuilder();

            for (File f : files) {
                filename.append(manager.fileWriter.getBaseName(f));

                if (!f.equals(target)) {

                    filename.append(' ').append(FEATURE_SEPARATOR).append(' ');
                }
            }

            filename.append(".wkb");

            File outputFile = new File(manager.getAreasDir(), filename.toString());

            manager.fileWriter.write(outputFile, new ByteArrayInputStream(wkb));
            manager.storage.post(ImportStatus.MERGED);
        } catch (Exception e) {
            e.getMessage();
            manager.storage.post(ImportStatus.ERROR_MERGING);
        }

    }

    /**
     * Only one load runs at a time; a call made meanwhile returns with no status posted. The flag
     * is cleared in finally, so a failed load does not block later ones, and READY is posted only
     * after it is cleared.
     */
    public static void load(AreaManager manager, File areaFile) {

        final AtomicBoolean running = manager.running;
        if (!running.compareAndSet(false, true)) {
            return; // already loading.
        }
        manager.storage.post(ImportStatus.PREPARING);

        try (FileSource source = new FileSource(areaFile)) {
            WKBReader parser = new WKBReader();
            Geometry geometry = parser.read(source);
            Metadata metadata = AreaFileManager.readMetadata(areaFile);

            manager.area = new Area(geometry, metadata);

            manager.currentFile = areaFile;
            // If loading fails, area, currentFile and ready keep their earlier values, and ERROR
            // is posted instead of READY.
            manager.ready = true;

        } catch (java.lang.Exception e) {
            e.getMessage();
            manager.storage.post(ImportStatus.ERROR);
            return;
        } finally {
            running.set(false);
        }

        manager.storage.post(ImportStatus.READY);
    }

    /**
     * Writes the stored area's geometry to '<base name>.geojson' in the cache directory,
     * overwriting any file of that name, and returns that file. It posts no status, and read and
     * parse errors propagate to the caller.
     */
    public File convertToGeoJson(final File areaFile) throws IOException, ParseException {

        BackgroundExecutor.assertOnBackground();

        final File tempFile = new File(context.getCacheDir(), fileWriter.getBaseName(areaFile) + ".geojson");

        try (FileSource areaSource = new FileSource(areaFile)) {

            // This local FileWriter shadows the fileWriter field within the block.
            try (FileWriter fileWriter = new FileWriter(tempFile)) {
                WKBReader parser = new WKBReader();
                final Geometry geometry = parser.read(areaSource);

                GeoJsonOptions options = new GeoJsonOptions();
                options.precision = Math.pow(10.0, 8.0);

                GeoJsonWriter.write(options.encode(geometry, true), fileWriter);

                fileWriter.flush();
            }
        }

        return tempFile;
    }
}
