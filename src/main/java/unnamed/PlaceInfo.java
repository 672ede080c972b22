package unnamed;

import com.google.android.gms.maps.model.LatLng;

/** A place as the Places service describes it. */
public interface PlaceInfo {
    LatLng getLatLng();
}
