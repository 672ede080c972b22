package unnamed;

import android.view.View;

import java.util.List;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;

/**
 * Buttons of the DOC tracks screen: 0 closes the info card, 1 zooms to the selected track, 2
 * saves the selected track among the user's tracks.
 */
public final class DocClickHandler implements View.OnClickListener {
    public final TrackMapPresenter owner;
    public final int kind;

    public DocClickHandler(TrackMapPresenter owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DocTrack track = owner.selectedTrack;
        switch (kind) {
            case 0:
                owner.clearSelection();
                return;
            case 1:
                if (track != null) {
                    owner.mapView.getMapAsync(new MapReadyTask(1, owner, track));
                }
                return;
            default: {
                if (track == null) {
                    return;
                }
                // The track's lines (lists of points) are what the track file holds.
                List points = owner.routes.routeFor(track).second;
                AppServices.post(FetchState.FETCHING);
                BackgroundExecutor.execute(() -> {
                    try {
                        owner.storage.saveTrackDocument(track, points);
                        AppServices.post(FetchState.SUCCESS);
                    } catch (RuntimeException e) {
                        AppServices.post(FetchState.ERROR);
                        owner.runOnUiThread(() -> owner.snackbarManager.showMessage(owner.rootView, R.string.doc_tracks_error, 3));
                    }
                });
            }
        }
    }
}
