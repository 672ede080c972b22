/*
 * Shows and edits the details of one selected map marker: name, notes, visibility, coordinates in
 * a chosen format with distance and bearing from the last location, elevation and reference. bind
 * fills the widgets and records a signature string of the displayed texts. commitEdits rebuilds
 * that string and submits a background task only when it differs. unbind resets the z-index and
 * clears the selection. While attached to a window the view is on the event bus, and location and
 * format events refresh the coordinates line.
 */
package unnamed;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.location.Location;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.PointOfInterest;

import java.util.Locale;

import nz.co.lanmefen.topo.view.NameEditText_;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View showing detailed information and actions for the selected Marker.
 */
public abstract class MarkerInfoView extends FrameLayout {

    public CameraHelper mapCamera;
    public TrackFileStore markerStore;
    public AreaRepository markerDetailsBinder;
    public ValueHolder geoMath;
    public AppServices eventBusRegistrar;
    public UiHelper viewUtils;
    public MapTarget positionTracker;

    public CoordinateConverter coordinateFormatter;
    public InputMethodManager inputMethods;
    public ClipboardManager clipboard;
    public UiHelper distanceFormatter;

    public SupportMapFragment mapFragment;
    public NameEditText_ nameEdit;
    public EditText notesEdit;
    public TextView referenceText;
    public TextView coordinatesText;
    public TextView elevationText;
    public CheckBox visibilityToggle;
    public ImageView iconImage;
    public View detailsContainer;
    public View notesContainer;
    public TextView trackLabel;

    public Marker googleMarker;
    public nz.co.lanmefen.topo.marker.model.Marker storedMarker;
    /**
     * Latest location from the event bus, or null after a LocationEventType; getDistance returns
     * an empty string while it is null.
     */
    public Location lastLocation;
    public PointOfInterest poiMarker;
    /**
     * Recorded at the end of bind and compared in commitEdits; commitEdits and unbind both set it
     * back to null.
     */
    public String editSignature;

    /**
     * When true, the track label, elevation and reference are hidden, though bind still shows the
     * label for a marker whose snippet is "track".
     */
    public boolean readOnly;

    public MarkerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * googleMarker must not be null because it is dereferenced without a check; selectedMarker may
     * be null, in which case the widgets keep their old contents and only the signature and track
     * label are updated.
     */
    public final void bind(Marker googleMarker, nz.co.lanmefen.topo.marker.model.Marker selectedMarker) {

        // commitEdits has to run before unbind, because unbind clears storedMarker and
        // editSignature, which commitEdits needs in order to detect and submit a change. Rebinding
        // a marker equal to the current one skips both calls.
        if (storedMarker != null && !storedMarker.equals(selectedMarker)) {
            commitEdits();
            unbind();
        }
        this.googleMarker = googleMarker;
        this.storedMarker = selectedMarker;
        this.poiMarker = null;
        // Lifts the selected marker above all others; unbind puts it back to 0.
        googleMarker.setZIndex(Float.MAX_VALUE);

        if (storedMarker != null && this.googleMarker != null) {

            viewUtils.setVisibilityAll(VISIBLE, detailsContainer, visibilityToggle, iconImage);
            viewUtils.setVisibilityAll(GONE, notesContainer);

            nameEdit.setText(storedMarker.getName());
            nameEdit.setFocusable(true);
            nameEdit.setFocusableInTouchMode(true);

            visibilityToggle.setChecked(storedMarker.isVisible());
            notesEdit.setText(storedMarker.getNotes());

            updateCoordinates();
            updateElevation();

            if (readOnly) {
                trackLabel.setVisibility(GONE);
            } else {
                BackgroundExecutor.execute(new SwitchedRunnable(12, this));
            }
        }
        // Taken after the widgets are filled, so the signature reflects the loaded values and only
        // later changes make commitEdits see a difference.
        editSignature = buildSignature();
        if ("track".equals(googleMarker.getSnippet())) {
            trackLabel.setVisibility(VISIBLE);
        }
    }

