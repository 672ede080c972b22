/*
 * Binds marker and tag rows for the markers list, reusing row views and restyling them on every
 * bind from the item, the hosting activity's action mode and a set of selected items. Tags get a
 * tag icon in their colour and a visibility checkbox, with no subtitle. Plain markers get a bold
 * name, formatted coordinates and their own visibility. Filtering goes to a MarkerFilter built
 * over the same list the adapter displays.
 */
package unnamed;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.HashSet;

import nz.co.lanmefen.topo.marker.list.MarkersActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;

public final class MarkerListAdapter extends ArrayAdapter {

    /**
     * Returned by getFilter; built over the backing list passed to the constructor.
     */
    @NotNull public final MarkerFilter filter;
    /**
     * Items drawn with the selected background; membership is checked only on bind, so rows change
     * colour only after they are redrawn.
     */
    @NotNull public final HashSet selectedMarkers = new HashSet();

    public MarkerListAdapter(Context context, ArrayList markers) {
        super(context, R.layout.marker_list_item, markers);
        this.filter = new MarkerFilter(this, markers);
    }

    @NotNull
    public Filter getFilter() {
        return this.filter;
    }

    @NotNull
    public View getView(int pos, @Nullable View convertView, @NotNull ViewGroup parent) {
        Object obj = getItem(pos);
        return get(convertView, obj);
    }

    @NonNull
    private View get(View convertView, Object item) {
        Marker marker = (Marker) item;
        // The cast requires any recycled view to be a MarkerItemView; without one, a new row is
        // built and finished here.
        MarkerItemView holder = (MarkerItemView) convertView;

        if (holder == null) {
            Context context = this.getContext();
            holder = new MarkerItemView(context);
            holder.onFinishInflate();
        }

        MarkerItemView view = holder;
        view.marker = marker;
        // The row's context is cast to MarkersActivity_ to read its action mode below.
        MarkersActivity_ manager = (MarkersActivity_) view.getContext();
        if (marker.isTag()) {
            Tag tag = marker.getTag();
            View[] hidden = new View[]{view.subtitleView};
            // 8 and 0 are View.GONE and View.VISIBLE, so tags hide the subtitle and show the
            // checkbox.
            UiHelper.setVisibilityAll(8, hidden);
            View[] shown = new View[]{view.visibleCheckBox};
            UiHelper.setVisibilityAll(0, shown);

            view.iconView.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_tag));
            // A tag with no colour uses the default tag colour; otherwise markerColours supplies
            // it.
            if (tag.getColour() == null) {
                view.iconView.getDrawable().setColorFilter(view.getContext().getColor(R.color.tag_default), PorterDuff.Mode.SRC_ATOP);
            } else {
                view.iconView.getDrawable().setColorFilter(view.markerColours.getMarkerColour(marker), PorterDuff.Mode.SRC_ATOP);
            }
            view.titleView.setText(marker.getTag().getName());
            view.titleView.setTypeface(null, Typeface.NORMAL);
            Boolean visible = marker.getTag().getVisible();
            boolean checked;
            // A tag whose visibility is unset counts as visible and gets a checked box.
            if (visible != null) {
                checked = visible.booleanValue();
            } else {
                checked = true;
            }

            view.visibleCheckBox.setChecked(checked);
        } else {
            View[] views = new View[]{view.subtitleView, view.visibleCheckBox};
            UiHelper.setVisibilityAll(0, views);

            view.iconView.setImageDrawable(view.getContext().getDrawable(R.drawable.ic_marker));
            view.iconView.getDrawable().setColorFilter(view.markerColours.getMarkerColour(marker), PorterDuff.Mode.SRC_ATOP);
            view.titleView.setText(marker.getName());
            view.titleView.setTypeface(null, Typeface.BOLD);
            view.subtitleView.setText(view.coordinateFormatter.formatCoordinates(marker.getLatitude(), marker.getLongitude()));
            view.visibleCheckBox.setChecked(marker.isVisible());
        }

        boolean actionModeActive = false;
        if (manager.actionMode != null) {
            actionModeActive = true;
        }

        View[] controls = new View[]{view.iconView, view.visibleCheckBox, view.optionsButton};
        // While action mode is open, the icon, checkbox and options are disabled, made unclickable
        // and tinted inactive. Otherwise all three are re-enabled and only the options button is
        // tinted grey. The loop bound 3 matches the controls array.
        if (actionModeActive) {
            for (int i = 0; i < 3; ++i) {
                View control = controls[i];
                control.setEnabled(false);
                control.setClickable(false);
            }

            view.iconView.setLongClickable(false);
            view.uiHelper.tintDrawables(R.color.icon_inactive, view.optionsButton.getDrawable(), view.iconView.getDrawable());
        } else {
            for (int i = 0; i < 3; ++i) {
                View control = controls[i];
                control.setEnabled(true);
                control.setClickable(true);
            }

            view.iconView.setLongClickable(true);
            view.uiHelper.tintDrawables(android.R.color.darker_gray, view.optionsButton.getDrawable());
        }

        // The background is set on every bind, transparent included, so a recycled row loses any
        // earlier selection colour.
        if (selectedMarkers.contains(marker)) {
            view.setBackgroundColor(this.getContext().getColor(R.color.row_selected));
        } else {
            view.setBackgroundColor(this.getContext().getColor(android.R.color.transparent));
        }

        return (View) view;
    }
}
