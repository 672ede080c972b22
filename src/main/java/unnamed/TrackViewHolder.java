/*
 * RecyclerView holder for a row view that also carries a public rowState field, which starts as
 * null.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public TrackRowState rowState;

    public TrackViewHolder(View view) {
        super(view);
    }
}