    /**
     * The visibility checkbox is not part of the signature, so toggling it alone does not make
     * commitEdits submit anything; Locale.ENGLISH keeps the format independent of the device
     * locale.
     */
    public final String buildSignature() {
        return String.format(Locale.ENGLISH, "%s|%s|%s|%s",
            UiHelper.getTrimmedText(nameEdit),                   // name
            UiHelper.getTrimmedText(notesEdit),                  // notes
            elevationText.getText(),                                      // elevation
            referenceText.getText()                                       // reference
        );
    }

    /**
     * For a location 1234 m away at a bearing of 87.6 degrees this gives "(<formatted 1234> »
     * 88°)"; at distance 0 the bearing is left out and only the bracketed distance remains.
     */
    private String getDistance() {
        if (lastLocation == null) {
            return "";
        }
        LatLng startPoint = new LatLng(lastLocation.getLatitude(), lastLocation.getLongitude());
        double d = geoMath.distanceMeters(startPoint, getPosition());
        String distanceString = distanceFormatter.formatDistance(d);

        if (d > 0) {
            double bearingDegrees = geoMath.bearing(startPoint, getPosition());
            distanceString = "("
                + distanceString + " » "
                + Math.round(bearingDegrees) + "°)";
        } else {
            distanceString = StringConcat.concat("(", distanceString, ")");
        }
        return distanceString;
    }

    /**
     * The map marker takes priority over the point of interest; the result is null when neither is
     * set.
     */
    private LatLng getPosition() {
        if (googleMarker != null) {
            return googleMarker.getPosition();
        }
        if (poiMarker != null) {
            return poiMarker.latLng;
        }
        return null;
    }

    public final void updateCamera(GoogleMap map) {
        float zoom = map.getCameraPosition().zoom;

        // A visible target is zoomed toward and an off-screen one resets to 14: visible at 10
        // becomes 14, visible at 16.5 becomes 17.5, visible at 20 or more stays unchanged, and off
        // screen at 18 becomes 14. The camera bearing is kept.
        if (map.getProjection().getVisibleRegion().latLngBounds.contains(getPosition())) {
            if (zoom < 14f) {
                zoom = 14f;
            } else if (zoom < 20f) {
                zoom = zoom + 1f;
            }
        } else {
            zoom = 14f;
        }
        float bearing = map.getCameraPosition().bearing;
        positionTracker.track(getPosition());
        mapCamera.animateTo(map, getPosition(), zoom, bearing, null);
    }

    public final void unbind() {
        iconImage.setImageDrawable(getContext().getDrawable(R.drawable.ic_marker));
        viewUtils.setVisibilityAll(GONE, notesEdit, trackLabel);
        editSignature = null;
        if (googleMarker != null) {
            googleMarker.setZIndex(0);
            // Markers whose snippet is "track" are made visible again, both on the map and in the
            // stored marker.
            if ("track".equals(googleMarker.getSnippet())) {
                googleMarker.setVisible(true);
                if (storedMarker != null) {
                    storedMarker.setVisible(true);
                }
            }
        }
        googleMarker = null;
        storedMarker = null;
        poiMarker = null;
    }

    public final void commitEdits() {
        // With nothing bound there is nothing to submit, and editSignature is left untouched in
        // this case.
        if (storedMarker == null || googleMarker == null) {
            return;
        }

        String newEditSignature = buildSignature();
        if (!newEditSignature.equals(editSignature)) {
            // For example, renaming a marker from "Hut" to "Hut 2" changes the first signature
            // field, so a task with markerStore and storedMarker goes to BackgroundExecutor.
            BackgroundExecutor.submit(new PairRunnable(10, markerStore, storedMarker));
        }
        editSignature = null;
    }

