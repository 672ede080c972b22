/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores a task code and
 * a target, and run switches on the code, casts the target to the type that branch needs and
 * performs one action. Codes 0 to 28 each have a branch, and any other code refreshes a folder
 * adapter. Some branches only touch views or preferences. Others block the running thread on
 * network, file or latch work, such as the geoid download (8), the marker lookup (12), which posts
 * its result to the main thread, and the billing check (25). A target of the wrong type fails with
 * ClassCastException.
 */
package unnamed;

import android.content.SharedPreferences;
import android.util.Pair;

import androidx.activity.ComponentDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.customview.widget.ViewDragHelper;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.adview.AppLovinFullscreenActivity;
import com.applovin.impl.communicator.CommunicatorMessageImpl;
import com.applovin.impl.communicator.MessagingServiceImpl;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.material.button.GroupedMaterialButton;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.track.model.TrackPoint;
import nz.co.lanmefen.topo.view.GraphView_;
import nz.co.lanmefen.topo.view.MarkerView_;

import okhttp3.internal.connection.RealConnectionPool;
import okhttp3.internal.ws.RealWebSocket;

public final class SwitchedRunnable implements Runnable {
    /**
     * Picks the branch in run; target must have the type that branch casts to.
     */
    public final int taskType;
    public final Object target;

