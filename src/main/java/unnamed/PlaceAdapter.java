/*
 * Binds a mixed list of search rows: huts, campsites, DOC tracks, place predictions, coordinates,
 * and an Exception that marks an empty result. onBindViewHolder picks a branch by the item's
 * runtime type and fills the row's PlaceItemView. It stores the item in the view's one matching
 * field and sets the name, the region and a tinted icon. Every row uses the same view class, built
 * in code by onCreateViewHolder, so viewType is ignored. An item of any other type leaves the row
 * as it was last bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Iterator;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

public final class PlaceAdapter extends RecyclerView.Adapter {

    /**
     * Positions index straight into this list, so every change to it must go through the adapter's
     * notify calls, or RecyclerView's counts drift from it.
     */
    public final ArrayList items;

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlaceViewHolder placeViewHolder = (PlaceViewHolder) holder;
        Object item = this.items.get(position);
        if (item instanceof Hut) {
            Drawable[] drawables = new Drawable[1];
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            Hut hut = (Hut) item;
            // The hut goes into its own field and the other four are nulled, because a recycled
            // view may still hold an item from an earlier row.
            placeItemView.hut = hut;
            placeItemView.place = null;
            placeItemView.latLng = null;
            placeItemView.campsite = null;
            placeItemView.track = null;
            placeItemView.nameView.setText(hut.getName());
            placeItemView.regionView.setText(hut.getRegion());
            placeItemView.iconView.setImageDrawable(placeItemView.getContext().getDrawable(R.drawable.ic_hut));
            UiHelper uiHelper = placeItemView.uiHelper;
            // The drawable is read back after it is set and tinted with layer_active through the
            // one-element array that tintDrawables takes.
            drawables[0] = placeItemView.iconView.getDrawable();
            uiHelper.tintDrawables(R.color.layer_active, drawables);
            return;
        }
        // Mirrors the hut branch: the campsite field is set, the rest are nulled, and the icon is
        // tinted layer_active.
        if (item instanceof Campsite) {
            Drawable[] drawables = new Drawable[1];
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            Campsite campsite = (Campsite) item;
            placeItemView.campsite = campsite;
            placeItemView.place = null;
            placeItemView.latLng = null;
            placeItemView.hut = null;
            placeItemView.track = null;
            placeItemView.nameView.setText(campsite.getName());
            placeItemView.regionView.setText(campsite.getRegion());
            placeItemView.iconView.setImageDrawable(placeItemView.getContext().getDrawable(R.drawable.ic_campsite));
            UiHelper uiHelper = placeItemView.uiHelper;
            drawables[0] = placeItemView.iconView.getDrawable();
            uiHelper.tintDrawables(R.color.layer_active, drawables);
            return;
        }
        if (item instanceof DocTrack) {
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            DocTrack docTrack = (DocTrack) item;
            placeItemView.track = docTrack;
            placeItemView.place = null;
            placeItemView.latLng = null;
            placeItemView.campsite = null;
            placeItemView.hut = null;
            placeItemView.nameView.setText(docTrack.getName());
            TextView regionView = placeItemView.regionView;
            String regionText;
            // A null region shows as an empty line instead of being iterated.
            if (docTrack.getRegion() == null) {
                regionText = "";
            } else {
                // Joins the region names with single spaces.
                Iterable region = docTrack.getRegion();
                StringBuilder builder = new StringBuilder();
                Iterator iterator = region.iterator();
                // The first part is appended before the loop checks for more, so a separator only
                // goes between parts: ["Canterbury", "Arthur's Pass"] gives "Canterbury Arthur's
                // Pass", and an empty region skips the loop and gives "". Each part is cast to
                // CharSequence.
                if (iterator.hasNext()) {
                    while (true) {
                        builder.append((CharSequence) iterator.next());
                        if (!iterator.hasNext()) {
                            break;
                        }
                        builder.append((CharSequence) " ");
                    }
                }
                regionText = builder.toString();
            }
            regionView.setText(regionText);
            placeItemView.iconView.setImageDrawable(placeItemView.getContext().getDrawable(R.drawable.ic_doc_track));
            // Tracks are tinted with the route colour, and the drawable is passed directly rather
            // than in an array.
            placeItemView.uiHelper.tintDrawables(R.color.route, placeItemView.iconView.getDrawable());
            return;
        }
        if (item instanceof PlacePrediction) {
            Drawable[] drawables = new Drawable[1];
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            PlacePrediction prediction = (PlacePrediction) item;
            placeItemView.place = prediction;
            placeItemView.latLng = null;
            placeItemView.hut = null;
            placeItemView.campsite = null;
            placeItemView.track = null;
            TextView nameView = placeItemView.nameView;
            // Style 0 is Typeface.NORMAL. This span goes to styledText with the primary text and
            // its highlights, and a second span is made for the secondary text.
            StyleSpan styleSpan = new StyleSpan(0);
            nameView.setText(PlacePrediction.styledText(prediction.primaryText, prediction.primaryHighlights, styleSpan));
            TextView regionView = placeItemView.regionView;
            StyleSpan styleSpan2 = new StyleSpan(0);
            regionView.setText(PlacePrediction.styledText(prediction.secondaryText, prediction.secondaryHighlights, styleSpan2));
            placeItemView.iconView.setImageDrawable(placeItemView.getContext().getDrawable(R.drawable.ic_place));
            UiHelper uiHelper = placeItemView.uiHelper;
            drawables[0] = placeItemView.iconView.getDrawable();
            // Predictions and coordinates share the place icon and the warning colour.
            uiHelper.tintDrawables(R.color.warning, drawables);
            return;
        }
        if (item instanceof LatLng) {
            Drawable[] drawables = new Drawable[1];
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            // Latitude, then longitude, fill the two format arguments of
            // search_coordinates_format, while the name line shows the fixed search_coordinates
            // text.
            Object[] formatArgs = new Object[2];
            LatLng latLng = (LatLng) item;
            placeItemView.latLng = latLng;
            placeItemView.place = null;
            placeItemView.hut = null;
            placeItemView.campsite = null;
            placeItemView.track = null;
            placeItemView.nameView.setText(R.string.search_coordinates);
            TextView regionView = placeItemView.regionView;
            Context context = placeItemView.getContext();
            formatArgs[0] = latLng.latitude;
            formatArgs[1] = latLng.longitude;
            regionView.setText(context.getString(R.string.search_coordinates_format, formatArgs));
            placeItemView.iconView.setImageDrawable(placeItemView.getContext().getDrawable(R.drawable.ic_place));
            UiHelper uiHelper = placeItemView.uiHelper;
            drawables[0] = placeItemView.iconView.getDrawable();
            uiHelper.tintDrawables(R.color.warning, drawables);
            return;
        }
        // An empty result shows a not-found message and a hint, hides the icon and stops the
        // container taking clicks.
        if (item instanceof Exception) {
            PlaceItemView placeItemView = placeViewHolder.placeItemView;
            // The imperial-units preference, false when unset, picks one of the two not-found
            // strings.
            boolean imperial = placeItemView.settings.getBoolean(R.string.preference_imperial_units, false);
            TextView nameView = placeItemView.nameView;
            if (imperial) {
                nameView.setText(placeItemView.getContext().getString(R.string.nothing_found_imperial));
            } else {
                nameView.setText(placeItemView.getContext().getString(R.string.nothing_found));
            }
            placeItemView.regionView.setText(placeItemView.getContext().getString(R.string.search_hint_try));
            placeItemView.iconView.setVisibility(View.GONE);
            placeItemView.container.setClickable(false);
        }
    }

    /**
     * Starts empty, so no rows show until items are added.
     */
    public PlaceAdapter() {
        items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        Context context = parent.getContext();
        PlaceItemView itemView = new PlaceItemView(context);
        // The view is created by its constructor, not inflated, so onFinishInflate, which an
        // inflater would call, is invoked here by hand.
        itemView.onFinishInflate();
        PlaceViewHolder viewHolder = new PlaceViewHolder(itemView);
        // The holder keeps a typed reference to the row, so onBindViewHolder reaches it without
        // casting itemView.
        viewHolder.placeItemView = itemView;
        return viewHolder;
    }
}
