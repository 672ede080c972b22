package unnamed;

import androidx.appcompat.widget.SearchView;

public final class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final GeocoordinateMarkerDrawer owner;

    public SearchQueryListener(GeocoordinateMarkerDrawer geocoordinateMarkerDrawer) {
        this.owner = geocoordinateMarkerDrawer;
    }

    @Override
    public final void a(String query) {
        GeocoordinateMarkerDrawer geocoordinateMarkerDrawer = this.owner;
        MarkerListAdapter markerListAdapter = geocoordinateMarkerDrawer.markerListAdapter;
        if (markerListAdapter != null) {
            markerListAdapter.filter.filter(query);
        }
        geocoordinateMarkerDrawer.listView.setSelection(0);
    }

    @Override
    public final void b() {
        this.owner.searchView.clearFocus();
    }
}
