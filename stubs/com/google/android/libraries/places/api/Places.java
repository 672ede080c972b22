// Stand-in for the Places SDK's entry point (Places.createClient) and the Places web service behind it,
// which cannot be had here: the service answers from the places a run registers with addPlace.
package com.google.android.libraries.places.api;

import android.content.Context;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import unnamed.CoordinateConverter;
import unnamed.PlaceInfo;
import unnamed.PlacesBackend;
import unnamed.PlacesClientImpl;
import unnamed.Request;
import unnamed.RequestConfig;
import unnamed.RequestContext;

/**
 * An autocomplete query (a String, answered as a list of PlacePrediction) finds the registered
 * places whose name or region has each query word at the start of one of its words, with the
 * ranges that matched; a fetch (a place id, answered as a Request) gives the place with that id.
 */
public final class Places {
    private static final Map<String, Place> PLACES = new LinkedHashMap<>();

    private Places() {
    }

    /** Gives the service a place to answer with. */
    public static synchronized void addPlace(String placeId, String name, String region, LatLng latLng) {
        PLACES.put(placeId, new Place(placeId, name, region, latLng));
    }

    public static PlacesClientImpl createClient(Context context) {
        return new PlacesClientImpl(null, null, new PlacesBackend(new RequestContext(Locale.getDefault(), "NZ"), new RequestConfig(null), Places::answer));
    }

    private static synchronized Task answer(Object request, Class responseType) {
        if (responseType == Request.class) {
            Place place = PLACES.get(request);
            return place == null ? Tasks.forException(new ApiException(new Status(13, "No place " + request))) : Tasks.forResult(new Request(place));
        }
        String[] words = ((String) request).toLowerCase(Locale.ROOT).trim().split("[\\s,]+");
        List predictions = new ArrayList();
        for (Place place : PLACES.values()) {
            List nameMatches = new ArrayList();
            List regionMatches = new ArrayList();
            List fullMatches = new ArrayList();
            for (String word : words) {
                int at = wordStart(place.name, word);
                if (at >= 0) {
                    nameMatches.add(new int[]{at, word.length()});
                    fullMatches.add(new int[]{at, word.length()});
                } else if ((at = wordStart(place.region, word)) >= 0) {
                    regionMatches.add(new int[]{at, word.length()});
                    fullMatches.add(new int[]{place.name.length() + 2 + at, word.length()});
                } else {
                    fullMatches = null;
                    break;
                }
            }
            if (fullMatches != null) {
                CoordinateConverter builder = new CoordinateConverter();
                builder.eventBus = place.placeId;
                builder.crsFactory = Collections.emptyList();
                builder.transformFactory = place.name + ", " + place.region;
                builder.crsCache = place.name;
                builder.context = place.region;
                builder.logger = fullMatches;
                builder.prefs = nameMatches;
                builder.appContext = regionMatches;
                predictions.add(builder.build());
            }
        }
        return Tasks.forResult(predictions);
    }

    /** Where word starts a word of text, case ignored, or -1. */
    private static int wordStart(String text, String word) {
        String lower = text.toLowerCase(Locale.ROOT);
        for (int at = lower.indexOf(word); at >= 0; at = lower.indexOf(word, at + 1)) {
            if (at == 0 || !Character.isLetterOrDigit(lower.charAt(at - 1))) {
                return at;
            }
        }
        return -1;
    }

    private static final class Place implements PlaceInfo {
        final String placeId;
        final String name;
        final String region;
        final LatLng latLng;

        Place(String placeId, String name, String region, LatLng latLng) {
            this.placeId = placeId;
            this.name = name;
            this.region = region;
            this.latLng = latLng;
        }

        @Override
        public LatLng getLatLng() {
            return latLng;
        }
    }
}
