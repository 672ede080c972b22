package unnamed;

import android.content.DialogInterface;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLngBounds;

import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.snapshot.SnapshotService_;

/**
 * Starts an offline download of a snapshot from the offline-maps screen: the download panel is
 * bound to the map (tile count, size, zoom range) and shown, the user confirms in a dialog (title
 * and message ids), then the snapshot service downloads the area with the layers chosen in the panel.
 */
public final class SnapshotLoadTask implements OnMapReadyCallback, DialogInterface.OnClickListener {
    public final SnapshotMapBase activity;
    public final int titleId;
    public final int messageId;
    public final Snapshot snapshot;

    public SnapshotLoadTask(SnapshotMapBase activity, int titleId, int messageId, Snapshot snapshot) {
        this.activity = activity;
        this.titleId = titleId;
        this.messageId = messageId;
        this.snapshot = snapshot;
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        this.activity.cacheLimit.bindMap(googleMap);
        this.activity.showLoadingState();
        this.activity.mapRenderer.showDialog(this.activity, this.titleId, this.messageId, this);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        start(this.activity, this.activity.cacheLimit, this.snapshot.getBounds(), this.snapshot.getZoom());
    }

    /** Starts the download of the bounds from the zoom with the panel's choices (also the main map's panel). */
    public static void start(ContextWrapper context, TileDownloadPanel panel, LatLngBounds bounds, float zoom) {
        Snapshot download = new Snapshot(bounds, zoom, panel.getMaxZoom(),
                panel.showTopographic, panel.showSatellite, panel.showShading, panel.uniqueTiles);
        Intent intent = SnapshotService_.newHelper(context).intent;
        intent.setAction("nz.co.lanmefen.topo.service.snapshot.ACTION_START");
        intent.putExtra("snapshot", download);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }
}
