// Stand-in for a Google Play services images internal (b): runs on the main thread with a loaded image
// (or null) for its URI, keeps it as the image manager's latest, then releases the waiting loader.
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;

public final class b implements Runnable {
    public final ImageManager manager;
    public final Uri uri;
    public final Bitmap bitmap;
    public final CountDownLatch latch;

    public b(ImageManager manager, Uri uri, Bitmap bitmap, CountDownLatch latch) {
        this.manager = manager;
        this.uri = uri;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void run() {
        synchronized (manager.loaded) {
            manager.loaded.put(uri, bitmap);
        }
        latch.countDown();
    }
}
