/*
 * Searches typed text against DOC huts, campsites and tracks and against the Places service, and
 * shows the hits in a list. onCreate puts viewInjector in ActivityScope.current while the
 * repository, Places client and coordinate converter are set, then restores the earlier scope
 * before the layout is set. Each setContentView overload hands the activity to viewInjector.
 * bindViews starts the list with an empty adapter and hides the progress view. search builds the
 * rows off the UI thread and posts them to showResults, which swaps in a fresh adapter.
 */
package nz.co.lanmefen.topo.search;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Tasks;
import com.google.android.libraries.places.api.Places;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.regex.Matcher;

import nz.co.lanmefen.topo.R;
import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

import unnamed.ActivityScope;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.CoordinateConverter;
import unnamed.CoordinateInput;
import unnamed.DocTracksRepository;
import unnamed.Injectable;
import unnamed.MatchAction;
import unnamed.PlaceAdapter;
import unnamed.PlacesClientImpl;
import unnamed.SearchFilterWatcher;
import unnamed.TrackMapPresenter;
import unnamed.UiHelper;
import unnamed.ViewHost;

/**
 * Place and coordinate search: typed coordinates (decimal, degrees-minutes-seconds, NZTM and UTM
 * grids), DOC huts, campsites and tracks by name, and the places the Places service predicts.
 * Picking a result returns it to the map.
 */
public final class SearchActivity_ extends BaseEdgeToEdgeActivity implements ViewHost, Injectable {
    /**
     * Cap on the whole list across all four sources, not per source; sources fill in order, so 48
     * hut hits leave room for only 2 campsites, tracks or predictions.
     */
    public static final int MAX_RESULTS = 50;

    public final ActivityScope viewInjector = new ActivityScope(19);
    public DocTracksRepository repository;
    public PlacesClientImpl places;
    /** Where typed coordinates are read (CoordinateParser): the converter that knows the grids. */
    public final CoordinateInput coordinates = new CoordinateInput();
    public View rootView;
    public EditText searchInput;
    public RecyclerView resultList;
    public View progressView;

    public SearchActivity_() {
        new HashMap<>();
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        flags = UiHelper.getAltInstance(this);
        repository = DocTracksRepository.getInstance(this);
        places = Places.createClient(this);
        // Set before super.onCreate, like the other injected fields, so they are in place while
        // the base class creates itself.
        coordinates.converter = CoordinateConverter.getInstance(this);
        super.onCreate(savedInstanceState);
        // Puts back the scope that was current before, so the swap covers only this activity's
        // creation; the layout is set afterwards.
        ActivityScope.current = previous;
        setContentView(R.layout.activity_search);
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootView = host.findView(R.id.search_root);
        searchInput = (EditText) host.findView(R.id.search_input);
        resultList = (RecyclerView) host.findView(R.id.search_results);
        progressView = host.findView(R.id.search_progress);
        // The list starts with an empty PlaceAdapter; showResults later replaces it rather than
        // filling this one.
        resultList.setLayoutManager(new LinearLayoutManager(this));
        resultList.setAdapter(new PlaceAdapter());
        progressView.setVisibility(View.GONE);
        searchInput.addTextChangedListener(new SearchFilterWatcher(this, 2));
        applyEdgeToEdge();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /** True when the query has the pattern's form and its action took it. */
    public final boolean handleMatch(Matcher matcher, MatchAction action) {
        // matches() must take the whole query, not just a part of it, and the action runs only
        // when the form fits, because && stops at the first false.
        return matcher.matches() && action.apply(this, matcher);
    }

    /**
     * Looks for DOC huts, campsites and tracks whose name holds every word, then asks the Places
     * service (runs in the background).
     */
    public final void search(String query) {
        // For text that normalize leaves as is, "  Mt  Cook Hut" gives ["mt","cook","hut"]; trim
        // stops a leading space from making an empty first term. A blank query gives [""], which
        // every non-null name contains, so it matches everything up to the cap.
        String[] terms = TrackMapPresenter.normalize(query).toLowerCase().trim().split("\\s+");
        ArrayList<Object> results = new ArrayList<>();
        try {
            // The size check sits inside each loop, so once the cap is reached the remaining items
            // are still walked but skipped.
            for (Hut hut : repository.getHuts()) {
                if (results.size() < MAX_RESULTS && matches(hut.getName(), terms)) {
                    results.add(hut);
                }
            }
            for (Campsite campsite : repository.getCampsites()) {
                if (results.size() < MAX_RESULTS && matches(campsite.getName(), terms)) {
                    results.add(campsite);
                }
            }
            // Tracks come from load(); when it returns an empty list they are fetched instead.
            List<DocTrack> tracks = repository.load().isEmpty() ? repository.fetchTracks() : repository.load();
            for (DocTrack track : tracks) {
                if (results.size() < MAX_RESULTS && matches(track.getName(), terms)) {
                    results.add(track);
                }
            }
            // Tasks.await blocks until the prediction task finishes and throws if called on the
            // main thread, so search must run on a worker thread; predictions only fill the slots
            // the DOC matches left.
            for (Object prediction : (List) Tasks.await(places.findAutocompletePredictions(query))) {
                if (results.size() < MAX_RESULTS) {
                    results.add(prediction);
                }
            }
            // No hit at all becomes a single NoSuchElementException row holding the query, so the
            // list handed on is never empty.
            if (results.isEmpty()) {
                results.add(new NoSuchElementException(query));
            }
        } catch (Exception e) {
            // Any failure, from a repository or from the Places task, drops the partial hits and
            // leaves the exception as the only row.
            results.clear();
            results.add(e);
        }
        // Views may only be touched on the UI thread, so the finished list is posted there.
        runOnUiThread(() -> showResults(results));
    }

    private static boolean matches(String name, String[] terms) {
        // A nameless item never matches.
        if (name == null) {
            return false;
        }
        String text = TrackMapPresenter.normalize(name).toLowerCase();
        // Every term must appear somewhere in the normalized, lower-cased name as a substring, in
        // any order; "cook" also matches "Cookson".
        for (String term : terms) {
            if (!text.contains(term)) {
                return false;
            }
        }
        return true;
    }

    /** Shows result rows. */
    public final void showResults(List results) {
        // A new adapter each time replaces the old rows outright; then the list is shown and the
        // progress view hidden.
        PlaceAdapter adapter = new PlaceAdapter();
        adapter.items.addAll(results);
        resultList.setAdapter(adapter);
        resultList.setVisibility(View.VISIBLE);
        progressView.setVisibility(View.GONE);
    }
}
