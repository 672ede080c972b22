/*
 * Shows a list of DocTrack items in a RecyclerView, one TrackRowState row per track. Clicks go
 * through a ClickHandler that holds this adapter and the track.
 */
package unnamed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class TrackListAdapter extends RecyclerView.Adapter {
    public final TrackMapPresenter owner;
    public final ArrayList tracks;

    public TrackListAdapter(TrackMapPresenter owner, ArrayList tracks) {
        this.owner = owner;
        this.tracks = tracks;
    }

    @Override
    public final int getItemCount() {
        return this.tracks.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TrackViewHolder trackHolder = (TrackViewHolder) holder;
        final DocTrack track = (DocTrack) this.tracks.get(position);

        TrackRowState rowState = trackHolder.rowState;
        rowState.trackName.setText(track.getName());
        // The track's regions are joined with ", ", so regions A and B show as "A, B".
        rowState.sourceRegion.setText(android.text.TextUtils.join(", ", track.getRegion()));

        trackHolder.rowState.setOnClickListener(new ClickHandler(3, this, track));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrackRowState view = new TrackRowState(parent.getContext());
        // onFinishInflate is called by hand because the row is built in code, not inflated from a
        // layout.
        view.onFinishInflate();
        TrackViewHolder trackHolder = new TrackViewHolder(view);
        trackHolder.rowState = view;
        return trackHolder;
    }
}
