package unnamed;

import com.google.android.gms.maps.model.LatLng;

/**
 * A place's data used for its opening state: business status, UTC offset, its current opening
 * hours (periods, possibly dated) and its regular ones (fallbackPeriods); and its position.
 */
public final class PlaceInfoImpl implements PlaceInfo {
    public BusinessStatus businessStatus;
    public Integer utcOffsetMinutes;
    public PeriodSet periods;
    public PeriodSet fallbackPeriods;
    public LatLng latLng;

    @Override
    public LatLng getLatLng() {
        return latLng;
    }
}
