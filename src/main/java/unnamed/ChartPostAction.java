package unnamed;

import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.data.LineData;

import nz.co.lanmefen.topo.area.list.AreasActivity_;
import nz.co.lanmefen.topo.track.edit.EditTrackActivity_;

/**
 * A step posted to a screen's UI thread, chosen by kind; target is the screen, payload what the
 * step hands it. Kind 6: the area screen's GeoJSON share is ready; the chooser opens with the
 * share intent.
 */
public final class ChartPostAction implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    public ChartPostAction(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6: {
                AreasActivity_ activity = (AreasActivity_) this.target;
                activity.progressBar.setVisibility(View.GONE);
                activity.startActivity(Intent.createChooser((Intent) this.payload, null));
                return;
            }
            case 19: {
                // The DOC tracks screen's filtered, sorted tracks: they fill its list.
                TrackMapPresenter presenter = (TrackMapPresenter) this.target;
                java.util.ArrayList tracks = (java.util.ArrayList) this.payload;
                presenter.progressBar.setVisibility(View.GONE);
                presenter.overlayList.setAdapter(new TrackListAdapter(presenter, tracks));
                presenter.emptyView.setVisibility(tracks.isEmpty() ? View.VISIBLE : View.INVISIBLE);
                return;
            }
            case 23: {
                // The track editor's chart after an edit: new data, then the track redrawn on the map.
                EditTrackActivity_ activity = (EditTrackActivity_) this.target;
                activity.elevationChart.setData((LineData) this.payload);
                activity.elevationChart.invalidate();
                if (activity.mapFragment != null) {
                    activity.mapFragment.getMapAsync(new TrackMapCallback(activity, 5));
                }
                return;
            }
            default:
                return;
        }
    }
}
