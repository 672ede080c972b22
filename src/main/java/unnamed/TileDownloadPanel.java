/*
 * Panel that estimates an offline tile download for the map's visible area or for loaded track
 * logs, and also shows the details of a saved snapshot. Callers set the public views, helpers and
 * layer flags, then call bindMap, which derives a zoom range from the camera, counts tiles into
 * tileCount, and refreshes the size text, zoom text and layer icons. updateSizeEstimate turns
 * tileCount and the layer flags into a size string, and shows a storage warning when the estimate
 * exceeds free space. showSnapshot fills the same views from a Snapshot and makes the rows
 * non-clickable.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.os.StatFs;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLngBounds;

import java.io.File;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import nz.co.lanmefen.topo.R;
import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.track.model.LatLngEle;

public abstract class TileDownloadPanel extends FrameLayout {
    // TextViews
    public TextView sizeText;
    public TextView warningText;
    public TextView zoomText;
    // ImageViews
    public ImageView topographicIcon, satelliteIcon, shadingIcon, extraZoomIcon, trackIcon;
    // rows
    public View infoRow, topographicRow, satelliteRow, trackRow, loadingRow, zoomHintRow;
    // General
    public GoogleMap map;
    /**
     * uniqueTiles picks the counting mode in bindMap: tiles around track points when true, the
     * visible bounds rectangle when false.
     */
    public boolean showTopographic, showSatellite, showShading, zoomBoost, uniqueTiles;
    /**
     * tileCount is the count for one layer; updateSizeEstimate adds it once for each enabled
     * layer.
     */
    public int tileCount, maxZoom;
    public CameraHelper tileMath;
    public UiHelper layoutHelper;
    public UiHelper storageHelper;
    public AreaRepository preferences;
    public TrackFileStore snapshotSource;
    public AppServices settingsStore;

    public TileDownloadPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public View findView(int id) {
        return findViewById(id);
    }

    /**
     * A null map is ignored and nothing changes. Otherwise the views and helpers must already be
     * assigned, because they are dereferenced here.
     */
    public final void bindMap(GoogleMap googleMap) {
        if (googleMap != null) {
            map = googleMap;
            // The zoom is floored, so a camera at 12.7 counts from level 12.
            int currentZoom = (int) Math.floor(googleMap.getCameraPosition().zoom);
            // The range is capped at zoom_level_max. For example, at zoom 12 with an extra of 3
            // and a max of 14, maxZoom becomes 14.
            maxZoom = Math.min(getResources().getInteger(R.integer.zoom_extra) + currentZoom, getResources().getInteger(R.integer.zoom_level_max));
            LatLngBounds bounds = googleMap.getProjection().getVisibleRegion().latLngBounds;

            // initial configuration
            loadingRow.setVisibility(View.GONE);
            showShading = false;
            UiHelper.setVisibilityAll(snapshotSource.hasSourceFile() ? View.VISIBLE : View.GONE, trackRow);

            // the extra zoom level is offered when zoomed in, or for tracks with a short zoom range
            if (currentZoom <= 11 && (!uniqueTiles || maxZoom - currentZoom >= 7)) {
                zoomHintRow.setVisibility(View.GONE);
                zoomBoost = false;
            } else {
                zoomHintRow.setVisibility(View.VISIBLE);
            }
            // The boost level is added after the cap in the earlier min, so with the boost on the
            // range ends one level past zoom_level_max.
            maxZoom += zoomBoost ? 1 : 0;

            // count tiles for track logs
            if (uniqueTiles) {
                // Inside this block the set shadows the boolean field. It keeps one entry per
                // equal TileKey, so tiles shared by nearby points or by neighbouring blocks count
                // once.
                HashSet<TileKey> uniqueTiles = new HashSet<>();
                for (int zoom = currentZoom; zoom <= maxZoom; zoom++) {
                    // add each track log point plus surrounding tiles
                    for (Object trackLog : snapshotSource.getRoutes()) {
                        // Each route is cast to a list of LatLngEle; any other element type throws
                        // ClassCastException here.
                        for (LatLngEle point : (List<LatLngEle>) trackLog) {
                            Point tilePoint = TileProjection.toTilePoint(point.getLatLng(), zoom);
                            // Each point adds its tile plus the eight around it, so at most nine
                            // keys per point per zoom.
                            for (int offsetX = -1; offsetX <= 1; offsetX++) {
                                for (int offsetY = -1; offsetY <= 1; offsetY++) {
                                    uniqueTiles.add(new TileKey(tilePoint.x + offsetX, tilePoint.y + offsetY, zoom));
                                }
                            }
                        }
                    }
                }
                tileCount = uniqueTiles.size();
            } else {
                // get tile range for zoom of bounds
                int total = 0;
                // Each zoom level adds the tile rectangle spanned by the bounds corners.
                for (int zoom = currentZoom; zoom <= maxZoom; zoom++) {
                    Point bl = TileProjection.toTilePoint(bounds.southwest, zoom);
                    Point tr = TileProjection.toTilePoint(bounds.northeast, zoom);
                    int width = tr.x - bl.x + 1;
                    int height = bl.y - tr.y + 1;
                    // For example, southwest tile (10,20) and northeast tile (12,18) give width 3
                    // and height 3, so 9 tiles. abs keeps the product non-negative if a span comes
                    // out reversed.
                    total += Math.abs(width) * Math.abs(height);
                }
                tileCount = total;
            }

            // update text
            updateSizeEstimate();
            showZoomRange(currentZoom, maxZoom);

            // set layer buttons
            setLayerIcon(topographicIcon, showTopographic);
            setLayerIcon(satelliteIcon, showSatellite);
            setLayerIcon(shadingIcon, showShading);
            setLayerIcon(extraZoomIcon, zoomBoost);
            setLayerIcon(trackIcon, uniqueTiles);
        }
    }

    public int getMaxZoom(){
        return maxZoom;
    }

    /**
     * Each enabled layer adds tileCount to totalTiles and calls SizeCalculator.accumulate with a
     * per-tile figure and a 1024² factor, passing the running total back in as the last argument.
     */
    public final void updateSizeEstimate() {
        // calculate
        int totalTiles = 0;
        double totalSize = 0;
        if (showTopographic) {
            // The per-tile figure is 13.0 when the hybrid preference is on and 20.0 otherwise. 0.0
            // starts the running total, since this is the first layer checked.
            totalSize = SizeCalculator.accumulate(tileCount, preferences.getBoolean(R.string.key_layer_google_hybrid, false) ? 13.0 : 20.0, Math.pow(1024, 2), 0.0);
            totalTiles += tileCount;
        }
        if (showSatellite) {
            totalTiles += tileCount;
            totalSize = SizeCalculator.accumulate(tileCount, 18.0, Math.pow(1024, 2), totalSize);
        }
        if (showShading) {
            totalTiles += tileCount;
            totalSize = SizeCalculator.accumulate(tileCount, 0.0, Math.pow(1024, 2), totalSize);
        }
        double GiB = Math.pow(1024, 3);
        double TiB = Math.pow(1024, 4);
        // format result
        String sizeEstimate;
        // The branch depends on totalSize / GiB. At 1000 or more the text uses totalSize / TiB;
        // below 1 it keeps one decimal.
        if (totalSize / GiB >= 1000) {
            sizeEstimate = String.format(Locale.ENGLISH, "%,d tiles (~%.1f GB)", totalTiles, totalSize / TiB);
        } else if (totalSize / GiB < 1) {
            // display MB up to 1 GB
            sizeEstimate = String.format(Locale.ENGLISH, "%,d tiles (~%.1f MB)", totalTiles, totalSize / GiB);
        } else {
            // round to coarser steps as the size grows
            int roundMB = totalSize / GiB <= 10 ? (int) Math.round(totalSize / GiB) :
                    totalSize / GiB <= 99 ? ((int) Math.round(totalSize / GiB / 10) * 10) :
                            ((int) Math.round(totalSize / GiB / 50) * 50);
            sizeEstimate = String.format(Locale.ENGLISH, "%,d tiles (~%d MB)", totalTiles, roundMB);
        }
        sizeText.setText(sizeEstimate);

        // get file location
        File ideal = storageHelper.context.getFilesDir();
        boolean external = storageHelper.settings.getBoolean(R.string.key_cache_external, false);
        if (external) {
            File[] files = storageHelper.context.getExternalFilesDirs(null);
            // first file is internal or main (sdCard0), second is secondary external storage
            if (files.length > 1 && files[0] != null) {
                File temp = files[1];
                ideal = temp != null ? temp : ideal;
            }
        }
        // get free space
        StatFs sf = new StatFs(ideal.getAbsolutePath());
        long freeBytes = sf.getAvailableBytes();
        // convert to MB
        double freeMB = freeBytes / Math.pow(1024, 2);
        // The estimate in totalSize / GiB is compared against free bytes divided by 1024², and the
        // red storage warning is shown when the estimate is larger.
        if (totalSize / GiB > freeMB) {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(R.string.text_check_storage);
            warningText.setTextColor(getContext().getColor(R.color.colorRed));
        } else {
            warningText.setVisibility(View.GONE);
        }
    }

    public final void setLayerIcon(ImageView imageView, boolean enabled) {
        if (enabled) {
            // Enabled icons get the primary circle background with a white tint; disabled ones get
            // the amber rectangle with a black tint.
            imageView.setBackground(layoutHelper.context.getDrawable(R.drawable.circle_primary));
            layoutHelper.tintDrawables(R.color.white, imageView.getDrawable());
        } else {
            imageView.setBackground(layoutHelper.context.getDrawable(R.drawable.rectangle_amber));
            layoutHelper.tintDrawables(R.color.black, imageView.getDrawable());
        }
    }

    public final void showZoomRange(int minZoom, int maxZoom) {
        String zoomText = String.format(Locale.ENGLISH, "Zoom %d - %d", minZoom, maxZoom);
        this.zoomText.setText(zoomText);
    }

    public final void showSnapshot(Snapshot snapshot) {
        // Null rows in the array are skipped. loadingRow and the views used below are dereferenced
        // directly.
        UiHelper.setVisibilityAll(View.GONE, infoRow, zoomHintRow, warningText);
        // rows are read-only for a saved snapshot
        for (View row : new View[]{topographicRow, satelliteRow, loadingRow, trackRow}) {
            if (row != null) {
                row.setClickable(false);
            }
        }
        loadingRow.setVisibility(View.GONE);
        showShading = false;

        // populate text views with snapshot info
        double size = snapshot.getBytes() / (Math.pow(1024, 2));
        if (size >= 1000) {
            sizeText.setText(String.format(Locale.ENGLISH, "%.1f GB", (size / 1024)));
        } else {
            sizeText.setText(String.format(Locale.ENGLISH, "%.1f MB", (size)));
        }
        // The zoom range is set, and zoomText shown, only when the snapshot's max zoom is
        // positive. The start level is the floored snapshot zoom.
        if (snapshot.getMaxZoom() > 0) {
            showZoomRange((int) Math.floor(snapshot.getZoom()), snapshot.getMaxZoom());
        }

        // set layer buttons
        setLayerIcon(topographicIcon, snapshot.isTopographic());
        setLayerIcon(satelliteIcon, snapshot.isSatellite());
        setLayerIcon(shadingIcon, snapshot.isShading());
        setLayerIcon(trackIcon, snapshot.isTrack());

        // show text views with snapshot info
        UiHelper.setVisibilityAll(size > 0 ? View.VISIBLE : View.GONE, sizeText, warningText);
        UiHelper.setVisibilityAll(snapshot.getMaxZoom() > 0 ? View.VISIBLE : View.GONE, zoomText);
        UiHelper.setVisibilityAll(snapshot.isTrack() ? View.VISIBLE : View.GONE, trackRow);

        // change warning text
        if (snapshot.isPartial()) {
            warningText.setVisibility(View.VISIBLE);
            warningText.setText(R.string.text_snapshot_offline_limited);
            warningText.setTextColor(getContext().getColor(R.color.colorAmber));
        } else {
            warningText.setVisibility(View.GONE);
        }
    }
}
