package unnamed;

import android.content.Context;
import android.os.CancellationSignal;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lanmefen.topo.track.model.LatLngEle;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches missing elevations for the points of a track (the track info screen, DispatchRunnable4
 * kind 9) from the elevation service at R.string.elevation_service_url (a format taking the
 * points as "lat,lon|lat,lon..."; it answers {"results":[{"elevation":...},...]} in the same
 * order). Points are asked for in batches; progress goes to the callback. The state is posted on
 * the event bus too (FETCHING, then the outcome): SUCCESS when every point has an elevation,
 * CANCELLED when the signal was cancelled, THROTTLED when the service refused for too many
 * requests, ERROR otherwise (no service, no answer). Elevations already fetched stay set.
 */
public final class ElevationFetcher {
    public static final int BATCH = 100;
    public static ElevationFetcher instance;

    public Context context;
    public final OkHttpClient client = new OkHttpClient();

    public static ElevationFetcher getInstance(Context context) {
        if (instance == null) {
            instance = new ElevationFetcher();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }

    public final FetchState fetch(List tracks, ProgressCallback callback, CancellationSignal signal) {
        AppServices.post(FetchState.FETCHING);
        FetchState state = fetchAll(tracks, callback, signal);
        AppServices.post(state);
        return state;
    }

    private FetchState fetchAll(List tracks, ProgressCallback callback, CancellationSignal signal) {
        ArrayList<LatLngEle> missing = new ArrayList<>();
        for (Object track : tracks) {
            for (Object point : (List) track) {
                if (((LatLngEle) point).getElevation() == null) {
                    missing.add((LatLngEle) point);
                }
            }
        }
        if (missing.isEmpty()) {
            return FetchState.SUCCESS;
        }
        String format = context.getString(R.string.elevation_service_url);
        if (TextUtils.isEmpty(format)) {
            return FetchState.ERROR;
        }
        for (int from = 0; from < missing.size(); from += BATCH) {
            if (signal != null && signal.isCanceled()) {
                return FetchState.CANCELLED;
            }
            List<LatLngEle> batch = missing.subList(from, Math.min(missing.size(), from + BATCH));
            StringBuilder locations = new StringBuilder();
            for (LatLngEle point : batch) {
                if (locations.length() > 0) {
                    locations.append('|');
                }
                locations.append(String.format(Locale.ENGLISH, "%.6f,%.6f", point.getLatLng().latitude, point.getLatLng().longitude));
            }
            try (Response response = client.newCall(new Request.Builder().url(String.format(Locale.ENGLISH, format, locations)).build()).execute()) {
                if (response.code() == 429) {
                    return FetchState.THROTTLED;
                }
                if (!response.isSuccessful() || response.body() == null) {
                    return FetchState.ERROR;
                }
                JSONArray results = new JSONObject(response.body().string()).getJSONArray("results");
                for (int i = 0; i < batch.size() && i < results.length(); i++) {
                    batch.get(i).setElevation(results.getJSONObject(i).getDouble("elevation"));
                }
            } catch (Exception e) {
                e.getMessage();
                return FetchState.ERROR;
            }
            if (callback != null) {
                callback.onProgress(Math.min(missing.size(), from + BATCH), missing.size());
            }
        }
        return FetchState.SUCCESS;
    }
}
