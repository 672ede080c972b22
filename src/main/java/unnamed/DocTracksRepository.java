/*
 * Keeps DOC tracks, huts and campsites as lists, each filled from the DOC web service when it
 * answers and otherwise from a same-named JSON file in the cache folder. Successful fetches write
 * the response body to that file through writeCache, readCache reads it back, and get does the
 * HTTP request both paths rely on. Tracks can be refetched at will, while huts and campsites are
 * fetched once and then served from memory. loadDetails runs on a background executor and reports
 * its progress and result as events on the app's bus.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * DOC tracks, huts and campsites: fetched as JSON from the DOC service (string resources hold the
 * addresses), kept in memory and in a cache folder, so the lists are there offline.
 */
public final class DocTracksRepository {
    public static DocTracksRepository instance;

    public Context context;
    public OkHttpClient client;
    public final Gson gson = new Gson();
    public File cacheDir;
    public volatile List<DocTrack> tracks;
    public volatile List<Hut> huts;
    public volatile List<Campsite> campsites;

    public static DocTracksRepository getInstance(Context context) {
        if (instance == null) {
            // The current ActivityScope is cleared while the repository is built and put back
            // afterwards, so whatever was current before the call is current again after it.
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            DocTracksRepository repository = new DocTracksRepository();
            repository.context = context.getApplicationContext();
            // Reuses the HTTP client held by MapHelper; a fresh OkHttpClient is made only when
            // that one is null.
            repository.client = MapHelper.getInstance(context).client;
            if (repository.client == null) {
                repository.client = new OkHttpClient();
            }
            repository.cacheDir = new File(repository.context.getFilesDir(), "doc");
            instance = repository;
            ActivityScope.current = scope;
        }
        return instance;
    }

    /** The tracks known so far: from memory, else from the cache (empty when none). */
    public List<DocTrack> load() {
        if (tracks == null) {
            DocTrack[] cached = readCache("tracks.json", DocTrack[].class);
            if (cached != null) {
                tracks = new ArrayList<>(Arrays.asList(cached));
            }
        }
        // With nothing in memory and no readable cache file, a new empty list is returned but not
        // stored, so the next call tries the cache again.
        return tracks == null ? new ArrayList<>() : tracks;
    }

    /** Fetches the tracks from the DOC service and caches them; the cache answers when offline. */
    public List<DocTrack> fetchTracks() {
        DocTrack[] fetched = fetch(R.string.doc_tracks_url, "tracks.json", DocTrack[].class);
        // A failed fetch leaves the tracks in memory unchanged; load then falls back to the cache
        // file written by an earlier successful fetch.
        if (fetched != null) {
            tracks = new ArrayList<>(Arrays.asList(fetched));
        }
        return load();
    }

    public List<Hut> getHuts() {
        // Only the first call does any fetching: even an empty list is stored, so later calls
        // return it without trying the network again.
        if (huts == null) {
            Hut[] list = fetch(R.string.doc_huts_url, "huts.json", Hut[].class);
            if (list == null) {
                list = readCache("huts.json", Hut[].class);
            }
            huts = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        }
        return huts;
    }

    public List<Campsite> getCampsites() {
        if (campsites == null) {
            Campsite[] list = fetch(R.string.doc_campsites_url, "campsites.json", Campsite[].class);
            if (list == null) {
                list = readCache("campsites.json", Campsite[].class);
            }
            campsites = list == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(list));
        }
        return campsites;
    }

    /**
     * Fetches the details of a hut, campsite or track in the background and posts the detailed
     * copy (cached set) on the event bus; the info cards showing it bind it.
     */
    public void loadDetails(Object item) {
        BackgroundExecutor.execute(() -> {
            // Events arrive in this order: FETCHING, then FETCHED, then the detailed item; any
            // exception, including a runtime one from parsing, posts ERROR instead and no item.
            AppServices.post(ImportState.FETCHING);
            try {
                Object detailed = null;
                if (item instanceof DocTrack) {
                    DocTrack track = gson.fromJson(get(context.getString(R.string.doc_track_detail_url, ((DocTrack) item).getId())), DocTrack.class);
                    track.setCached(true);
                    detailed = track;
                } else if (item instanceof Hut) {
                    Hut hut = gson.fromJson(get(context.getString(R.string.doc_hut_detail_url, ((Hut) item).getId())), Hut.class);
                    hut.setCached(true);
                    detailed = hut;
                } else if (item instanceof Campsite) {
                    Campsite campsite = gson.fromJson(get(context.getString(R.string.doc_campsite_detail_url, ((Campsite) item).getId())), Campsite.class);
                    campsite.setCached(true);
                    detailed = campsite;
                }
                // An item that is none of the three types still gets FETCHED, but nothing else is
                // posted.
                AppServices.post(ImportState.FETCHED);
                if (detailed != null) {
                    AppServices.post(detailed);
                }
            } catch (Exception e) {
                e.getMessage();
                AppServices.post(ImportState.ERROR);
            }
        });
    }

    /** The body of a GET on the DOC service. */
    public String get(String url) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        String key = context.getString(R.string.doc_api_key);
        // The x-api-key header is sent only when the string resource is non-empty.
        if (!key.isEmpty()) {
            request.header("x-api-key", key);
        }
        try (Response response = client.newCall(request.build()).execute()) {
            // A non-2xx status or a missing body becomes an IOException carrying the status code,
            // e.g. a 404 gives "HTTP 404"; the try-with-resources closes the response either way.
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            return response.body().string();
        }
    }

    private <T> T fetch(int urlId, String cacheName, Class<T> type) {
        try {
            String body = get(context.getString(urlId));
            // The body is parsed and converted before writeCache runs, so a malformed or
            // unexpected body throws, returns null and leaves the earlier cache file in place.
            JsonElement json = JsonParser.parseString(body);
            T result = gson.fromJson(json, type);
            writeCache(cacheName, body);
            return result;
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    private <T> T readCache(String name, Class<T> type) {
        File file = new File(cacheDir, name);
        // A missing or unreadable cache file both give null, which callers treat as no data.
        if (!file.exists()) {
            return null;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return gson.fromJson(reader, type);
        } catch (Exception e) {
            e.getMessage();
            return null;
        }
    }

    private void writeCache(String name, String body) {
        // Creates the doc folder on the first write; a failed write is ignored, and the data
        // already parsed stays usable in memory.
        cacheDir.mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(new File(cacheDir, name)), StandardCharsets.UTF_8)) {
            writer.write(body);
        } catch (IOException e) {
            e.getMessage();
        }
    }
}
