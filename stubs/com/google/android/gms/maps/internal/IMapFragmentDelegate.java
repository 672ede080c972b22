// Stand-in for Google Play services Maps SDK internal: IMapFragmentDelegate, the Play services side of a
// map fragment (its lifecycle and its map).
package com.google.android.gms.maps.internal;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.gms.maps.OnMapReadyCallback;

public interface IMapFragmentDelegate {
    void onCreate(Bundle savedInstanceState) throws RemoteException;

    void onStart() throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onStop() throws RemoteException;

    void onDestroy() throws RemoteException;

    void getMapAsync(OnMapReadyCallback callback) throws RemoteException;
}
