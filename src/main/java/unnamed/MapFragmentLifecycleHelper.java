/*
 * Connects one of four Maps fragment kinds to its remote delegate through the
 * DeferredLifecycleHelper flow. Each constructor overload sets id and view together: 0 for
 * MapFragment, 1 for StreetViewPanoramaFragment, 2 for SupportMapFragment and 3 for
 * SupportStreetViewPanoramaFragment. createDelegate stores the listener and calls deliverDelegate.
 * deliverDelegate builds the delegate only when activity and listener are both set and no delegate
 * exists yet. After the listener receives the wrapped delegate, the callbacks waiting in
 * pendingCallbacks are forwarded to it and the list is emptied.
 */
package unnamed;

import android.app.Activity;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.dynamic.OnDelegateCreatedListener;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;
import com.google.android.gms.maps.internal.zzcc;

import java.util.ArrayList;

public final class MapFragmentLifecycleHelper extends DeferredLifecycleHelper {
    /**
     * Selects the branch in both switches. Every constructor sets it to a value from 0 to 3, so
     * one case always runs. It must match the runtime type of view, or the casts in
     * deliverDelegate fail.
     */
    public final int id;
    /**
     * Must be assigned before delivery can happen, because deliverDelegate does nothing while it
     * is null.
     */
    public Activity activity;
    public OnDelegateCreatedListener listener;
    /**
     * Holds OnMapReadyCallback objects for ids 0 and 2 and OnStreetViewPanoramaReadyCallback
     * objects for ids 1 and 3. The casts in deliverDelegate depend on this.
     */
    public final ArrayList pendingCallbacks = new ArrayList();
    public final Object view;

    public MapFragmentLifecycleHelper(final MapFragment fragment) {
        super();

        this.id = 0;

        this.view = fragment;
    }

    @Override
    public final void createDelegate(final OnDelegateCreatedListener listener) {
        final int id = this.id;

        // The four cases are identical. Each keeps the listener and tries delivery at once, which
        // works only if activity is already set.
        switch (id) {
            case 2: {
                this.listener = listener;
                deliverDelegate();
                break;
            }

            case 1: {
                this.listener = listener;
                deliverDelegate();
                break;
            }

            case 0: {
                this.listener = listener;
                deliverDelegate();
                break;
            }

            case 3: {
                this.listener = listener;
                deliverDelegate();
                break;
            }
        }
    }

    public final void deliverDelegate() {

        switch (this.id) {
            case 2: {
                // The getDelegate() == null test makes delivery a one-time step, so repeated calls
                // after a success do nothing.
                if (this.activity != null && this.listener != null && getDelegate() == null) {
                    try {
                        // The Maps SDK is initialized with the activity before the delegate is
                        // requested from zzcc.zza.
                        MapsInitializer.initialize(this.activity);
                        final IMapFragmentDelegate delegate = zzcc.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));

                        // A null delegate skips the listener and leaves the queued callbacks in
                        // place.
                        if (delegate != null) {
                            this.listener.onDelegateCreated(new SupportMapDelegate((SupportMapFragment) this.view, delegate));
                            for (int i = 0, size = this.pendingCallbacks.size(); i < size; i++) {
                                // getDelegate() is read after onDelegateCreated, so this relies on
                                // the listener having stored the new delegate in this helper.
                                // Callbacks are forwarded in the order they were queued.
                                final OnMapReadyCallback callback = (OnMapReadyCallback) this.pendingCallbacks.get(i);
                                ((SupportMapDelegate) getDelegate()).getMapAsync(callback);
                            }

                            // The list is cleared after forwarding so that no callback is
                            // delivered twice.
                            this.pendingCallbacks.clear();
                        }

                    } catch (final RemoteException error) {
                        // A remote failure is logged, while the Play-services-unavailable case
                        // below is dropped silently. In both cases the try stops before its clear,
                        // so the queue is not emptied.
                        ErrorLogger.logError(error);
                    } catch (final GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
            }

            // Follows the same steps for StreetViewPanoramaFragment, using zzh and a
            // StreetViewDelegate.
            case 1: {
                if (this.activity != null && this.listener != null && getDelegate() == null) {
                    try {
                        MapsInitializer.initialize(this.activity);
                        final IStreetViewPanoramaFragmentDelegate delegate = zzcc.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity));
                        this.listener.onDelegateCreated(new StreetViewDelegate((StreetViewPanoramaFragment) this.view, delegate));

                        for (int i = 0, size = this.pendingCallbacks.size(); i < size; i++) {
                            final OnStreetViewPanoramaReadyCallback callback = (OnStreetViewPanoramaReadyCallback) this.pendingCallbacks.get(i);
                            ((StreetViewDelegate) getDelegate()).getStreetViewPanoramaAsync(callback);
                        }

                        this.pendingCallbacks.clear();
                    } catch (final RemoteException error) {
                        ErrorLogger.logError(error);
                    } catch (final GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
            }

            // Follows the same steps as the SupportMapFragment branch, but wraps the delegate for
            // a framework MapFragment.
            case 0: {
                if (this.activity != null && this.listener != null && getDelegate() == null) {
                    try {
                        MapsInitializer.initialize(this.activity);
                        final IMapFragmentDelegate delegate = zzcc.zza(this.activity, null).zzf(ObjectWrapper.wrap(this.activity));

                        if (delegate != null) {
                            this.listener.onDelegateCreated(new MapFragmentDelegate((MapFragment) this.view, delegate));
                            for (int i = 0, size = this.pendingCallbacks.size(); i < size; i++) {
                                final OnMapReadyCallback callback = (OnMapReadyCallback) this.pendingCallbacks.get(i);
                                ((MapFragmentDelegate) getDelegate()).getMapAsync(callback);
                            }

                            this.pendingCallbacks.clear();
                        }

                    } catch (final RemoteException error) {
                        ErrorLogger.logError(error);
                    } catch (final GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
            }

            // Follows the same steps as the StreetViewPanoramaFragment branch, but wraps the
            // delegate for the support fragment.
            case 3: {
                if (this.activity != null && this.listener != null && getDelegate() == null) {
                    try {
                        MapsInitializer.initialize(this.activity);
                        final IStreetViewPanoramaFragmentDelegate delegate = zzcc.zza(this.activity, null).zzh(ObjectWrapper.wrap(this.activity));
                        this.listener.onDelegateCreated(new SupportStreetViewDelegate((SupportStreetViewPanoramaFragment) this.view, delegate));

                        for (int i = 0, size = this.pendingCallbacks.size(); i < size; i++) {
                            final OnStreetViewPanoramaReadyCallback callback = (OnStreetViewPanoramaReadyCallback) this.pendingCallbacks.get(i);
                            ((SupportStreetViewDelegate) getDelegate()).getStreetViewPanoramaAsync(callback);
                        }

                        this.pendingCallbacks.clear();
                    } catch (final RemoteException error) {
                        ErrorLogger.logError(error);
                    } catch (final GooglePlayServicesNotAvailableException ignored) {
                    }
                }
                break;
            }
        }
    }

    public MapFragmentLifecycleHelper(final StreetViewPanoramaFragment fragment) {
        super();

        this.id = 1;
        this.view = fragment;
    }

    public MapFragmentLifecycleHelper(final SupportMapFragment fragment) {
        super();

        this.id = 2;
        this.view = fragment;
    }

    public MapFragmentLifecycleHelper(final SupportStreetViewPanoramaFragment fragment) {
        super();

        this.id = 3;
        this.view = fragment;
    }
}
