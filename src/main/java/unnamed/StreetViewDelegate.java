package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.dynamic.LifecycleDelegate;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanoramaFragment;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;

/**
 * The lifecycle delegate of a street view fragment: forwards the fragment's lifecycle and panorama
 * requests to the Play services side; a failed remote call is logged.
 */
public class StreetViewDelegate implements LifecycleDelegate {
    public final Object fragment;
    public final IStreetViewPanoramaFragmentDelegate delegate;

    public StreetViewDelegate(StreetViewPanoramaFragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        this((Object) fragment, delegate);
    }

    protected StreetViewDelegate(Object fragment, IStreetViewPanoramaFragmentDelegate delegate) {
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

    public final void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
        try {
            delegate.getStreetViewPanoramaAsync(callback);
        } catch (RemoteException e) {
            ErrorLogger.logError(e);
        }
    }
}
