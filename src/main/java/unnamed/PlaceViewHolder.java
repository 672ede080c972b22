package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The holder of a search result row. */
public final class PlaceViewHolder extends RecyclerView.ViewHolder {
    public PlaceItemView placeItemView;

    public PlaceViewHolder(View view) {
        super(view);
    }
}
