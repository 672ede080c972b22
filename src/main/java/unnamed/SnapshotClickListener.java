/*
 * Handles clicks on a snapshot view according to an action code fixed at construction. Code 0
 * posts a close event; codes 1 to 3 each flip a layer flag, refresh that layer's icon and update
 * the size estimate; code 4 and any other code flip a map option and rebind the map.
 */
package unnamed;

import android.view.View;

import nz.co.lanmefen.topo.view.SnapshotView_;

/**
 * Click listener for the {@link SnapshotView_}.
 */
public final class SnapshotClickListener implements View.OnClickListener {

  public final int action;
  public final SnapshotView_ snapshotView;

  public SnapshotClickListener(SnapshotView_ snapshotView, int action) {
    this.action = action;
    this.snapshotView = snapshotView;
  }

  @Override
  public final void onClick(View view) {
    TileDownloadPanel panel = null;
    switch (this.action) {
      case 0:
        panel = this.snapshotView;
        // getClass() only forces a NullPointerException when settingsStore is null; its result is
        // unused.
        panel.settingsStore.getClass();
        AppServices.post(SnapshotEvent.CLOSE);
        break;
      case 1:
        panel = this.snapshotView;
        // The flag is flipped before setLayerIcon and updateSizeEstimate so both see the new
        // state.
        panel.showTopographic = !panel.showTopographic;
        panel.setLayerIcon(panel.topographicIcon, panel.showTopographic);
        panel.updateSizeEstimate();
        break;
      case 2:
        panel = this.snapshotView;
        panel.showSatellite = !panel.showSatellite;
        panel.setLayerIcon(panel.satelliteIcon, panel.showSatellite);
        panel.updateSizeEstimate();
        break;
      case 3:
        panel = this.snapshotView;
        panel.showShading = !panel.showShading;
        panel.setLayerIcon(panel.shadingIcon, panel.showShading);
        panel.updateSizeEstimate();
        break;
      case 4:
        panel = this.snapshotView;
        panel.zoomBoost = !panel.zoomBoost;
        panel.bindMap(panel.map);
        break;
      // Any code other than 0 to 4, negatives included, toggles uniqueTiles.
      default:
        panel = this.snapshotView;
        panel.uniqueTiles = !panel.uniqueTiles;
        panel.bindMap(panel.map);
        break;
    }
  }
}
