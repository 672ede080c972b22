package unnamed;

import android.location.Location;

import com.google.android.gms.location.LocationRequest;

/** The main map's location: the running request, the latest fix and the one before it. */
public final class LocationState {
    public LocationRequest locationRequest;
    public Location currentLocation;
    public Location lastKnownLocation;
}
