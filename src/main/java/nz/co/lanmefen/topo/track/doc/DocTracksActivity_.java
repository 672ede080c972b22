/*
 * Runs the screen that shows a searchable list of tracks over a map fragment. onCreate makes this
 * activity's ActivityScope current, gathers its helpers, restores the saved flag and search
 * string, and then puts the previous scope back. Each setContentView override tells the view
 * injector about the new layout. bindViews wires the click, focus and text listeners, sets up the
 * list and the map, registers with AppServices and starts the track load on the background
 * executor. filterTracks matches the tracks against the search text, sorts the matches and hands
 * them to the UI thread.
 */
package nz.co.lanmefen.topo.track.doc;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.R;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.BackgroundExecutor;
import unnamed.BackPressCallback;
import unnamed.CameraHelper;
import unnamed.ChartPostAction;
import unnamed.DialogHelper;
import unnamed.DocClickHandler;
import unnamed.DocTracksRepository;
import unnamed.FocusChangeHandler;
import unnamed.Injectable;
import unnamed.KeyedComparator;
import unnamed.LoadDocTracksTask;
import unnamed.MapHelper;
import unnamed.MapReadyCallback;
import unnamed.MarkerCardView;
import unnamed.ScaleHelper;
import unnamed.SearchFilterWatcher;
import unnamed.SnackbarManager;
import unnamed.TrackFileStore;
import unnamed.TrackMapPresenter;
import unnamed.UiHelper;
import unnamed.ViewHost;

