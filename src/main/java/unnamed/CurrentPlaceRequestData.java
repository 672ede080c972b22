package unnamed;

import android.location.Location;

import java.util.List;
import java.util.Locale;

/** A current-place request as it is sent: the request, the location, the Wi-Fi scans, locale, region and configuration. */
public final class CurrentPlaceRequestData {
    public final FindCurrentPlaceRequest request;
    public final Location location;
    public final List wifiScans;
    public final Locale locale;
    public final String regionCode;
    public final RequestConfig config;

    public CurrentPlaceRequestData(FindCurrentPlaceRequest request, Location location, List wifiScans, Locale locale, String regionCode, RequestConfig config) {
        this.request = request;
        this.location = location;
        this.wifiScans = wifiScans;
        this.locale = locale;
        this.regionCode = regionCode;
        this.config = config;
    }
}
