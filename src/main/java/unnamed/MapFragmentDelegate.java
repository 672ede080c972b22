package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;

/**
 * The lifecycle delegate of a map fragment: forwards the fragment's lifecycle and map requests to the
 * Play services side; a failed remote call is logged.
 */
public class MapFragmentDelegate implements LifecycleDelegate {
    public final Object fragment;
    public final IMapFragmentDelegate delegate;

    public MapFragmentDelegate(MapFragment fragment, IMapFragmentDelegate delegate) {
        this((Object) fragment, delegate);
    }

    protected MapFragmentDelegate(Object fragment, IMapFragmentDelegate delegate) {
        this.fragment = fragment;
        this.delegate = delegate;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            delegate.onCreate(savedInstanceState);
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public final void onStart() {
        try {
            delegate.onStart();
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public final void onResume() {
        try {
            delegate.onResume();
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public final void onPause() {
        try {
            delegate.onPause();
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public final void onStop() {
        try {
            delegate.onStop();
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    @Override
    public final void onDestroy() {
        try {
            delegate.onDestroy();
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }

    public final void getMapAsync(OnMapReadyCallback callback) {
        try {
            delegate.getMapAsync(callback);
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }
}
