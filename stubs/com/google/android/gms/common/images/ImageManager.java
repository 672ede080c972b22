// Stand-in for Google Play services base library: ImageManager, loads images off the main thread and hands them back on it.
package com.google.android.gms.common.images;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class ImageManager {
    private static ImageManager instance;

    /** The main-thread handler loaded images are posted to. */
    public final Handler b = new Handler(Looper.getMainLooper());

    /** The images loaded so far, by URI (null when loading failed). */
    public final java.util.Map<android.net.Uri, android.graphics.Bitmap> loaded = new java.util.HashMap<>();

    private ImageManager() {
    }

    public static synchronized ImageManager create(Context context) {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }
}
