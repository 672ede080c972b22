/*
 * Packs many unrelated callbacks into one Runnable: run reads the kind chosen at construction,
 * casts payload and extra to the types that kind expects, and makes a call with them. Most kinds
 * forward straight to a static method of a UI or ad SDK class. Kinds 0, 5, 8, 9 and 10 hold their
 * own steps: restoring a button's layout, scheduling upload work under a latch, loading track
 * data, and running a task for a transaction executor. Nothing checks that the objects match the
 * kind, so a mismatch surfaces as a ClassCastException inside run.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.hardware.SensorEventListener;
import android.os.CancellationSignal;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;
import androidx.room.TransactionExecutor;
import androidx.work.impl.StartStopToken;
import androidx.work.impl.background.greedy.TimeLimiter;
import androidx.work.impl.background.greedy.TimeLimiterAccess;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.impl.mediation.MediationServiceImpl;
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinBidTokenCollectionListener;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.material.button.GroupedMaterialButton;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import nz.co.lanmefen.topo.track.info.TrackInfoActivity_;

public final class DispatchRunnable4 implements Runnable {
    /**
     * Receiver for most kinds; its runtime type must match what run casts it to for the stored
     * kind.
     */
    public final Object payload;
    public final int kind;
    /**
     * Argument that goes with payload; for kind 10 this holds the task to run.
     */
    public final Object extra;

    public DispatchRunnable4(int type, Object target, Object param) {
        this.kind = type;
        this.payload = target;
        this.extra = param;
    }

    /**
     * Fixes kind 10; the task goes into extra and the executor into payload, the reverse of the
     * parameter order.
     */
    public DispatchRunnable4(Runnable task, TransactionExecutor executor) {
        this.kind = 10;
        this.extra = task;
        this.payload = executor;
    }

    @Override
    public final void run() {
        int type = this.kind;
        Object handler = this.payload;
        Object param2 = this.extra;
        // Any kind outside 0 to 28 falls through to the default branch and is cast to that
        // branch's types.
        switch (type) {
            case 0: {
                GroupedMaterialButton button = (GroupedMaterialButton) handler;
                Runnable action = (Runnable) param2;
                int[] styles = GroupedMaterialButton.N;
                // The action runs first; only afterwards are any cached params restored and a
                // layout requested.
                action.run();
                LinearLayout.LayoutParams cached = button.C;
                // Cached params are applied once and then cleared together with a reset of z, so a
                // second run of this case skips the restore but still requests layout.
                if (cached != null) {
                    button.setLayoutParams(cached);
                    button.C = null;
                    button.z = -2.1474836E9F;
                }
                button.requestLayout();
                return;
            }
            case 1:
                MaxFullscreenAdImpl.p((MaxFullscreenAdImpl) handler, (Long) param2);
                return;
            case 2:
                MaxFullscreenAdImpl.b.d((MaxFullscreenAdImpl.b) handler, (MaxAd) param2);
                return;
            case 3:
                MaxFullscreenAdImpl.b.e((MaxFullscreenAdImpl.b) handler, (com.applovin.impl.g3) param2);
                return;
            case 4:
                MediationServiceImpl.b.a((MediationServiceImpl.b) handler, (MaxAd) param2);
                return;
            case 5: {
                UploadRateLimiter limiter = (UploadRateLimiter) handler;
                CountDownLatch latch = (CountDownLatch) param2;
                // Any exception from building or scheduling the work is swallowed so the latch
                // below is counted down on every path; a thread waiting on the latch would
                // otherwise never be released by this task.
                try {
                    UploadTransport transportHolder = limiter.transport;
                    EventPriority priority = EventPriority.HIGHEST;
                    EventCallback builder = transportHolder.backend.withPriority(priority);
                    TransportRuntime.getInstance().workScheduler.schedule(builder, 1);
                } catch (Exception ignored) {
                }
                latch.countDown();
                return;
            }
            case 6: {
                ResourcesCompat.FontCallback cb = (ResourcesCompat.FontCallback) handler;
                cb.onFontRetrieved((Typeface) param2);
                return;
            }
            case 7: {
                TimeLimiter tl = (TimeLimiter) handler;
                TimeLimiterAccess.a(tl, (StartStopToken) param2);
                return;
            }
            case 8: {
                TrackSnapshotActivity activity = (TrackSnapshotActivity) handler;
                List trackPoints = (List) param2;
                activity.onTrackLoaded(trackPoints);
                // onTrackLoaded runs on the calling thread, and only the follow-up step is posted
                // to the UI thread.
                activity.runOnUiThread(new RunnableTask2(activity, 0));
                return;
            }
            case 9: {
                TrackInfoActivity_ activity = (TrackInfoActivity_) handler;
                CancellationSignal cancellationSignal = (CancellationSignal) param2;
                // Reading the tracks and fetching both run on the calling thread, with progress
                // reported through a ProgressCallback over the same entries list.
                List entries = activity.settingsHelper.readZipTracks(activity.trackFile);
                FetchState fetchState = activity.fetcher.fetch(entries, new ProgressCallback(11, activity, entries), cancellationSignal);
                // Posted before the result is inspected, so this UI step runs for every fetch
                // outcome, including those that do nothing else.
                activity.runOnUiThread(new RunnableTask2(activity, 1));
                // Outcomes by ordinal: 1, 3 and 4 apply the entries and post a TrackInfoTask of
                // kind 2, 1 and 0 respectively; 2 shows one of two messages and calls
                // onLoadComplete; 0 and any other ordinal do nothing more. For example, ordinal 4
                // applies the entries and posts TrackInfoTask(activity, entries, 0).
                switch (fetchState.ordinal()) {
                    case 1:
                        activity.applyEntries(entries);
                        activity.runOnUiThread(new TrackInfoTask(activity, entries, 2));
                        break;
                    case 2:
                        // The preference defaults to false, so an unset preference picks the
                        // disabled message; both messages go through showSuccess on the root view.
                        boolean attempted = activity.settings.getBoolean(R.string.preference_file_sync, false);
                        SnackbarManager sbm = activity.trackRecorder;
                        View root = activity.rootView;
                        if (attempted) {
                            sbm.showSuccess(R.string.warning_file_sync_enabled, root);
                        } else {
                            sbm.showSuccess(R.string.warning_file_sync_disabled, root);
                        }
                        // Only this outcome calls onLoadComplete here.
                        activity.onLoadComplete();
                        break;
                    case 3:
                        activity.applyEntries(entries);
                        activity.runOnUiThread(new TrackInfoTask(activity, entries, 1));
                        break;
                    case 4:
                        activity.applyEntries(entries);
                        activity.runOnUiThread(new TrackInfoTask(activity, entries, 0));
                        break;
                    default:
                        break;
                }

                return;
            }
            case 10: {
                Runnable r = (Runnable) param2;
                TransactionExecutor executor = (TransactionExecutor) handler;
                try {
                    r.run();
                } finally {
                    executor.scheduleNext();
                }
                return;
            }
            // Kinds 11 to 28 and the default each pass payload and extra, unchanged apart from the
            // casts, to one static method of an ad SDK class.
            case 11:
                com.applovin.impl.adview.a.a((com.applovin.impl.adview.a) handler, (MotionEvent) param2);
                return;
            case 12:
                com.applovin.impl.adview.a.s((com.applovin.impl.adview.a) handler, (WebView) param2);
                return;
            case 13:
                com.applovin.impl.adview.a.o((com.applovin.impl.adview.a) handler, (AppLovinAd) param2);
                return;
            case 14:
                com.applovin.impl.sdk.nativeAd.b.e((com.applovin.impl.sdk.nativeAd.b) handler, (AppLovinNativeAdImpl) param2);
                return;
            case 15:
                com.applovin.impl.mediation.b.a((com.applovin.impl.mediation.b) handler, (com.applovin.impl.g3) param2);
                return;
            case 16:
                com.applovin.impl.mediation.c.a((com.applovin.impl.mediation.c) handler, (com.applovin.impl.g3) param2);
                return;
            case 17:
                com.applovin.impl.mediation.h.f((com.applovin.impl.mediation.h) handler, (Runnable) param2);
                return;
            case 18:
                com.applovin.impl.h0.b((com.applovin.impl.h0) handler, (SensorEventListener) param2);
                return;
            case 19:
                com.applovin.impl.k4.g((com.applovin.impl.k4) handler, (String) param2);
                return;
            case 20:
                com.applovin.impl.k4.c((com.applovin.impl.k4) handler, (WebView) param2);
                return;
            case 21:
                com.applovin.impl.k6.e((com.applovin.impl.k6) handler, (MaxErrorImpl) param2);
                return;
            case 22:
                com.applovin.impl.sdk.l.n((com.applovin.impl.sdk.l) handler, (AppLovinSdkInitializationConfiguration) param2);
                return;
            case 23:
                com.applovin.impl.sdk.l.m((com.applovin.impl.sdk.l) handler, (String) param2);
                return;
            case 24:
                com.applovin.impl.l6.f((com.applovin.impl.l6) handler, (MaxErrorImpl) param2);
                return;
            case 25:
                com.applovin.impl.sdk.m.c((com.applovin.impl.sdk.m) handler, (AppLovinBidTokenCollectionListener) param2);
                return;
            case 26:
                com.applovin.impl.m8.b((com.applovin.impl.m8) handler, (WeakReference) param2);
                return;
            case 27:
                com.applovin.impl.sdk.o.b((com.applovin.impl.sdk.o) handler, (Long) param2);
                return;
            case 28:
                com.applovin.impl.p5.e((com.applovin.impl.p5) handler, (com.applovin.impl.o3) param2);
                return;
            default:
                com.applovin.impl.q3.b((com.applovin.impl.q3) handler, (Context) param2);
                return;
        }
    }
}
