/*
 * Handles clicks for many map-screen buttons with one class: the action code fixed at construction
 * chooses the branch that onClick runs against the shared activity. Branches flip activity flags,
 * save settings through edit and applyEdits, and tint button drawables to show the new state. Work
 * that needs the map is deferred by handing getMapAsync a MapReadyHandler whose number chooses
 * what runs once the map is ready. Codes 0 to 23 have their own branches, and any other value
 * toggles layerVisible.
 */
package unnamed;

import android.content.SharedPreferences;
import android.location.Location;
import android.view.View;
import android.widget.ImageView;

import androidx.core.view.WindowInsetsControllerCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.TileOverlay;

import java.util.Iterator;

import nz.co.lanmefen.topo.MainActivity_;
import nz.co.lanmefen.topo.purchase.PurchaseActivity_;

public final class MainActivityClickListener implements View.OnClickListener {

    public final MainActivity_ activity;

    /**
     * Chooses the onClick branch. Values 0 to 23 have explicit cases, and anything else uses the
     * default.
     */
    public final int action;

    public MainActivityClickListener(MainActivity_ mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.action;
        // Shared by the two-state buttons in cases 15, 16 and 20, which choose between these
        // colours from the value held before the toggle.
        int activeColor = R.color.icon_active;
        int inactiveColor = R.color.icon_inactive;
        MainActivity_ mainActivity = this.activity;
        switch (action) {
            case 0:
                // The flag flips before the map request, so the deferred callback with code 9 runs
                // after overlayVisible has already changed.
                mainActivity.overlayVisible = !mainActivity.overlayVisible;
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 9));
                return;
            case 1:
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 8));
                return;
            case 2:
                mainActivity.openLayersMenu();
                return;
            case 3:
                // While recording, a click only opens a dialog: the paused message with callback
                // 1, or the stop message with callback 2. Recording starts directly only when it
                // is not already running.
                if (TrackRecordService.recording.get()) {
                    boolean paused = TrackRecordService.paused.get();
                    DialogHelper colorPickerDialog = mainActivity.colorPickerDialog;
                    if (paused) {
                        colorPickerDialog.showDialog(mainActivity, R.string.record_title, R.string.record_paused_message, new DialogCallback(mainActivity, 1));
                        return;
                    } else {
                        colorPickerDialog.showDialog(mainActivity, R.string.record_title, R.string.record_stop_message, new DialogCallback(mainActivity, 2));
                        return;
                    }
                } else {
                    mainActivity.startRecording();
                    return;
                }
            case 4:
                UiHelper uiHelper = mainActivity.uiHelper;
                View[] panels = {mainActivity.infoPanel};
                // anyVisible is static, so this call has no effect except to throw
                // NullPointerException when uiHelper is null.
                uiHelper.getClass();
                if (UiHelper.anyVisible(panels)) {
                    mainActivity.hideInfoPanel();
                    return;
                }
                // Shows the info panel only if it exists, but updateControls runs either way.
                View infoPanel = mainActivity.infoPanel;
                if (infoPanel != null) {
                    mainActivity.infoPanelShown = true;
                    infoPanel.setVisibility(View.VISIBLE);
                }
                mainActivity.updateControls();
                return;
            case 5:
                SensorOrientationListener orientationListener = mainActivity.orientationListener;
                NorthMode current = orientationListener.northMode;
                NorthMode next;
                // TRUE becomes MAGNETIC, and any other value, including MAGNETIC, becomes TRUE, so
                // next always differs from current.
                if (current == NorthMode.TRUE) {
                    next = NorthMode.MAGNETIC;
                } else {
                    next = NorthMode.TRUE;
                }
                if (next != current) {
                    orientationListener.northMode = next;
                    // Saves the choice as the boolean "trueNorth", which is true only for TRUE,
                    // and then posts the new mode as a sticky event.
                    ValueHolder northEditor = orientationListener.activityScope.edit();
                    ((SharedPreferences.Editor) northEditor.payload).putBoolean("trueNorth", next == NorthMode.TRUE);
                    northEditor.applyEdits();
                    orientationListener.appServices.getClass();
                    AppServices.postSticky(next);
                }
                mainActivity.updateControls();
                return;
            case 6:
                // The checks run in priority order: stop an active measurement; otherwise, unless
                // a point is being picked, close the download view (only when it is shown and the
                // snapshot download is not RUNNING) or else open the drawer.
                if (mainActivity.measuring) {
                    mainActivity.stopMeasuring();
                    return;
                }
                if (!mainActivity.pickingPoint) {
                    if (mainActivity.downloadView.isShown() && SnapshotDownloadService.STATE.get() != TaskState.RUNNING) {
                        mainActivity.closeDownloadView();
                        return;
                    }
                    DrawerLayout drawerLayout = mainActivity.drawerLayout;
                    View drawer = mainActivity.navigationView;
                    if (drawer != null) {
                        drawerLayout.openDrawer(drawer);
                        return;
                    } else {
                        // Reached only when navigationView is null, so no drawer can be opened. It
                        // reports through AppLog.fail.
                        AppLog.fail(Integer.toHexString(8388611), "No drawer view found with gravity ");
                        return;
                    }
                }
                // Cancelling a point pick clears the flag, removes any picked marker and nulls its
                // reference before endPointPicking runs.
                mainActivity.pickingPoint = false;
                Marker marker = mainActivity.pickedPointMarker;
                if (marker != null) {
                    marker.remove();
                    mainActivity.pickedPointMarker = null;
                }
                mainActivity.endPointPicking();
                return;
            case 7:
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 0));
                return;
            case 8:
                // With no last known location, the click does nothing.
                Location lastKnownLocation = mainActivity.locationSource.getLastLocation();
                if (lastKnownLocation != null) {
                    mainActivity.mapView.getMapAsync(new MapReadyTask(3, mainActivity, lastKnownLocation));
                    return;
                }
                return;
            case 9:
                // Toggles measuring and also sets userInteracted.
                if (mainActivity.measuring) {
                    mainActivity.stopMeasuring();
                } else {
                    mainActivity.startMeasuring();
                }
                mainActivity.userInteracted = true;
                return;
            case 10:
                mainActivity.openSearch();
                return;
            case 11:
                // Pins the map target before the deferred callback (code 4) runs, and marks that
                // the user interacted.
                mainActivity.mapTarget.pinned = true;
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 4));
                mainActivity.userInteracted = true;
                return;
            case 12:
                // Same pattern as case 11, but with callback code 10.
                mainActivity.mapTarget.pinned = true;
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 10));
                mainActivity.userInteracted = true;
                return;
            case 13:
                PurchaseActivity_.intent(mainActivity).launch(-1);
                return;
            case 14:
                // After the reset, a known position is shown immediately. A null position defers
                // to the map callback with code 1.
                mainActivity.mapTarget.reset();
                LatLng latLng = (LatLng) mainActivity.mapTarget.position;
                if (latLng != null) {
                    mainActivity.showPosition(latLng, true);
                    return;
                } else {
                    mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 1));
                    return;
                }
            case 15:
                // Enabled means drop the existing primary tile overlay and null its reference.
                // Disabled means ask the map callback (code 20) to add it.
                if (mainActivity.primaryOverlayEnabled) {
                    TileOverlay tileOverlay = mainActivity.tileOverlay;
                    if (tileOverlay != null) {
                        tileOverlay.remove();
                        mainActivity.tileOverlay = null;
                    }
                } else {
                    mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 20));
                }
                // The tint uses the value from before the flip. For example, enabled true gives
                // enabled false and the inactive colour, while false gives true and
                // overlay_primary_active.
                boolean primaryWasEnabled = mainActivity.primaryOverlayEnabled;
                mainActivity.primaryOverlayEnabled = !primaryWasEnabled;
                mainActivity.uiHelper.tintDrawables(primaryWasEnabled ? inactiveColor : R.color.overlay_primary_active, mainActivity.primaryOverlayButton.getDrawable());
                return;
            case 16:
                // Mirrors case 15 for the secondary overlay, using extraTileOverlay and callback
                // code 7.
                if (mainActivity.secondaryOverlayEnabled) {
                    TileOverlay secondaryTileOverlay = mainActivity.extraTileOverlay;
                    if (secondaryTileOverlay != null) {
                        secondaryTileOverlay.remove();
                        mainActivity.extraTileOverlay = null;
                    }
                } else {
                    mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 7));
                }
                boolean secondaryWasEnabled = mainActivity.secondaryOverlayEnabled;
                mainActivity.secondaryOverlayEnabled = !secondaryWasEnabled;
                mainActivity.uiHelper.tintDrawables(secondaryWasEnabled ? inactiveColor : R.color.overlay_secondary_active, mainActivity.secondaryOverlayButton.getDrawable());
                return;
            case 17:
                // Reads "satellite" with a default of false and stores its negation. The local
                // variable keeps the old value, and every branch below chooses by that old value.
                boolean satellite = ((Boolean) mainActivity.settings.get("satellite").orElse(Boolean.FALSE)).booleanValue();
                ValueHolder satelliteEditor = mainActivity.settings.edit();
                ((SharedPreferences.Editor) satelliteEditor.payload).putBoolean("satellite", !satellite);
                satelliteEditor.applyEdits();
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 12));
                // The status-bar appearance changes only when usesImperialUnits is true. Light
                // status bars are set when the old value was true.
                if (mainActivity.flags.usesImperialUnits()) {
                    new WindowInsetsControllerCompat(mainActivity.getWindow(), mainActivity.getWindow().getDecorView()).setAppearanceLightStatusBars(satellite);
                }
                UiHelper controlsHelper = mainActivity.uiHelper;
                ImageView menuButton = mainActivity.menuButton;
                // An old value of false (switching to satellite) tints the menu, layers and
                // my-location buttons white. An old value of true tints them map_control_dark.
                if (!satellite) {
                    controlsHelper.tintDrawables(android.R.color.white, menuButton.getDrawable(), mainActivity.layersButton.getDrawable(), mainActivity.myLocationButton.getDrawable());
                } else {
                    controlsHelper.tintDrawables(R.color.map_control_dark, menuButton.getDrawable(), mainActivity.layersButton.getDrawable(), mainActivity.myLocationButton.getDrawable());
                }
                // The icon colour is also chosen from the old value: false gives track_icon_topo
                // and true gives track_icon_satellite.
                BitmapDescriptor trackIcon = mainActivity.camera.createIcon(1.2f, R.drawable.ic_track_marker, !satellite ? R.color.track_icon_topo : R.color.track_icon_satellite);
                if (trackIcon != null) {
                    // Only markers whose snippet is "track" get the new icon. If createIcon
                    // returned null, no marker changes.
                    Iterator it = mainActivity.markerModels.keySet().iterator();
                    while (it.hasNext()) {
                        Marker trackMarker = (Marker) it.next();
                        if ("track".equals(trackMarker.getSnippet())) {
                            trackMarker.setIcon(trackIcon);
                        }
                    }
                    return;
                }
                return;
            case 18:
                mainActivity.openTracks();
                return;
            case 19:
                UiHelper panelHelper = mainActivity.uiHelper;
                // Hides the tools panel if it is visible, and otherwise shows it.
                View[] toolPanels = {mainActivity.toolsPanel};
                panelHelper.getClass();
                if (UiHelper.anyVisible(toolPanels)) {
                    mainActivity.hideToolsPanel();
                    return;
                } else {
                    mainActivity.showToolsPanel();
                    return;
                }
            case 20:
                // The tint uses the old value (true gives inactive, false gives active), and
                // callback code 5 then runs against the new followLocation.
                boolean wasFollowing = mainActivity.followLocation;
                mainActivity.followLocation = !wasFollowing;
                mainActivity.uiHelper.tintDrawables(wasFollowing ? inactiveColor : activeColor, mainActivity.followButton.getDrawable());
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 5));
                return;
            case 21:
                // After the flip, the button tint and elevationView both follow the new
                // trackPointControl value.
                boolean pointControlWasOn = mainActivity.trackPointControl;
                mainActivity.trackPointControl = !pointControlWasOn;
                UiHelper buttonHelper = mainActivity.uiHelper;
                ImageView trackPointButton = mainActivity.trackPointButton;
                if (!pointControlWasOn) {
                    buttonHelper.tintDrawables(R.color.icon_active, trackPointButton.getDrawable());
                } else {
                    buttonHelper.tintDrawables(R.color.icon_inactive, trackPointButton.getDrawable());
                }
                mainActivity.elevationView.setTrackPointControl(mainActivity.trackPointControl);
                return;
            case 22:
                // Reads "locked" with a default of false. A locked map gets the open-lock icon in
                // the active colour and is unlocked. An unlocked map gets the lock icon in the
                // warning colour and is locked. The negation is then saved.
                boolean locked = ((Boolean) mainActivity.settings.get("locked").orElse(Boolean.FALSE)).booleanValue();
                ImageView lockButton = mainActivity.lockButton;
                if (locked) {
                    lockButton.setImageDrawable(mainActivity.getDrawable(R.drawable.ic_lock_open));
                    mainActivity.uiHelper.tintDrawables(R.color.icon_active, mainActivity.lockButton.getDrawable());
                    mainActivity.unlockMap();
                } else {
                    lockButton.setImageDrawable(mainActivity.getDrawable(R.drawable.ic_lock));
                    mainActivity.uiHelper.tintDrawables(R.color.warning, mainActivity.lockButton.getDrawable());
                    mainActivity.lockMap();
                }
                ValueHolder lockEditor = mainActivity.settings.edit();
                ((SharedPreferences.Editor) lockEditor.payload).putBoolean("locked", !locked);
                lockEditor.applyEdits();
                return;
            case 23:
                // keepScreenOn has three states and cycles null to TRUE to FALSE to null. Trace:
                // null gives !TRUE.equals(null), which is true, and window flag 128 is added. TRUE
                // gives false, and the flag stays added. FALSE gives null, and the flag is
                // cleared.
                Boolean off = Boolean.FALSE;
                if (off.equals(mainActivity.keepScreenOn)) {
                    mainActivity.keepScreenOn = null;
                    mainActivity.getWindow().clearFlags(128);
                } else {
                    mainActivity.keepScreenOn = !Boolean.TRUE.equals(mainActivity.keepScreenOn);
                    mainActivity.getWindow().addFlags(128);
                }
                // The tint shows the new state: TRUE is active, FALSE is warning, and null is
                // inactive.
                if (Boolean.TRUE.equals(mainActivity.keepScreenOn)) {
                    mainActivity.uiHelper.tintDrawables(R.color.icon_active, mainActivity.keepScreenOnButton.getDrawable());
                    return;
                } else if (off.equals(mainActivity.keepScreenOn)) {
                    mainActivity.uiHelper.tintDrawables(R.color.warning, mainActivity.keepScreenOnButton.getDrawable());
                    return;
                } else {
                    mainActivity.uiHelper.tintDrawables(R.color.icon_inactive, mainActivity.keepScreenOnButton.getDrawable());
                    return;
                }
            default:
                // Used for any action outside 0 to 23.
                mainActivity.layerVisible = !mainActivity.layerVisible;
                mainActivity.mapView.getMapAsync(new MapReadyHandler(mainActivity, 2));
                return;
        }
    }
}
