/*
 * Supplies the device location to the whole app through one shared instance built by getInstance.
 * start asks the fused location provider for updates on the main looper, and each fix passes from
 * locationCallback to onLocation, which stores it and posts it on the event bus. getLastLocation
 * answers from the newest received fix and falls back to the system LocationManager. Without fine
 * or coarse permission, start does nothing and getLastLocation returns null when no fix has been
 * received.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The device's location for the app: runs fused location updates, keeps the latest fixes and
 * posts each fix (a Location) and the start and stop of updates on the event bus.
 */
public class LocationSource {
    public static LocationSource instance;

    public Context context;
    public AppServices appServices;
    public final AtomicBoolean running = new AtomicBoolean();
    /**
     * A rolling window holding the newest fixes, oldest first, capped at ten by onLocation.
     */
    public final List<Location> locations = new ArrayList<>();
    public Location lastLocation;
    public LocationRequest request;
    public final LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(@NonNull LocationResult result) {
            for (Location location : result.getLocations()) {
                onLocation(location);
            }
        }
    };

    /**
     * Builds the instance on the first call only. It holds the application context rather than the
     * caller's, so a passed activity is not kept. ActivityScope.current is cleared while the
     * source is built and then put back.
     */
    public static LocationSource getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            LocationSource source = new LocationSource();
            source.context = context.getApplicationContext();
            source.appServices = AppServices.getInstance(context);
            instance = source;
            ActivityScope.current = scope;
        }
        return instance;
    }

    /** A high-accuracy request at this interval in milliseconds. */
    public static LocationRequest request(long intervalMillis) {
        return new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, intervalMillis).build();
    }

    public boolean hasPermission() {
        // Either permission is enough, so a coarse-only grant still counts.
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /** Starts (or re-starts with a new request) the location updates. */
    public void start(LocationRequest request) {
        if (!hasPermission()) {
            return;
        }
        this.request = request;
        LocationServices.getFusedLocationProviderClient(context).requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        // compareAndSet turns false into true only once, so START is posted on the first start and
        // not when start is called again only to change the request.
        if (running.compareAndSet(false, true)) {
            AppServices.post(LocationEventType.START);
        }
    }

    /** Stops the updates (DispatchTask kind 3 does it, once). */
    public void stop() {
        new DispatchTask(3, (Object) this).run();
    }

    public void onLocation(Location location) {
        lastLocation = location;
        locations.add(location);
        // Keeps the cap at ten: when the eleventh fix arrives, the oldest one at index 0 is
        // dropped.
        if (locations.size() > 10) {
            locations.remove(0);
        }
        AppServices.post(location);
    }

    /** The latest fix: the last one received, else the newest the system knows. */
    public Location getLastLocation() {
        if (lastLocation != null) {
            return lastLocation;
        }
        if (!hasPermission()) {
            return null;
        }
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                // Keeps the fix with the latest timestamp across all enabled providers. Providers
                // with no fix are skipped, and the result is null when none has one.
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            e.getMessage();
        }
        return best;
    }
}
