/*
 * Binds the marker panel's views and wires its edits to the bound marker and its map marker. The
 * constructor takes shared helpers and the input method and clipboard system services from the
 * context. onFinishInflate inflates the layout once, then bindViews looks up each view and sets
 * the listeners. Name and notes edits change storedMarker at once; the visibility box also saves
 * it in the background and updates googleMarker on the map.
 */
package nz.co.lanmefen.topo.view;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.BackgroundExecutor;
import unnamed.CameraHelper;
import unnamed.CoordinateConverter;
import unnamed.MapTarget;
import unnamed.MarkerFocusListener;
import unnamed.MarkerInfoView;
import unnamed.PairRunnable;
import unnamed.R;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.ValueHolder;

/**
 * The marker panel of the main map, built in the AndroidAnnotations manner: the constructor gets
 * the helpers, onFinishInflate inflates the panel's layout and binds its views. Typing in the name
 * or notes changes the bound marker (MarkerInfoView.commitEdits keeps it); the visibility box shows
 * or hides it; a tap on the coordinates switches their format, a long press copies them; the icon
 * shows or hides the notes.
 */
public final class MarkerView_ extends MarkerInfoView {

    public static final int INITIAL_STATE = 0;

    /**
     * Prevents a second inflate and second set of listeners when onFinishInflate is called again.
     */
    private boolean alreadyInflated;

    public MarkerView_(Context context) {
        this(context, null);
    }

    public MarkerView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mapCamera = CameraHelper.getInstance(context);
        this.markerStore = TrackFileStore.getInstance(context);
        this.markerDetailsBinder = AreaRepository.getInstance(context);
        this.geoMath = ValueHolder.getPrimary(context);
        this.eventBusRegistrar = AppServices.getInstance(context);
        this.viewUtils = UiHelper.getInstance(context);
        this.positionTracker = MapTarget.getInstance(context);
        this.coordinateFormatter = CoordinateConverter.getInstance(context);
        // System services are fetched once here and reused by the focus and long-press handling.
        this.inputMethods = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        this.clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        this.distanceFormatter = UiHelper.getInstance(context);
    }

    /**
     * Calls onFinishInflate by hand, because a view made in code gets no call from XML inflation.
     */
    public static MarkerView_ build(Context context) {
        MarkerView_ view = new MarkerView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_marker, this);
            bindViews();
        }
        super.onFinishInflate();
    }

    /**
     * Nothing here is null-checked, so every id must exist in the layout; a missing one fails when
     * its listener is set.
     */
    private void bindViews() {
        nameEdit = findViewById(R.id.marker_name);
        notesEdit = findViewById(R.id.marker_notes);
        referenceText = findViewById(R.id.marker_reference);
        coordinatesText = findViewById(R.id.marker_coordinates);
        elevationText = findViewById(R.id.marker_elevation);
        visibilityToggle = findViewById(R.id.marker_visibility);
        iconImage = findViewById(R.id.marker_panel_icon);
        detailsContainer = findViewById(R.id.marker_details);
        notesContainer = findViewById(R.id.marker_notes_container);
        trackLabel = findViewById(R.id.marker_track);

        // Both fields share one listener class, told apart by kind 0 for the name and 1 for the
        // notes.
        nameEdit.setOnFocusChangeListener(new MarkerFocusListener(this, 0));
        notesEdit.setOnFocusChangeListener(new MarkerFocusListener(this, 1));
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each keystroke writes the text into the marker; with no marker bound, typing
                // changes only the field.
                if (storedMarker != null) {
                    storedMarker.setName(UiHelper.getTrimmedText(nameEdit));
                }
            }
        });
        notesEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Notes follow the same rule as the name: written on every change, only while a
                // marker is bound.
                if (storedMarker != null) {
                    storedMarker.setNotes(UiHelper.getTrimmedText(notesEdit));
                }
            }
        });
        visibilityToggle.setOnClickListener(view -> {
            if (storedMarker != null) {
                storedMarker.setVisible(visibilityToggle.isChecked());
                // The box is no part of the edit signature, so its change is kept at once.
                BackgroundExecutor.submit(new PairRunnable(10, markerStore, storedMarker));
            }
            // The map marker is updated apart from the stored one, so either may be absent without
            // blocking the other.
            if (googleMarker != null) {
                googleMarker.setVisible(visibilityToggle.isChecked());
            }
        });
        coordinatesText.setOnClickListener(view -> coordinateFormatter.nextCoordinateFormat());
        coordinatesText.setOnLongClickListener(view -> {
            // Copies the coordinates exactly as shown, in the current format, as both clip label
            // and text.
            clipboard.setPrimaryClip(ClipData.newPlainText(coordinatesText.getText(), coordinatesText.getText()));
            // Returning true consumes the long press so the tap handler does not also switch the
            // format.
            return true;
        });
        iconImage.setOnClickListener(view -> {
            // Visible becomes gone; gone or invisible becomes visible, applied to the container
            // and the notes field together.
            int visibility = notesContainer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
            viewUtils.setVisibilityAll(visibility, notesContainer, notesEdit);
        });
    }
}
