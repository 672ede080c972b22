package unnamed;

import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.regex.Pattern;

import nz.co.lanmefen.topo.track.doc.DocTracksActivity_;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The DOC tracks screen's logic (its generated subclass is DocTracksActivity_): the tracks as
 * markers on a map, a searchable list, and the selected track's route and info card.
 */
public abstract class TrackMapPresenter extends BaseEdgeToEdgeActivity {
    // Helpers, injected by DocTracksActivity_.onCreate.
    public InputMethodManager inputMethodManager;
    public UiHelper uiHelper;
    public CameraHelper cameraHelper;
    public DocTracksRepository trackRepository;
    public AppServices bus;
    public UiHelper dialogManager;
    public SnackbarManager snackbarManager;
    public ScaleHelper constantsProvider;
    public DialogHelper deactivateManager;
    public TrackFileStore storage;
    public MapHelper mapUtils;

    // Views.
    public View rootView;
    public EditText searchField;
    public View emptyView;
    public RecyclerView overlayList;
    public CardView infoCard;
    public MarkerCardView infoLayout;
    public ProgressBar progressBar;
    public FloatingActionButton zoomInFab;
    public SupportMapFragment mapView;

    // State.
    public boolean initialised;
    public boolean mapInitialized;
    public String searchString;
    public String selectedId;
    public DocTrack selectedTrack;
    public ArrayList<DocTrack> tracks;
    public final LinkedHashMap<DocTrack, Marker> trackMap = new LinkedHashMap<>();
    public final List<Polyline> polylines = new ArrayList<>();
    public final RouteCache routes = new RouteCache();

    @Override
    public View getContentView() {
        return rootView;
    }

    private static final Pattern MARKS = Pattern.compile("\\p{M}");

    /** Text for matching: accents dropped (e.g. "Tōtara" becomes "Totara"). */
    public static String normalize(String text) {
        if (text == null) {
            return "";
        }
        return MARKS.matcher(Normalizer.normalize(text, Normalizer.Form.NFD)).replaceAll("");
    }

    /** Views that need more than binding: the list's look and the restored search. */
    public void setupViews() {
        applyEdgeToEdge();
        if (searchString != null) {
            searchField.setText(searchString);
        }
    }

    @Override
    public void onDestroy() {
        AppServices.unregisterSafely(this);
        super.onDestroy();
    }

    /** The DOC tracks are loaded: they go on the map and into the list. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDocTracks(List docTracks) {
        if (docTracks.isEmpty() || !(docTracks.get(0) instanceof DocTrack)) {
            if (tracks == null && docTracks.isEmpty()) {
                progressBar.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
            }
            return;
        }
        tracks = new ArrayList<DocTrack>(docTracks);
        progressBar.setVisibility(View.GONE);
        emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.INVISIBLE);
        for (Marker marker : trackMap.values()) {
            if (marker != null) {
                marker.remove();
            }
        }
        trackMap.clear();
        for (DocTrack track : tracks) {
            trackMap.put(track, null);
        }
        mapView.getMapAsync(new MapReadyTask(0, this, tracks));
        String filter = searchField.getText().toString();
        progressBar.setVisibility(View.VISIBLE);
        BackgroundExecutor.execute(new QueryTask(this, filter));
    }

    /** A list row was tapped: the track is selected and the list closes. */
    public void showTrack(DocTrack track) {
        searchField.clearFocus();
        inputMethodManager.hideSoftInputFromWindow(searchField.getWindowToken(), 0);
        overlayList.setVisibility(View.GONE);
        selectTrack(track);
    }

    /** Selects a track: its route on the map and its info card. */
    public void selectTrack(DocTrack track) {
        selectedTrack = track;
        selectedId = track.getId();
        infoLayout.bindTrack(track);
        infoCard.setVisibility(View.VISIBLE);
        if (!track.isCached()) {
            trackRepository.loadDetails(track);
        }
        mapView.getMapAsync(new MapReadyTask(1, this, track));
    }

    public void onTrackMarkerClicked(DocTrack track) {
        if (track != null) {
            selectTrack(track);
        }
    }

    /** A tap on the map: the selection is dropped. */
    public void onMapClicked() {
        clearSelection();
        searchField.clearFocus();
        overlayList.setVisibility(View.GONE);
    }

    public void clearSelection() {
        selectedTrack = null;
        selectedId = null;
        infoCard.setVisibility(View.GONE);
        for (Polyline polyline : polylines) {
            polyline.remove();
        }
        polylines.clear();
    }

    /** The route of the selected track: its bounds and lines. */
    public Pair routeOfSelection() {
        return selectedTrack == null ? null : routes.routeFor(selectedTrack);
    }
}