    public SwitchedRunnable(int i, Object obj) {
        this.taskType = i;
        this.target = obj;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.taskType;
        Object obj = this.target;
        switch (i) {
            case 0:
                AppLovinFullscreenActivity.d((AppLovinFullscreenActivity) obj);
                return;
            case 1:
                AppLovinNativeAdImpl.e((AppLovinNativeAdImpl) obj);
                return;
            case 2:
                // Case 2 reaches the map through the listener's snapshotMap, shows the empty view
                // and hides the cache info panel; 0 and 8 are View.VISIBLE and View.GONE.
                SnapshotMapBase snapshotMapBase = (SnapshotMapBase) ((SwitchedAnimationListener) obj).snapshotMap;
                snapshotMapBase.viewHelper.setVisibilityAll(0, snapshotMapBase.emptyView);
                snapshotMapBase.viewHelper.setVisibilityAll(8, snapshotMapBase.cacheInfoPanel);
                return;
            case 3:
                ((CarouselLayoutManager) obj).B0();
                return;
            case 4:
                ((ExpandableSheet) obj).setExpanded(true);
                return;
            case 5:
                ((ComponentDialog) obj).onBackPressed();
                return;
            case 6:
                TrackMapPresenter trackMapPresenter = (TrackMapPresenter) obj;
                // Case 6 reports a track error through the snackbar manager on the presenter's
                // root view.
                trackMapPresenter.snackbarManager.showMessage(trackMapPresenter.rootView, R.string.doc_tracks_error, 3);
                return;
            case 7:
                DropdownHolder dropdownHolder = (DropdownHolder) obj;
                boolean popupShowing = dropdownHolder.dropDown.isPopupShowing();
                // onPopupChanged runs with the new state before the field is updated, so
                // popupShowing still holds the previous value during the call.
                dropdownHolder.onPopupChanged(popupShowing);
                dropdownHolder.popupShowing = popupShowing;
                return;
            case 8:
                // Case 8 fills geoidGrid with a GeoidGrid read from egm96-5.pgm in the files
                // directory. If the file is absent, it downloads and unzips it first. Failures are
                // swallowed and leave the reference as it was.
                GeoidHeightCorrector elevationProvider = (GeoidHeightCorrector) obj;
                AtomicReference atomicReference = elevationProvider.geoidGrid;
                File file = new File(elevationProvider.context.getFilesDir(), "egm96-5.pgm");
                // An existing file is used without any network call; if it fails to load, the
                // branch returns without trying a fresh download.
                if (file.exists()) {
                    try {
                        // the constructor may throw IOException without declaring it
                        if (false) {
                            throw (IOException) null;
                        }
                        atomicReference.set(new GeoidGrid(file.getAbsolutePath()));
                        return;
                    } catch (IOException e) {
                        e.getMessage();
                        return;
                    }
                }
                // A GET for the zipped grid, executed synchronously on the current thread.
                Request.Builder builderUrl = new Request.Builder().get().url("https://sourceforge.net/projects/geographiclib/files/geoids-distrib/egm96-5.zip/download");
                try {
                    Response response = elevationProvider.httpClient.newCall(builderUrl.build()).execute();
                    File zipFile = new File(elevationProvider.context.getCacheDir(), "egm96-5.zip");
                    // The whole response body is saved as egm96-5.zip in the cache directory
                    // before it is read back as a zip.
                    elevationProvider.settings.write(zipFile, response.body().byteStream());
                    try (ZipInputStream zipInputStream = new ZipInputStream(new FileInputStream(zipFile))) {
                        while (true) {
                            ZipEntry nextEntry = zipInputStream.getNextEntry();
                            if (nextEntry != null) {
                                // Only the first entry whose name ends in .pgm is copied, to the
                                // same files-directory path checked above, so later runs take the
                                // local branch.
                                if (nextEntry.getName().endsWith(".pgm")) {
                                    elevationProvider.settings.write(file, zipInputStream);
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                    }
                    atomicReference.set(new GeoidGrid(file.getAbsolutePath()));
                    return;
                } catch (IOException e2) {
                    // Network, zip and parse errors end here; only the message is read.
                    e2.getMessage();
                    return;
                }
            case 9:
                GraphView_ graphView_ = (GraphView_) obj;
                graphView_.chart.setNoDataText(graphView_.getContext().getString(R.string.graph_no_data));
                graphView_.chart.invalidate();
                return;
            case 10:
                // Case 10 stores 0 under the interstitial key and applies the edit.
                ValueHolder prefsEditor = ((InterstitialListener) obj).loader.prefsHolder.edit();
                ((SharedPreferences.Editor) prefsEditor.payload).putLong("interstitial", 0L);
                prefsEditor.applyEdits();
                return;
            case 11:
                CoroutineJob job = (CoroutineJob) obj;
                // Case 11 does nothing for a null target; otherwise it cancels the job with a null
                // cause.
                if (job != null) {
                    job.cancelWith(null);
                    return;
                }
                return;
            case 12:
                // Case 12 finds where the stored marker sits on the loaded track file. It posts a
                // Pair of start and end TrackPoint, either of which may be null, to the main
                // thread.
                MarkerInfoView markerInfoView = (MarkerInfoView) obj;
                TrackFileManager trackFileManager = markerInfoView.markerStore;
                Marker marker = markerInfoView.storedMarker;
                Pair pair;
                // Without a source file the lookup is skipped and both parts are null.
                if (!trackFileManager.hasSourceFile()) {
                    pair = Pair.create(null, null);
                } else {
                    try {
                        List routes = trackFileManager.getRoutes();
                        List tracks = trackFileManager.getTracks();
                        TrackPoint trackPoint = trackFileManager.findTrackPoint(marker);
                        // A start point with no index gets no end point.
                        if (trackPoint.getIndex() == null) {
                            pair = Pair.create(trackPoint, null);
                        } else {
                            TrackPoint endPoint;
                            // An index below the track count picks that track's marker and point;
                            // e.g. index 2 with five tracks uses tracks.get(2). If both distances
                            // are equal, the end point is rebuilt with the 3D marker-to-marker
                            // distance as its third value.
                            if (trackPoint.getIndex().intValue() < tracks.size()) {
                                Marker trackMarker = (Marker) tracks.get(trackPoint.getIndex());
                                endPoint = trackFileManager.findTrackPoint(trackMarker);
                                if (trackPoint.getDistance().doubleValue() - endPoint.getDistance().doubleValue() == 0.0d) {
                                    endPoint = new TrackPoint(endPoint.getIndex(), endPoint.getDistance(), trackFileManager.distanceCalculator.distance3d(marker, trackMarker));
                                }
                            } else {
                                // Past the last track, the end point is the last point of the last
                                // route, taken only when the point nearest the marker is more than
                                // 100 from it by distanceWithElevation; otherwise it is null.
                                Pair nearest = !trackFileManager.hasSourceFile() ? null : trackFileManager.findNearest(trackFileManager.getRoutes(), marker);
                                List lastRoute = (List) routes.get(routes.size() - 1);
                                LatLngEle lastPoint = (LatLngEle) lastRoute.get(lastRoute.size() - 1);
                                if (trackFileManager.distanceCalculator.distanceWithElevation((LatLngEle) nearest.first, lastPoint, true) > 100.0d) {
                                    endPoint = new TrackPoint((Integer) null, (Double) trackFileManager.distanceByPoint.get(lastPoint), Double.valueOf(0.0d));
                                } else {
                                    endPoint = null;
                                }
                            }
                            pair = Pair.create(trackPoint, endPoint);
                        }
                    } catch (Exception e3) {
                        // Any exception is recorded through the parser and yields two nulls, so
                        // the post below still runs.
                        e3.getMessage();
                        trackFileManager.kmlParser.recordException(e3);
                        pair = Pair.create(null, null);
                    }
                }
                // The result goes to the main thread as SerialTask code 8, with markerInfoView
                // cast to MarkerView_.
                MainThreadPoster.postOnMainThread(new SerialTask(8, (MarkerView_) markerInfoView, pair));
                return;
            case 13:
                GroupedMaterialButton materialButton = (GroupedMaterialButton) obj;
                int[] stateSet = GroupedMaterialButton.N;
                materialButton.r();
                return;
            case 14:
                MaxAdPlacer.c((MaxAdPlacer) obj);
                return;
            case 15:
                MaxNativeAdView.c((MaxNativeAdView) obj);
                return;
            case 16:
                MessagingServiceImpl.d((CommunicatorMessageImpl) obj);
                return;
            case 17:
                NavigationHolder navigationHolder = (NavigationHolder) obj;
                BackCallbackDelegate insetsHelper = navigationHolder.insetsHelper;
                // Case 17 applies insets only when a helper is present.
                if (insetsHelper != null) {
                    insetsHelper.apply(navigationHolder.navigationView, navigationHolder.navView, true);
                    return;
                }
                return;
            case 18:
                ProcessLifecycleOwner processLifecycleOwner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry lifecycleRegistry = processLifecycleOwner.f;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.i;
                // ON_PAUSE goes out when b is zero, which also sets c. ON_STOP needs a to be zero
                // and c set, and then sets d, so no stop is sent unless c was set here or earlier.
                if (processLifecycleOwner.b == 0) {
                    processLifecycleOwner.c = true;
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                if (processLifecycleOwner.a == 0 && processLifecycleOwner.c) {
                    lifecycleRegistry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    processLifecycleOwner.d = true;
                    return;
                }
                return;
            case 19:
                ((Refresher) obj).refresh();
                return;
            // Case 20 runs connection-pool cleanup with the current System.nanoTime as now.
            case 20:
                ((RealConnectionPool) obj).cleanup(System.nanoTime());
                return;
            case 21:
                RealWebSocket webSocket = (RealWebSocket) obj;
                try {
                    // Writes frames until writeOneFrame$okhttp returns false; an IOException fails
                    // the socket with a null response.
                    while (webSocket.writeOneFrame$okhttp()) {
                    }
                } catch (IOException e5) {
                    webSocket.failWebSocket(e5, null);
                }
                return;
            case 22:
                Cancellable cancellable = (Cancellable) obj;
                int code = Cancellable.code;
                // Case 22 releases the lock and sets the shared flag before cancel is called.
                cancellable.lock.release();
                ((AtomicBoolean) cancellable.state.flag).set(true);
                cancellable.cancel();
                return;
            case 23:
                SheetSettler sheetSettler = (SheetSettler) obj;
                sheetSettler.pending = false;
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetSettler.behavior;
                ViewDragHelper viewDragHelper = sideSheetBehavior.i;
                // Case 23 clears pending. While continueSettling(true) reports the drag helper
                // still moving, settle is called again with the same state. Once it stops, the
                // last call is made only when h equals 2.
                if (viewDragHelper == null || !viewDragHelper.continueSettling(true)) {
                    if (sideSheetBehavior.h == 2) {
                        sideSheetBehavior.w(sheetSettler.state);
                        return;
                    }
                    return;
                } else {
                    sheetSettler.settle(sheetSettler.state);
                    return;
                }
            case 24:
                SnapshotDownloadService snapshotDownloadService = (SnapshotDownloadService) obj;
                // Case 24 refreshes notification 1 only while the shared state is RUNNING and the
                // completion latch is above zero.
                if (SnapshotDownloadService.STATE.get() == TaskState.RUNNING && snapshotDownloadService.completionLatch.getCount() > 0) {
                    snapshotDownloadService.notificationManager.notify(1, snapshotDownloadService.createProgressNotification());
                    return;
                }
                return;
            case 25:
                BillingManager billingManager = (BillingManager) obj;
                // Case 25 queries subs, then inapp, each through runAsync with a 30000 ms timeout.
                // Both callbacks share this two-count latch and both flags, told apart by their
                // last argument, 0 or 1.
                CountDownLatch countDownLatch = new CountDownLatch(2);
                AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                AtomicBoolean atomicBoolean2 = new AtomicBoolean(false);
                BillingConnection billingConnection = billingManager.billingClient;
                SetupCallback setupCallback = new SetupCallback(billingManager, countDownLatch, atomicBoolean, atomicBoolean2, 0);
                // When runAsync returns null, a timeout result is built, logged and handed
                // straight to the callback.
                if (BillingConnection.runAsync(new SetupTask(billingConnection, setupCallback, "subs"), 30000L, new SerialTask(18, billingConnection, setupCallback, false), billingConnection.getExecutor(), billingConnection.getTimeoutHandler()) == null) {
                    BillingResult result = billingConnection.createTimeoutResult();
                    billingConnection.logFailure(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    setupCallback.onResult(result, zzca.zzk());
                }
                BillingConnection billingConnection2 = billingManager.billingClient;
                SetupCallback setupCallback2 = new SetupCallback(billingManager, countDownLatch, atomicBoolean, atomicBoolean2, 1);
                if (BillingConnection.runAsync(new SetupTask(billingConnection2, setupCallback2, "inapp"), 30000L, new SerialTask(18, billingConnection2, setupCallback2, false), billingConnection2.getExecutor(), billingConnection2.getTimeoutHandler()) == null) {
                    BillingResult result = billingConnection2.createTimeoutResult();
                    billingConnection2.logFailure(9, result, zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC);
                    setupCallback2.onResult(result, zzca.zzk());
                }
                try {
                    // Blocks this thread until the latch reaches zero; interruption only reads the
                    // message and goes on to the check.
                    countDownLatch.await();
                } catch (InterruptedException e4) {
                    e4.getMessage();
                }
                // UNSUBSCRIBED is set only when the first flag is false and either the second flag
                // or isSubscribed() is false; e.g. first false, second true and subscribed leaves
                // the state unchanged.
                if (!atomicBoolean.get() && (!atomicBoolean2.get() || !billingManager.isSubscribed())) {
                    billingManager.updateState(LoadState.UNSUBSCRIBED);
                    return;
                }
                return;
            case 26:
                TextInputLayout textInputLayout = (TextInputLayout) obj;
                textInputLayout.getEditText().requestLayout();
                return;
            // Case 27 drops the repository's cached reference.
            case 27:
                ((AreaRepository) obj).cache = null;
                return;
            case 28:
                ((Toolbar) obj).showOverflowMenu();
                return;
            // Reached by every code outside 0 to 28; notifies the folder adapter when one exists.
            default:
                FolderDropCallback folderDropCallback = (FolderDropCallback) obj;
                RecyclerView.Adapter folderAdapter = folderDropCallback.getFolderAdapter();
                if (folderAdapter != null) {
                    folderAdapter.notifyDataSetChanged();
                    return;
                }
                return;
        }
    }
}
