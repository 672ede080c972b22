/*
 * Search box listener for the markers screen. Each text change filters the marker list adapter and
 * scrolls the list to its first row, while submitting only clears the search view's focus.
 */
package unnamed;

import androidx.appcompat.widget.SearchView;

import nz.co.lanmefen.topo.marker.list.MarkersActivity_;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final MarkersActivity_ owner;

    public SearchQueryListener(MarkersActivity_ geocoordinateMarkerDrawer) {
        this.owner = geocoordinateMarkerDrawer;
    }

    @Override
    public final boolean onQueryTextChange(String query) {
        MarkersActivity_ geocoordinateMarkerDrawer = this.owner;
        MarkerListAdapter markerListAdapter = geocoordinateMarkerDrawer.markerListAdapter;
        // Filtering is skipped while the adapter is unset, but the list is still scrolled to the
        // top.
        if (markerListAdapter != null) {
            markerListAdapter.filter.filter(query);
        }
        geocoordinateMarkerDrawer.listView.setSelection(0);
        return true;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        this.owner.searchView.clearFocus();
        return true;
    }
}