    public final void updateCoordinates() {
        LatLng position = getPosition();
        if (position == null) {
            return;
        }
        // index of the coordinate format chosen in the settings
        int coordinates = ListUtils.ordinalOf(
            ((ActivityScope) coordinateFormatter.prefs).sharedPreferences
                .getString("coordinates", "DECIMAL"));
        // Index 2 uses toDmsString, 3 toMgrs, 4 toLocalGrid with highlighted characters, 5 toUtm,
        // and any other value formatCoordinates; each is followed by the distance suffix from
        // getDistance.
        if (coordinates == 2) {
            coordinatesText.setText(getContext().getString(R.string.pin_coordinates,
                                                           CoordinateConverter.toDmsString(position),
                                                           getDistance()));
        } else if (coordinates == 3) {
            coordinatesText.setText(getContext().getString(R.string.pin_coordinates, CoordinateConverter.toMgrs(position), getDistance()));
        } else if (coordinates == 4) {
            int accentColor = getContext().getColor(R.color.textPrimary);
            SpannableString ss =
                new SpannableString(getContext().getString(R.string.pin_coordinates,
                    coordinateFormatter.toLocalGrid(position), getDistance()));
            // Characters 2 to 3 and 14 to 15 of the formatted text get the colour and bold style,
            // so the text must be at least 16 characters long or setSpan throws
            // IndexOutOfBoundsException.
            ss.setSpan(new ForegroundColorSpan(accentColor), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new ForegroundColorSpan(accentColor), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            ss.setSpan(new StyleSpan(Typeface.BOLD), 14, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            coordinatesText.setText(ss);
        } else if (coordinates == 5) {
            coordinatesText.setText(getContext().getString(R.string.pin_coordinates,
                                                           coordinateFormatter.toUtm(position),
                                                           getDistance()));
        } else {
            coordinatesText.setText(getContext().getString(R.string.pin_coordinates,
                                                           coordinateFormatter.formatCoordinates(position.latitude,
                                                               position.longitude), getDistance()));
        }
        // Runs for every format, so the reference is hidden again when the format leaves index 4.
        updateReference(coordinates);
    }

    public final void updateElevation() {
        // readOnly uses INVISIBLE rather than GONE, so the elevation keeps its space in the
        // layout.
        if (readOnly) {
            elevationText.setVisibility(INVISIBLE);
        } else {
            // storedMarker must be non-null here; bind calls this only after checking it.
            Double storedMarkerElevation = storedMarker.getElevation();

            // A missing elevation clears the text as well as hiding it, so no value from a
            // previous marker remains.
            if (storedMarkerElevation == null) {
                elevationText.setText(null);
                elevationText.setVisibility(INVISIBLE);
            } else {
                elevationText.setVisibility(VISIBLE);
                elevationText.setText(distanceFormatter.formatDistanceRes(storedMarkerElevation.doubleValue(), R.string.pin_elevation, R.string.pin_elevation));
                elevationText.setCompoundDrawablesWithIntrinsicBounds(getContext().getDrawable(R.drawable.ic_height), null, null, null);
            }
        }
    }

    public final void updateReference(int coordinates) {
        // The null check on storedMarker comes before getReference, so an unbound view just hides
        // the reference.
        if (readOnly || coordinates != 4 || storedMarker == null || TextUtils.isEmpty(storedMarker.getReference())) {
            referenceText.setVisibility(GONE);
        } else {
            referenceText.setVisibility(VISIBLE);
            referenceText.setText(storedMarker.getReference());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow limit the subscriber methods
        // below to the time the view is in a window.
        eventBusRegistrar.register(this);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        eventBusRegistrar.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(Location location) {
        lastLocation = location;
        updateCoordinates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocationEvent(LocationEventType event) {
        lastLocation = null;
        updateCoordinates();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMarkerViewEvent(MarkerViewEvent event) {
        if (event == MarkerViewEvent.SWITCH_COORDINATES) {
            updateCoordinates();
        }
    }

}
