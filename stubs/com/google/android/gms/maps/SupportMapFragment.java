// Stand-in for Google Play services Maps SDK: SupportMapFragment, an androidx Fragment holding one stand-in GoogleMap.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;

import java.util.ArrayList;
import java.util.List;

/**
 * A real Fragment whose view is a plain FrameLayout. Its GoogleMap is made when the view is
 * first created and stays the same for the fragment's life (a re-created fragment gets the saved
 * camera back); getMapAsync hands it to each callback
 * through the main looper (at once posted if the map is ready, else when it is).
 */
public class SupportMapFragment extends Fragment {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private static final String CAMERA_KEY = "com.google.android.gms.maps.camera";
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        if (map == null) {
            map = new GoogleMap(view);
            // A fragment re-created (e.g. after a rotation) shows the camera it had, as the real map does.
            CameraPosition saved = savedInstanceState == null ? null : savedInstanceState.getParcelable(CAMERA_KEY);
            if (saved != null) {
                map.moveCamera(CameraUpdateFactory.newCameraPosition(saved));
            }
        } else {
            map.attachView(view);
        }
        for (OnMapReadyCallback callback : waiting) {
            deliver(callback);
        }
        waiting.clear();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (map != null) {
            outState.putParcelable(CAMERA_KEY, map.getCameraPosition());
        }
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("getMapAsync() must be called on the main thread");
        }
        if (callback == null) {
            throw new NullPointerException("callback must not be null.");
        }
        if (map != null) {
            deliver(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void deliver(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }
}