public final class DocTracksActivity_
        extends TrackMapPresenter
        implements ViewHost, Injectable
{
    /**
     * This scope is made ActivityScope.current for the length of onCreate and is told about every
     * content view change below.
     */
    public final ActivityScope viewInjector = new ActivityScope(19);

    public DocTracksActivity_() {
        new HashMap<>();
    }

    @Override
    public final void bindViews(ViewHost rootView) {
        this.rootView = rootView.findView(R.id.root_view);
        searchField = (EditText)rootView.findView(R.id.doc_search);
        emptyView = rootView.findView(R.id.doc_empty);
        overlayList = (RecyclerView)rootView.findView(R.id.doc_list);
        infoCard = (CardView)rootView.findView(R.id.doc_info_card);
        infoLayout = (MarkerCardView)rootView.findView(R.id.doc_card);
        progressBar = (ProgressBar)rootView.findView(R.id.doc_progress);
        zoomInFab = (FloatingActionButton)rootView.findView(R.id.doc_zoom_button);
        View view = rootView.findView(R.id.doc_close_button);
        View view1 = rootView.findView(R.id.card_import);
        // Each listener is attached only if its view exists in the layout. The DocClickHandler
        // index selects which action the shared handler runs.
        if (view != null)
            view.setOnClickListener(new DocClickHandler(this, 0));
        if (zoomInFab != null)
            zoomInFab.setOnClickListener(new DocClickHandler(this, 1));
        if (view1 != null)
            view1.setOnClickListener(new DocClickHandler(this, 2));
        if (searchField != null)
            searchField.setOnFocusChangeListener(new FocusChangeHandler(this, 0));
        mapView = (SupportMapFragment)getSupportFragmentManager().findFragmentById(R.id.map);
        // The same doc_search view is looked up again as a TextView. It gets the text watcher,
        // while searchField gets the focus handler.
        TextView textview = (TextView)rootView.findView(R.id.doc_search);
        if (textview != null)
            textview.addTextChangedListener(new SearchFilterWatcher(this, 0));
        setupViews();
        // From here on, searchField, overlayList, emptyView, infoCard and the map fragment are
        // used without null checks, so the layout must provide all of them.
        searchField.setHint(android.R.string.search_go);
        // The list scrolls vertically (1 is LinearLayoutManager.VERTICAL) and is not reversed.
        LinearLayoutManager manager = new LinearLayoutManager(this, 1, false);
        overlayList.setLayoutManager(manager);
        emptyView.setVisibility(View.INVISIBLE);
        infoCard.setVisibility(View.GONE);
        // Map setup continues in MapReadyCallback once the map is ready, after bindViews has
        // returned.
        mapView.getMapAsync(new MapReadyCallback(0, this));
        AppServices.register(this);
        trackRepository.load();
        List tracks = Collections.EMPTY_LIST;
        if (tracks.isEmpty()) {
            // The track load runs on BackgroundExecutor, so bindViews returns without waiting for
            // the tracks.
            BackgroundExecutor.execute(new LoadDocTracksTask(trackRepository));
        } else {
            trackRepository.load();
            onDocTracks(tracks);
        }
        // The back-press callback is registered last, after the list, map and load are in place.
        getOnBackPressedDispatcher().addCallback(new BackPressCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The outer scope is kept so it can be put back once super.onCreate returns. That way the
        // helpers below and the super call resolve against this activity's scope.
        ActivityScope previous = ActivityScope.current;
        ActivityScope.current = viewInjector;
        ActivityScope.enter(this);
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        inputMethodManager = (InputMethodManager)getSystemService("input_method");
        uiHelper = UiHelper.getAltInstance(this);
        // flags and uiHelper refer to the same object.
        flags = uiHelper;
        cameraHelper = CameraHelper.getInstance(this);
        trackRepository = DocTracksRepository.getInstance(this);
        bus = AppServices.getInstance(this);
        dialogManager = UiHelper.getAltInstance(this);
        snackbarManager = SnackbarManager.getInstance(this);
        constantsProvider = ScaleHelper.getInstance(this);
        deactivateManager = DialogHelper.getInstance(this);
        storage = TrackFileStore.getInstance(this);
        mapUtils = MapHelper.getInstance(this);
        // Saved values exist only when the activity is recreated. The keys must match those
        // written in onSaveInstanceState.
        if (savedInstanceState != null) {
            initialised = savedInstanceState.getBoolean("initialised");
            searchString = savedInstanceState.getString("key");
        }
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        // The layout is set after the outer scope is restored. The override below then notifies
        // viewInjector.
        setContentView(R.layout.activity_doc_tracks);
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("initialised", initialised);
        // The key names here must match the ones read back in onCreate.
        outState.putString("key", searchString);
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
    public void setContentView(View view) {
        super.setContentView(view);
        viewInjector.notifyViewChanged(this);
    }

    /** Keeps the tracks whose name and regions contain every search term, sorts them and shows them. */
    public static void filterTracks(DocTracksActivity_ activity, String filter) {
        ArrayList filtered = new ArrayList();
        
        tracks:
        for (DocTrack track : activity.trackMap.keySet()) {
            // The split is on single whitespace characters. For example, "Abel Tasman" gives the
            // terms "abel" and "tasman".
            String[] terms = filter.toLowerCase().split("\\s");
            StringBuilder sb = new StringBuilder();
            sb.append(track.getName()).append(" ");
            String regions;
            // A null region list counts as no regions. The name is still followed by one space.
            if (track.getRegion() == null) {
                regions = "";
            } else {
                StringBuilder joined = new StringBuilder();
                // The regions are joined with single spaces and no trailing space. For example,
                // ["Nelson", "Tasman"] becomes "Nelson Tasman".
                Iterator iterator = track.getRegion().iterator();
                if (iterator.hasNext()) {
                    while (true) {
                        joined.append((CharSequence) iterator.next());
                        if (!iterator.hasNext())
                            break;
                        joined.append(" ");
                    }
                }
                regions = joined.toString();
            }
            sb.append(regions);
            // For example, the name "Abel Tasman Coast Track" with those regions becomes "abel
            // tasman coast track nelson tasman". Both example terms are found in it, so the track
            // is kept.
            String combined = TrackMapPresenter.normalize(sb.toString()).toLowerCase();
            for (String term : terms) {
                if (!combined.contains(TrackMapPresenter.normalize(term)))
                    continue tracks;
            }
            filtered.add(track);
        }
        
        Collections.sort(filtered, new KeyedComparator(activity, 6));
        // The sorted matches are passed to the UI thread, since views may only be changed there.
        activity.runOnUiThread(new ChartPostAction(19, activity, filtered));
    }
}
