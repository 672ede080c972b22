// Stand-in for Google Play services Maps SDK internal (zzcc): the creator of the Play services side of
// map and street view fragments. zzf makes a map delegate whose GoogleMap stand-in lives on a plain
// view of the activity; zzh makes a street view delegate (the stand-in has no imagery). Ready
// callbacks are posted to the main looper.
package com.google.android.gms.maps.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.widget.FrameLayout;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;
import com.google.android.gms.maps.StreetViewPanorama;

public final class zzcc {
    private static zzcc instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private zzcc() {
    }

    /** The creator; the stand-in host is always present, so this never throws. */
    public static synchronized zzcc zza(Context context, Object renderer) throws GooglePlayServicesNotAvailableException {
        if (instance == null) {
            instance = new zzcc();
        }
        return instance;
    }

    public IMapFragmentDelegate zzf(IObjectWrapper activity) throws RemoteException {
        Context context = ObjectWrapper.unwrap(activity);
        GoogleMap map = new GoogleMap(new FrameLayout(context));
        return new IMapFragmentDelegate() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void getMapAsync(OnMapReadyCallback callback) {
                mainHandler.post(() -> callback.onMapReady(map));
            }
        };
    }

    public IStreetViewPanoramaFragmentDelegate zzh(IObjectWrapper activity) throws RemoteException {
        StreetViewPanorama panorama = new StreetViewPanorama();
        return new IStreetViewPanoramaFragmentDelegate() {
            @Override
            public void onCreate(Bundle savedInstanceState) {
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }

            @Override
            public void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) {
                mainHandler.post(() -> callback.onStreetViewPanoramaReady(panorama));
            }
        };
    }
}
