package unnamed;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import nz.co.lanmefen.topo.marker.model.Marker;

/**
 * Filters the rows of a MarkerListAdapter by name (a tag row by its tag's name), ignoring case.
 * all holds every row; the adapter shows the matching ones.
 */
public final class MarkerFilter extends Filter {
    public final MarkerListAdapter adapter;
    public final ArrayList all;

    public MarkerFilter(MarkerListAdapter adapter, ArrayList markers) {
        this.adapter = adapter;
        this.all = new ArrayList(markers);
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint) {
        ArrayList rows;
        synchronized (all) {
            rows = new ArrayList(all);
        }
        ArrayList matches = new ArrayList();
        String query = constraint == null ? "" : constraint.toString().trim().toLowerCase(Locale.getDefault());
        for (Object row : rows) {
            Marker marker = (Marker) row;
            String name = marker.isTag() ? marker.getTag().getName() : marker.getName();
            if (query.isEmpty() || (name != null && name.toLowerCase(Locale.getDefault()).contains(query))) {
                matches.add(marker);
            }
        }
        FilterResults results = new FilterResults();
        results.values = matches;
        results.count = matches.size();
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint, FilterResults results) {
        adapter.setNotifyOnChange(false);
        adapter.clear();
        adapter.addAll((List) results.values);
        adapter.notifyDataSetChanged();
    }

    /** Replaces every row, then shows those matching the query. */
    public void setRows(List rows, CharSequence query) {
        synchronized (all) {
            all.clear();
            all.addAll(rows);
        }
        filter(query);
    }
}
