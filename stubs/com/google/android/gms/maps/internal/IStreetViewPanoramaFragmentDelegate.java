// Stand-in for Google Play services Maps SDK internal: IStreetViewPanoramaFragmentDelegate, the Play
// services side of a street view fragment (its lifecycle and its panorama).
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback;

public interface IStreetViewPanoramaFragmentDelegate {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void getStreetViewPanoramaAsync(OnStreetViewPanoramaReadyCallback callback) throws RemoteException;
}
