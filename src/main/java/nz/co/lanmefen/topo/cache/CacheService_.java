/*
 * Wraps the base cache service so that put runs as a background task and refresh is posted to the
 * UI thread, each delegating to the superclass. onCreate first fills the inherited fields
 * (notification manager, HTTP helper, settings, session helper, locator) from their shared
 * instances. It then reaches into the HTTP helper's okhttp Cache to take its DiskLruCache, and
 * only after that hands over to the base onCreate, so the base class sees these fields already
 * set.
 */
package nz.co.lanmefen.topo.cache;

import android.app.NotificationManager;
import android.content.res.Resources;

import caching.CacheService;

import executors.BackgroundTasks;
import executors.UiThread;

import helpers.SettingsHelper;

import java.lang.reflect.Field;

import location.Locator;

import nz.co.lanmefen.topo.snapshot.Snapshot;
import nz.co.lanmefen.topo.world.R;

import okhttp3.Cache;
import okhttp3.internal.cache.DiskLruCache;

import services.HttpHelper;

import session.SessionHelper;

import settings.AppSettings;

public final class CacheService_
    extends CacheService
{
    public final static int DEFAULT_FLAGS = 0;

    /**
     * Returns at once, and the snapshot is stored later on a background task. Any throwable from
     * the base put is passed to the default uncaught-exception handler of the worker thread, not
     * to the caller.
     */
    @Override
    public final void put(final Snapshot snapshot) {

        BackgroundTasks.submit(new BackgroundTasks.Task("", "", 0L) {

            @Override
            public final void execute() {

                try {
                    CacheService_.super.put(snapshot);
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }

            }

        }
        );

    }

    /**
     * The base refresh always runs on the UI thread, even when this is called from a worker, and
     * this call returns before it runs.
     */
    @Override
    public final void refresh() {

        UiThread.post(
            new Runnable() {


                @Override
                public void run() {

                    CacheService_.super.refresh();

                }

            }
        );

    }

    @Override
    public final void onCreate() {

        Resources resources = this.getResources();
        resources.getStringArray(R.array.topographic_server_nodes);
        resources.getStringArray(R.array.satellite_server_nodes);

        resources.getInteger(R.integer.topographic_layer_zoom_threshold);
        notificationManager = (NotificationManager) getSystemService("notification");

        httpHelper = HttpHelper.getInstance(this);
        settings = AppSettings.getInstance(this);
        prefs = SessionHelper.getInstance(this);
        locator = Locator.getInstance(this);
        SettingsHelper.getInstance(this);

        try {
            // okhttp's Cache keeps its DiskLruCache in a private field
            Cache cache = httpHelper.cache;
            Field field;
            // Reflection on the field named "cache" depends on okhttp's internal layout. If that
            // field is absent or cannot be read, the service fails to start with a
            // RuntimeException wrapping the cause.
            field = cache.getClass().getDeclaredField("cache");
            field.setAccessible(true);
            diskCache = (DiskLruCache) field.get(cache);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        // Comes last so the base onCreate can use diskCache and the helpers assigned above.
        super.onCreate();
    }

}
