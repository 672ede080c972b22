// Stand-in for Google Play services Location API: FusedLocationProviderClient, fed from Android's LocationManager.
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Fuses the GPS, network and "fused" providers of the application context's LocationManager
 * (the passive provider for {@link Priority#PRIORITY_PASSIVE}), so a test drives it through
 * Robolectric's ShadowLocationManager (setLastKnownLocation, simulateLocation, provider switches).
 * Registrations are kept per LocationCallback across all clients of the process, as the Play
 * services host does, so any client can remove them.
 */
public class FusedLocationProviderClient {
    /** How old a last known fix may be for getCurrentLocation to answer with it at once. */
    private static final long MAX_CURRENT_AGE_MS = 60_000L;
    /** How long getCurrentLocation waits for a new fix before answering null. */
    private static final long CURRENT_TIMEOUT_MS = 30_000L;

    private static final Map<LocationCallback, Registration> REGISTRATIONS = new IdentityHashMap<>();

    private final Context context;

    FusedLocationProviderClient(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private List<String> providersFor(int priority) {
        List<String> wanted = new ArrayList<>();
        if (priority == Priority.PRIORITY_PASSIVE) {
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        } else {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add("fused");
        }
        wanted.retainAll(manager().getAllProviders());
        return wanted;
    }

    /** The freshest last known fix of the providers, or null. */
    private Location lastKnown(List<String> providers) {
        LocationManager manager = manager();
        Location best = null;
        for (String provider : providers) {
            Location fix = manager.getLastKnownLocation(provider);
            if (fix != null && (best == null || newer(fix, best))) {
                best = fix;
            }
        }
        return best;
    }

    private static boolean newer(Location a, Location b) {
        if (a.getElapsedRealtimeNanos() != b.getElapsedRealtimeNanos()) {
            return a.getElapsedRealtimeNanos() > b.getElapsedRealtimeNanos();
        }
        return a.getTime() > b.getTime();
    }

    /** The freshest last known fix of the GPS, network and fused providers (null if none). */
    public Task<Location> getLastLocation() {
        try {
            return Tasks.forResult(lastKnown(providersFor(Priority.PRIORITY_HIGH_ACCURACY)));
        } catch (SecurityException e) {
            return Tasks.forException(e);
        }
    }

    /**
     * A fresh fix: a last known one at most a minute old, else the next fix any provider reports
     * (null after 30 s without one). Cancelling the token cancels the task.
     */
    public Task<Location> getCurrentLocation(int priority, CancellationToken cancellationToken) {
        final TaskCompletionSource<Location> source = cancellationToken != null
                ? new TaskCompletionSource<Location>(cancellationToken) : new TaskCompletionSource<Location>();
        final List<String> providers = providersFor(priority);
        final LocationManager manager = manager();
        try {
            Location known = lastKnown(providers);
            if (known != null
                    && SystemClock.elapsedRealtimeNanos() - known.getElapsedRealtimeNanos() <= MAX_CURRENT_AGE_MS * 1_000_000L) {
                source.trySetResult(known);
                return source.getTask();
            }
            final Handler handler = new Handler(Looper.getMainLooper());
            final LocationListener listener = new LocationListener() {
                @Override
                public void onLocationChanged(Location location) {
                    manager.removeUpdates(this);
                    source.trySetResult(location);
                }
            };
            final Runnable timeout = new Runnable() {
                @Override
                public void run() {
                    manager.removeUpdates(listener);
                    source.trySetResult(null);
                }
            };
            for (String provider : providers) {
                manager.requestLocationUpdates(provider, 0L, 0.0f, listener, Looper.getMainLooper());
            }
            handler.postDelayed(timeout, CURRENT_TIMEOUT_MS);
            if (cancellationToken != null) {
                cancellationToken.onCanceledRequested(new OnTokenCanceledListener() {
                    @Override
                    public void onCanceled() {
                        manager.removeUpdates(listener);
                        handler.removeCallbacks(timeout);
                    }
                });
            }
        } catch (SecurityException e) {
            source.trySetException(e);
        }
        return source.getTask();
    }

    /** Delivers fixes to the callback on the looper (the calling thread's when null). */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.myLooper();
        LocationManager manager = manager();
        Registration registration = new Registration(manager, callback);
        synchronized (REGISTRATIONS) {
            REGISTRATIONS.put(callback, registration);
        }
        try {
            for (String provider : providersFor(request.getPriority())) {
                manager.requestLocationUpdates(provider, request.getIntervalMillis(), 0.0f, registration, target);
            }
        } catch (SecurityException e) {
            removeLocationUpdates(callback);
            return Tasks.forException(e);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration old;
        synchronized (REGISTRATIONS) {
            old = REGISTRATIONS.remove(callback);
        }
        if (old != null) {
            old.manager.removeUpdates(old);
        }
        return Tasks.forResult(null);
    }

    /** One callback's listener on each of its providers. */
    private static final class Registration implements LocationListener {
        final LocationManager manager;
        final LocationCallback callback;

        Registration(LocationManager manager, LocationCallback callback) {
            this.manager = manager;
            this.callback = callback;
        }

        @Override
        public void onLocationChanged(Location location) {
            synchronized (REGISTRATIONS) {
                if (REGISTRATIONS.get(callback) != this) {
                    return;
                }
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        }
    }
}
