// Stand-in for Google Play services dynamic-module support: LifecycleDelegate, the part of a fragment that lives in Play services.
package com.google.android.gms.dynamic;

import android.os.Bundle;

public interface LifecycleDelegate {
    void onCreate(Bundle savedInstanceState);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
