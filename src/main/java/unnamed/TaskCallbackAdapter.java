/*
 * Bundles many unrelated callbacks into one class whose behavior is set by the constructor used
 * and the kind value, with payload and holder carrying the two objects each role needs. One group
 * drives a retrying, hedging RPC call: header, message, ready and close events of one substream
 * update the owning CounterOwner's RetryState under its lock, commit a winner and hand listener
 * work to its sync context. Other roles dispatch Play services remote calls, finish a billing
 * reconnection, write billing log records through a transport, apply window insets to a bottom
 * sheet, read and write KML or GPX tracks, collect JTS ordinate flags, keep a copy-on-write
 * attribute map, and turn Places task results into logged responses or follow-up requests. Each
 * method casts payload and holder to the types its role expects, so a method is only valid on an
 * instance built for that role.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.location.Location;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.ListenerHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.StatusCallback;
import com.google.android.gms.common.api.internal.zaaa;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.moduleinstall.internal.zaf;
import com.google.android.gms.common.moduleinstall.internal.zay;
import com.google.android.gms.common.moduleinstall.internal.zaz;
import com.google.android.gms.internal.location.zzao;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.internal.location.zzdq;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.internal.location.zzf;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.internal.measurement.zzo;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjj;
import com.google.android.gms.internal.play_billing.zzjl;
import com.google.android.gms.internal.play_billing.zzjp;
import com.google.android.gms.internal.play_billing.zzjq;
import com.google.android.gms.internal.play_billing.zzju;
import com.google.android.gms.internal.play_billing.zzjz;
import com.google.android.gms.internal.play_billing.zzka;
import com.google.android.gms.internal.play_billing.zzkd;
import com.google.android.gms.internal.play_billing.zzke;
import com.google.android.gms.internal.play_billing.zzkg;
import com.google.android.gms.internal.play_billing.zzko;
import com.google.android.gms.internal.play_billing.zzku;
import com.google.android.gms.internal.play_billing.zzkw;
import com.google.android.gms.internal.play_billing.zzld;
import com.google.android.gms.internal.play_billing.zzlg;
import com.google.android.gms.internal.play_billing.zzp;
import com.google.android.gms.location.ActivityTransitionRequest;
import com.google.android.gms.location.CurrentLocationRequest;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.zzb;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.bottomsheet.InsetBottomSheetBehavior;
import com.google.android.material.internal.ViewUtils;

import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Logger;
import java.util.zip.ZipInputStream;

import com.google.common.collect.ImmutableList;

import org.locationtech.jts.geom.Coordinate;
import org.locationtech.jts.geom.CoordinateSequence;
import org.locationtech.jts.io.Ordinate;

import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.model.LatLngEle;

import org.xmlpull.v1.XmlPullParser;

/**
 * Nothing here is synchronized except the blocks in onClosed that take the owner's lock, so the
 * threading rules for each role come from whoever calls it.
 */
public final class TaskCallbackAdapter
        implements OnApplyWindowInsetsListener,
        RemoteCall, OnCompleteListener, ResultListener, StateListener, StreamEvents, zzdq, ReadyListener,
        OnTokenCanceledListener, SuccessContinuation, Continuation, zzo {

    public static TaskCallbackAdapter instance;

    /**
     * Selects the branch in accept and in then(Task); the other methods ignore it. The dedicated
     * constructors fix it: 22 for the billing logger, 13 for the attribute map, 2 for ordinate
     * flags, and 14, 15, 21, 27 and 29 for their own roles. The generic constructors take it from
     * the caller.
     */
    public final int kind;
    /**
     * First role object. Some methods replace it as their role's state changes: logWithDelay and
     * logWithAttemptAndFlag rebuild the log source, and ensureMutableMap clears it.
     */
    public Object payload;
    /**
     * Second role object. freezeMap and ensureMutableMap move the attribute map between this field
     * and payload, so only one of the two holds it at a time.
     */
    public Object holder;

    /**
     * Builds the billing logger. payload keeps the log source that is attached to each record, and
     * holder keeps the MapTarget that sends the records.
     */
    public TaskCallbackAdapter(Context context, zzkg logSource) {
        this.kind = 22;
        MapTarget transportLogger = new MapTarget();

        // Any Throwable from transport setup only marks the MapTarget as failed. Construction
        // therefore never throws, and holder is still set, so later log calls still reach the
        // MapTarget.
        try {
            TransportRuntime.initialize(context);
            transportLogger.transport = TransportRuntime.getInstance().newTransport(TransportDestinations.DEFAULT)
                    .getTransport("PLAY_BILLING_LIBRARY", new CharsetName("proto"), new PayloadTransformer(27));
        } catch (Throwable unused) {
            transportLogger.failed = true;
        }

        this.holder = transportLogger;
        this.payload = logSource;
    }

    @Override
    public void onStateChanged(StateInfo newState) {
        // Handles a state change for the subchannel in payload on behalf of the pick-first
        // balancer in holder. The chosen picker and state are passed to the balancer's helper.
        PickFirstBalancer balancer = (PickFirstBalancer) holder;
        BalancerHelper helper = balancer.helper;

        Subchannel subchannel = (Subchannel) payload;
        ConnectivityState state = newState.state;

        // A SHUTDOWN state is ignored entirely: there is no name refresh, no new picker, and
        // currentState does not change.
        if (state == ConnectivityState.SHUTDOWN) {
            return;
        }

        // Both TRANSIENT_FAILURE and IDLE trigger a name-resolution refresh first, even in the
        // cases below that return early.
        if (state == ConnectivityState.TRANSIENT_FAILURE || state == ConnectivityState.IDLE) {
            helper.refreshNameResolution();
        }

        // While the balancer is in TRANSIENT_FAILURE it keeps that state. CONNECTING is dropped so
        // the current picker stays. IDLE only asks for a new connection. Any other incoming state
        // replaces the picker as usual.
        if (balancer.currentState == ConnectivityState.TRANSIENT_FAILURE) {
            if (state == ConnectivityState.CONNECTING) {
                return;
            }

            if (state == ConnectivityState.IDLE) {
                balancer.requestConnection();
                return;
            }
        }

        Picker picker;
        // The picker depends on the state's declaration position in ConnectivityState. Position 0
        // gives an empty pick result, 1 gives the subchannel with an OK status, 2 gives an error
        // carrying newState's status, and 3 gives a picker that asks the balancer for a
        // connection.
        switch (state.ordinal()) {
            case 0:
                PickResult emptyResult = PickResult.EMPTY;
                picker = new FixedPicker(emptyResult);
                break;

            case 1:
                Checks.checkNotNull(subchannel, "subchannel");
                PickResult readyResult = new PickResult(subchannel, ChannelContext.OK, false);
                picker = new FixedPicker(readyResult);
                break;

            case 2:
                PickResult errorResult = PickResult.withError(newState.status);
                picker = new FixedPicker(errorResult);
                break;

            case 3:
                picker = new ConnectionRequestPicker(balancer);
                break;

            // Any other position reports the state as unsupported and returns before currentState
            // or the helper is touched.
            default:
                AppLog.fail(String.valueOf(state), "Unsupported state:");
                return;
        }

        // currentState is stored before the helper call, so the TRANSIENT_FAILURE check above
        // always compares against the state last published.
        balancer.currentState = state;
        helper.updateBalancingState(state, picker);
    }

    @Override
    public void accept(Object target, Object rxCompleter) throws RemoteException {
        switch (this.kind) {
            // Kind 7: payload is the recognition request and holder is the PendingIntent. Both,
            // and the result holder, are null-checked before the service call. The status reply
            // reaches the completion source through a StatusCallback wrapping a TaskResultHolder.
            case 7: {
                final zzf activityRecognitionService =
                        (zzf) target;
                final com.google.android.gms.common.api.Api api =
                        zzao.zzb;
                final TaskResultHolder activityRecognitionCallbacks =
                        new TaskResultHolder((TaskCompletionSource) rxCompleter);

                final zzb clientSettings =
                        (zzb) this.payload;
                Preconditions.checkNotNull(clientSettings, "ActivityRecognitionRequest can't be null.");

                final PendingIntent callbackIntent =
                        (PendingIntent) this.holder;
                Preconditions.checkNotNull(callbackIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(activityRecognitionCallbacks, "ResultHolder not provided.");

                StatusCallback statusCallback = new StatusCallback(activityRecognitionCallbacks);

                activityRecognitionService.getService().zzi(clientSettings, callbackIntent, statusCallback);
                break;
            }

            // Kind 9: payload is the CurrentLocationRequest and holder is the CancellationToken.
            // Both go straight to the client together with the completion source.
            case 9: {
                final zzec setCurrentLocationService = (zzec) target;
                final Api.ClientKey clientKey = zzcg.k;

                setCurrentLocationService.zzr((CurrentLocationRequest) this.payload, (CancellationToken) this.holder, (TaskCompletionSource) rxCompleter);
                break;
            }

            // Kind 10 stores its arguments in the opposite order from kinds 6 and 7: payload is
            // the PendingIntent and holder is the LocationRequest.
            case 10: {
                final zzec locationListenerService =
                        (zzec) target;
                final Api.ClientKey clientKey = zzcg.k;

                final PendingIntent intent =
                        (PendingIntent) this.payload;

                final LocationRequest listenerHolder =
                        (LocationRequest) this.holder;

                final com.google.android.gms.tasks.TaskCompletionSource taskCompletionSourceLocation =
                        (TaskCompletionSource) rxCompleter;

                locationListenerService.zzu(intent, listenerHolder, taskCompletionSourceLocation);
                break;
            }

            // Kind 3: the completion source is wrapped together with the payload in an
            // InstallStatusCallback, and holder supplies the feature request sent with it.
            case 3:
                final zay task = (zay) this.payload;
                final zaz client = (zaz) target;
                final InstallStatusCallback taskCompletionSourceSmart = new InstallStatusCallback(task, (TaskCompletionSource) rxCompleter);
                final zaf service = client.getService();
                final com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest listener = (com.google.android.gms.common.moduleinstall.internal.ApiFeatureRequest) this.holder;
                service.zai(taskCompletionSourceSmart, listener);
                break;

            // Kind 6 mirrors kind 7, with an ActivityTransitionRequest in payload and the zzj
            // service call in place of zzi.
            case 6:
                final com.google.android.gms.tasks.TaskCompletionSource activityTransitionTaskCompletionSource =
                        (TaskCompletionSource) rxCompleter;
                final zzf activityTransitionRecognitionService = (zzf) target;
                final com.google.android.gms.common.api.Api transitionApi = zzao.zzb;
                final TaskResultHolder transitionCallbacks = new TaskResultHolder(activityTransitionTaskCompletionSource);

                final ActivityTransitionRequest transitionRequest = (ActivityTransitionRequest) this.payload;
                Preconditions.checkNotNull(transitionRequest, "activityTransitionRequest must be specified.");

                final PendingIntent transitionIntent = (PendingIntent) this.holder;
                Preconditions.checkNotNull(transitionIntent, "PendingIntent must be specified.");
                Preconditions.checkNotNull(transitionCallbacks, "ResultHolder not provided.");

                StatusCallback transitionStatusCallback = new StatusCallback(transitionCallbacks);

                activityTransitionRecognitionService.getService().zzj(transitionRequest, transitionIntent, transitionStatusCallback);
                break;

            // Every other kind lands here and casts payload to a GeofencingRequest and holder to a
            // PendingIntent. Only instances built with exactly that pair may reach this branch.
            default: {
                final zzec setGeofencesService =
                        (zzec) target;

                setGeofencesService.zzE((GeofencingRequest) this.payload, (PendingIntent) this.holder, (TaskCompletionSource) rxCompleter);
                break;
            }
        }
    }

    @Override
    public void onResult(BillingResult billingResult) {
        zzc.zzm("BillingClient", "Reconnection finished with result: " + billingResult.responseCode);
        // A failure while setting the completer is logged and swallowed, so the listener
        // notification below still runs.
        try {
            ((zzp) payload).zzb(billingResult);
        } catch (Throwable e) {
            zzc.zzo("BillingClient", "Exception setting completer.", e);
        }

        if (((BillingConnection) holder).stateListener != null) {
            CallbackTask onResultRunnable = new CallbackTask(2, this, billingResult);

            // The task runs inline when already on the main looper; otherwise it is posted to the
            // connection's main handler. Either way, the listener is called on the main thread.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                onResultRunnable.run();
            } else {
                ((BillingConnection) holder).mainHandler.post(onResultRunnable);
            }
        }
    }

    @Override
    public void onHeaders(Metadata headers) {
        final TaskState2 substream = (TaskState2) this.payload;

        final int attempt = substream.attempt;
        // Only retries carry the attempts header. Attempt 0 sends none; attempt 2 discards any
        // existing values and puts the single value "2".
        if (attempt > 0) {
            final MetadataKey attemptsKey = CounterOwner.ATTEMPTS_HEADER;
            headers.discardAll(attemptsKey);
            headers.put(attemptsKey, String.valueOf(attempt));
        }

        final CounterOwner owner = (CounterOwner) this.holder;
        // commit may return a task. It is run on the call executor rather than inline.
        final CommitTask commitTask = owner.commit(substream);

        if (commitTask != null) {
            owner.callExecutor.execute(commitTask);
        }

        // Everything below runs only for the substream that won the commit. A losing substream's
        // headers are never forwarded.
        if (owner.state.winningSubstream == substream) {
            RetryThrottle throttle = owner.throttle;

            if (throttle != null) {
                AtomicInteger tokens = throttle.tokenCount;
                int i;

                // return a token to the throttle, capped at the maximum
                do {
                    // Example: with maxTokens 10 and tokenRatio 3, a count of 8 becomes min(11,
                    // 10) = 10, and a count already at 10 exits without writing. compareAndSet
                    // repeats the read if another thread changed the count in between.
                    i = tokens.get();

                    if (i == throttle.maxTokens) {
                        break;
                    }
                } while (!tokens.compareAndSet(i, Math.min(throttle.tokenRatio + i, throttle.maxTokens)));
            }

            final SyncContext syncContext = owner.syncContext;

            // CallbackTask 24 carries the headers. It is enqueued on the owner's sync context and
            // drain is called right away. Every listener hand-off in this class follows this
            // pattern.
            final CallbackTask runnable = new CallbackTask(24, this, headers);
            syncContext.enqueue(runnable);
            syncContext.drain();
        }
    }

    @Override
    public void onMessages(TaskBridge producer) {
        final CounterOwner owner = (CounterOwner) this.holder;
        final TaskState2 winning = owner.state.winningSubstream;

        // Messages are accepted only after some substream has won, which requires headers to have
        // arrived first.
        Checks.checkState("Headers should be received prior to messages.", winning != null);

        // A losing substream's messages are never delivered. Each stream taken from
        // producer.target is cleared from the producer and closed quietly, until the producer
        // yields null.
        if (winning != (TaskState2) payload) {
            Logger logger = StreamUtil.LOGGER;

            InputStream message;

            // drain and close messages of a substream that did not win
            while (true) {
                message = (InputStream) producer.target;
                producer.target = null;

                if (message == null) {
                    return;
                }

                StreamUtil.closeQuietly(message);
            }
        }

        final SyncContext syncContext = owner.syncContext;

        // For the winner, the producer itself is handed to the listener through CallbackTask 27.
        final CallbackTask runnable = new CallbackTask(27, this, producer, false);
        syncContext.enqueue(runnable);
        syncContext.drain();
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        final SheetInsetsConfig config = (SheetInsetsConfig) this.payload;
        final ViewUtils.RelativePadding padding = (ViewUtils.RelativePadding) this.holder;

        final int start = padding.start;
        final int end = padding.end;
        final int bottom = padding.bottom;
        // systemInsetsData comes from type mask 519 and tappableInsets from mask 32. The first
        // feeds padding, margins and behavior.x; the second is used only for behavior.n.
        final Insets systemInsetsData = windowInsetsCompat.getInsets(519);
        Insets tappableInsets = windowInsetsCompat.getInsets(32);
        final InsetBottomSheetBehavior behavior = config.behavior;

        behavior.x = systemInsetsData.top;
        // Start and end are swapped for right-to-left layouts. With start 16 and end 8, an RTL
        // view uses 8 as the base on the left and 16 on the right, before the insets are added.
        final boolean isRtl = view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
        // The view's current padding is the fallback, so any side whose flag is off keeps what it
        // already had.
        int bottomPadding = view.getPaddingBottom();
        int leftPadding = view.getPaddingLeft();
        int rightPadding = view.getPaddingRight();

        // The bottom inset is stored on the behavior and added to the saved bottom padding, not
        // the current one. Repeated inset passes therefore do not stack.
        if (behavior.p) {
            behavior.w = windowInsetsCompat.getSystemWindowInsetBottom();
            bottomPadding = bottom + behavior.w;
        }

        if (behavior.q) {
            leftPadding = (isRtl ? end : start) + systemInsetsData.left;
        }

        if (behavior.r) {
            rightPadding = (isRtl ? start : end) + systemInsetsData.right;
        }

        // The layout params must be MarginLayoutParams. setLayoutParams, which requests a new
        // layout, is called only when at least one flagged margin actually changed.
        final ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        boolean requiresUpdate = false;

        if (behavior.t && marginLayoutParams.leftMargin != systemInsetsData.left) {
            marginLayoutParams.leftMargin = systemInsetsData.left;
            requiresUpdate = true;
        }

        if (behavior.u && marginLayoutParams.rightMargin != systemInsetsData.right) {
            marginLayoutParams.rightMargin = systemInsetsData.right;
            requiresUpdate = true;
        }

        if (behavior.v && marginLayoutParams.topMargin != systemInsetsData.top) {
            marginLayoutParams.topMargin = systemInsetsData.top;
            requiresUpdate = true;
        }

        if (requiresUpdate) {
            view.setLayoutParams(marginLayoutParams);
        }

        // Top padding is always kept as it is.
        view.setPadding(leftPadding, view.getPaddingTop(), rightPadding, bottomPadding);

        if (config.useGestureInsets) {
            behavior.n = tappableInsets.bottom;
        }

        // behavior.P() runs after the bottom inset or the tappable bottom inset has just been
        // stored.
        if (behavior.p || config.useGestureInsets) {
            behavior.P();
        }

        // The insets are returned exactly as received, without consuming any part of them.
        return windowInsetsCompat;
    }

    @Override
    public void onCancel() {
        com.google.android.gms.internal.play_billing.zzc.zzm("BillingClient", "Reconnection attempt failed.");
        try {
            ((zzp) payload).zzb(BillingResults.DISCONNECTED);
        } catch (Throwable e) {
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingClient", "Exception setting completer.", e);
        }

        if (((BillingConnection) holder).stateListener != null) {
            DispatchTask onDisconnectRunnable = new DispatchTask(14, this);

            if (Looper.myLooper() == Looper.getMainLooper()) {
                onDisconnectRunnable.run();
            } else {
                ((BillingConnection) holder).mainHandler.post(onDisconnectRunnable);
            }
        }
    }

    /**
     * Reads an XML track from the zip stream and picks the format from the first start tag named
     * kml or gpx, compared case-insensitively. The parser is handed over positioned on that tag,
     * and the delegate reads the rest of the document.
     */
    public ArrayList parseTrack(ZipInputStream zipStream) {
        try {
            XmlPullParser xmlPP = Xml.newPullParser();
            // A null encoding lets the pull parser detect the encoding from the document itself.
            xmlPP.setInput(zipStream, null);

            int evType;
            // Start tags before the matching root are skipped. Reaching the end of the document
            // without either name falls through to return null.
            while ((evType = xmlPP.next()) != XmlPullParser.END_DOCUMENT) {
                if (evType == XmlPullParser.START_TAG) {
                    final String localTag = xmlPP.getName();
                    if ("kml".equalsIgnoreCase(localTag)) {
                        return ((ResourceCache) this.holder).parseKml(xmlPP);
                    }

                    if ("gpx".equalsIgnoreCase(localTag)) {
                        return ((ContextHolder) this.payload).parseGpx(xmlPP);
                    }
                }
            }
        } catch (Exception e){
            e.getMessage();
        }

        // Null is also returned when parsing throws, because the catch block only reads the
        // message.
        return null;
    }

    /**
     * Grows the set in holder, which starts as X and Y, with Z or M when the caller asked for that
     * ordinate in payload and coordinate n has a real value for it. Flags are only ever added, so
     * calling this for every index collects what any coordinate carries.
     */
    public void addDerivedFlags(final CoordinateSequence coordinateSequence, final int n) {
        final Coordinate[] coordinate = coordinateSequence.toCoordinateArray();
        final int measures = coordinateSequence.getMeasures();

        final AbstractCollection set = (EnumSet) this.holder;
        final AbstractCollection set2 = (EnumSet) this.payload;

        final Ordinate z = Ordinate.Z;

        // Z exists only when the sequence has more than two non-measure dimensions. Dimension 4
        // with 1 measure leaves 3, so Z is read; dimension 3 with 1 measure leaves 2, so Z is
        // treated as NaN.
        if (set2.contains(z) && !set.contains(z)) {
            double n2;

            if (coordinateSequence.getDimension() - measures > 2) {
                n2 = coordinate[n].getZ();
            }
            else {
                n2 = Double.NaN;
            }

            // A NaN value, whether stored or implied, leaves Z out. The first non-NaN coordinate
            // adds it, and later calls then skip the Z check.
            if (!Double.isNaN(n2)) {
                set.add(z);
            }
        }
        final Ordinate m = Ordinate.M;

        if (set2.contains(m) && !set.contains(m)) {
            double n3;

            // M is read only when the sequence declares at least one measure; otherwise it counts
            // as NaN and is not added.
            if (measures > 0) {
                n3 = coordinate[n].getM();
            }
            else {
                n3 = Double.NaN;
            }

            if (!Double.isNaN(n3)) {
                set.add(m);
            }
        }
    }

    /**
     * Writes waypoints and track segments as GPX text by filling string resource templates.
     * waypoints may be null, but trackPoints is required and holds one list of points per segment.
     */
    public String buildDescription(List trackPoints, List waypoints) {
        final StringBuilder sb = new StringBuilder();
        final ContextHolder exporter = (ContextHolder) this.payload;

        // The header template receives the app name as its only argument.
        sb.append(exporter.context.getString(R.string.gpx_header, new Object[]{ exporter.context.getString(R.string.app_name) }));

        if (waypoints != null) {
            for (Marker waypoint : (List<Marker>) waypoints) {
                // Each waypoint fills the template with latitude and longitude formatted with
                // precision argument 6 and elevation with 3, wrapped in its own elevation
                // template. Name and notes pass through escape. The reference text is added only
                // when the reference is non-empty; otherwise an empty string is used.
                sb.append(exporter.context.getString(R.string.gpx_waypoint, new Object[]{ exporter.source.format(waypoint.getLatitude(), 6), exporter.source.format(waypoint.getLongitude(), 6), exporter.context.getString(R.string.gpx_elevation, new Object[]{ exporter.source.format(waypoint.getElevation(), 3) }), exporter.source.escape(waypoint.getName()), exporter.source.escape(waypoint.getNotes()), TextUtils.isEmpty(waypoint.getReference()) ? "" : exporter.context.getString(R.string.gpx_reference, new Object[]{ waypoint.getReference() }) }));
            }
        }

        for (List<LatLngEle> points : (List<List<LatLngEle>>) trackPoints) {
            // Every segment is wrapped in the start and end templates, so an empty segment still
            // produces both pieces of text.
            sb.append(exporter.context.getString(R.string.gpx_track_start));

            for (LatLngEle trackPoint : points) {
                final String s = exporter.source.format(trackPoint.getLatLng().latitude, 6);
                final String s2 = exporter.source.format(trackPoint.getLatLng().longitude, 6);
                final Date datetime = trackPoint.getDatetime();
                String s3;

                // A point without a date still gets the time template, filled with an empty
                // string.
                if (datetime == null) {
                    s3 = "";
                }
                else {
                    s3 = ((SimpleDateFormat) exporter.source.dateFormat).format(datetime);
                }

                sb.append(exporter.context.getString(R.string.gpx_trackpoint, new Object[]{ s, s2, exporter.context.getString(R.string.gpx_elevation, new Object[]{ exporter.source.format(trackPoint.getElevation(), 3) }), exporter.context.getString(R.string.gpx_time, new Object[]{ s3 }) }));
            }

            sb.append(exporter.context.getString(R.string.gpx_track_end));
        }

        // The footer closes the text after all segments, even when there are no waypoints or
        // segments at all.
        sb.append(exporter.context.getString(R.string.gpx_footer));
        return sb.toString();
    }

    /**
     * Sets the task's cancelled flag, then cancels the future with false. That stops a run that
     * has not started yet but does not interrupt one already in progress.
     */
    public void cancelScheduled() {
        ((CancellableTask) this.payload).cancelled = true;
        ((ScheduledFuture) this.holder).cancel(false);
    }

    /**
     * Writes through the mutable map, converting from the frozen strategy first if needed. The
     * extra capacity of 1 covers this new entry.
     */
    public void putCachedValue(AttributeKey field, Object o) {
        ensureMutableMap(1).put(field, o);
    }

    /**
     * Logs the event with the current log source. Every logging method here catches Throwable and
     * reports it under the BillingLogger tag, so logging never throws to its caller.
     */
    public void logSafely(zzjl zza) {
        try {
            logEvent(zza, (zzkg) payload);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    /**
     * Wraps the current mutable map in a DefaultStrategy stored in payload and clears holder. The
     * next putCachedValue then builds a new map instead of writing to the frozen one. When already
     * frozen, it just returns the existing strategy.
     */
    public DefaultStrategy freezeMap() {
        if ((IdentityHashMap) this.holder != null) {
            this.payload = new DefaultStrategy((IdentityHashMap) this.holder, 0);
            this.holder = null;
        }
        return (DefaultStrategy) this.payload;
    }

    public void logWithDelay(zzjl zza, int i, long max) {
        try {
            // The source is rebuilt with zzc(i) and kept in payload, so i applies to every later
            // record as well.
            final zzke zzd = ((zzkg) payload).zzq();
            zzd.zzc(i);

            zzkg zze = zzd.zzi();
            this.payload = zze;

            // A max of 0 sends this record with the stored source unchanged; any other value is
            // set on a rebuilt source used for this record only.
            if (max != 0L) {
                final zzke zzd2 = zze.zzq();
                zzd2.zze(max);
                zze = zzd2.zzi();
            }

            logEvent(zza, zze);
        } catch (Throwable e) {
            zzc.zzo("BillingLogger", "Unable to log.", e);
        }
    }

    @Override
    public void onCanceled() {
        zzec serviceFetcher = (zzec) payload;
        final ListenerHolder.ListenerKey listenerKey = (ListenerHolder.ListenerKey) holder;
        try {
            final com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource = new com.google.android.gms.tasks.TaskCompletionSource();
            serviceFetcher.zzw(listenerKey, true, taskCompletionSource);
        } catch (RemoteException ignored) {
        }
    }

    @Override
    public void onComplete(Task task) {
        ((zaaa) holder).b.remove((TaskCompletionSource) payload);
    }

    /**
     * Copy-on-write step. When no mutable map exists, it creates an IdentityHashMap sized for the
     * strategy's entries plus additionalCapacity (3 entries and 1 extra gives 4), fills it with
     * those entries and drops payload. Later calls return that same map until freezeMap runs. Keys
     * are compared by reference, so only the same key object replaces an entry.
     */
    public IdentityHashMap ensureMutableMap(int additionalCapacity) {
        if ((IdentityHashMap) holder == null) {
            final IdentityHashMap identityHashMap = new IdentityHashMap<>(((DefaultStrategy) payload).entries.size() + additionalCapacity);
            this.holder = identityHashMap;
            identityHashMap.putAll(((DefaultStrategy) payload).entries);
            this.payload = null;
        }
        return (IdentityHashMap) holder;
    }

    public void logWithFlag(zzjl zza, long millis, boolean anonymous) {
        try {
            // The event is rebuilt through its builder with zza(anonymous) set on its nested
            // message. payload is not changed by this method.
            final zzjj zzb = zza.zzq();
            final zzko zze = zza.zze().zzq();
            zze.zza(anonymous);
            zzb.zzd(zze);
            final zzjl zzjl = zzb.zzi();
            final zzkg zzkg = (zzkg) payload;
            final zzkg zzkg2;
            // A millis of 0 uses the stored source as is; any other value is set on a rebuilt
            // source for this record only.
            if (millis != 0L) {
                final zzke zzd = zzkg.zzq();
                zzd.zze(millis);
                zzkg2 = zzd.zzi();
            }
            else {
                zzkg2 = zzkg;
            }
            logEvent(zzjl, zzkg2);
        }
        catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    public void logWithAttemptAndFlag(zzjl zza, int key, long min, boolean success) {
        try {
            // Combines the two methods above. key is written into payload for good before the
            // event is rebuilt with its boolean, and min is applied to this record only when it is
            // non-zero.
            final zzke zzd = ((zzkg) payload).zzq();
            zzd.zzc(key);
            payload = zzd.zzi();
            final zzjj zzb = zza.zzq();
            final zzko zze = zza.zze().zzq();
            zze.zza(success);
            zzb.zzd(zze);
            final zzjl zzjl = zzb.zzi();
            final zzkg zzkg = (zzkg) payload;
            final zzkg zzkg2;
            if (min != 0L) {
                final zzke zzd2 = zzkg.zzq();
                zzd2.zze(min);
                zzkg2 = zzd2.zzi();
            }
            else {
                zzkg2 = zzkg;
            }
            logEvent(zzjl, zzkg2);
        } catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    public void logBillingResult(BillingResult billingResult, long maxDuration) {
        zzka builder;
        zzku zzku;
        try {
            // The record is built with zze(4) and the IN_APP_BILLING_RESULT_UPDATE_ACTION value.
            builder = zzkd.zza();
            builder.zze(4);
            builder.zza(zzjz.IN_APP_BILLING_RESULT_UPDATE_ACTION);

            // The response code and debug message are attached only for a non-null result, so a
            // null result still logs the action on its own.
            if (billingResult != null) {
                final zzjq clientInfo = zzju.zza();
                clientInfo.zzp(billingResult.responseCode);
                clientInfo.zzb(billingResult.debugMessage);
                builder.zzb(clientInfo);
            }

            // Building and sending are guarded separately. A failure while building returns before
            // anything is sent.
            zzku = zzkw.zza();
        } catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
            return;
        }

        try {
            final zzkg zzkg = (zzkg) payload;
            final zzkg zzkg2;

            // A maxDuration of 0 uses the stored source; any other value applies to this record
            // only.
            if (maxDuration != 0L) {
                final zzke zzd = zzkg.zzq();
                zzd.zze(maxDuration);
                zzkg2 = zzd.zzi();
            }
            else {
                zzkg2 = zzkg;
            }

            zzku.zzp(zzkg2);
            zzku.zzd(builder);
            final zzkw zzkw = zzku.zzi();
            ((MapTarget) holder).log(zzkw);
        } catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    public void logProxyReceiver(zzld zzld) {
        try {
            // Sends a record tagged with the ProxyBillingBroadcastReceiver name and zze(2),
            // carrying zzld, against the unmodified source.
            final zzku zza = zzkw.zza();
            zza.zzp((zzkg) payload);
            final zzka zza2 = zzkd.zza();
            zza2.zzc("ProxyBillingBroadcastReceiver");
            zza2.zze(2);
            zza2.zzd(zzld);
            zza.zzd(zza2);
            final zzkw zzkw = zza.zzi();

            ((MapTarget) holder).log(zzkw);
        }
        catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    @Override
    public Object then(Task task) {
        // Continuation for Places calls. It first logs an analytics event for the call, then
        // returns the task's result in the form the caller expects. Kind 27 handles text search;
        // every other kind takes the photo branch.
        final CallSource defaultPolicy = CallSource.DEFAULT;

        switch (this.kind) {
            case 27: {
                final PlacesClientImpl searchClient = (PlacesClientImpl) this.payload;
                final SearchByTextRequest request = (SearchByTextRequest) this.holder;
                final AnalyticsReporter reporter = searchClient.reporter;

                final MessageBuilder searchInfo = TextSearchInfo.newBuilder();
                // Each direct write to the builder's instance is preceded by copyOnWrite, and any
                // new field written here must follow the same pattern.
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setHasIncludedType(false);

                final MessageBuilder fieldMaskBuilder = FieldMaskInfo.newBuilder();
                // The field mask lists the names of the request's place fields.
                final ArrayList fieldNames = FieldConverter.toFieldNames(request.placeFields);
                fieldMaskBuilder.copyOnWrite();
                ((FieldMaskInfo) fieldMaskBuilder.instance).addAllFields(fieldNames);
                final FieldMaskInfo fieldMask = (FieldMaskInfo) fieldMaskBuilder.build();

                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setFieldMask(fieldMask);
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setRankPreference(1);
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setHasLocationBias(false);
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setHasLocationRestriction(false);
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).clearMinRating();
                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).setOpenNow(false);

                // Null entries in the request's price levels are dropped before they are added.
                ArrayList priceLevels = new ArrayList<>();

                for (Integer priceLevel : (List<Integer>) request.priceLevels) {
                    if (priceLevel != null) {
                        priceLevels.add(priceLevel);
                    }
                }

                searchInfo.copyOnWrite();
                ((TextSearchInfo) searchInfo.instance).addAllPriceLevels(priceLevels);

                final ApiCallBuilder apiCallBuilder = reporter.newApiCallBuilder();
                apiCallBuilder.setApiMethod(2);
                final TextSearchInfo textSearchInfo = (TextSearchInfo) searchInfo.build();
                apiCallBuilder.copyOnWrite();
                ((ApiCall) apiCallBuilder.instance).setTextSearchInfo(textSearchInfo);
                final ApiCall apiCall = (ApiCall) apiCallBuilder.build();

                // The event uses type 3, the programmatic Kotlin origin and the DEFAULT source. It
                // is given api type 1 and the call built above, and is stamped with the clock's
                // timestamp.
                final LogEventBuilder searchEvent = StringFormatter.newLogEvent(reporter.context, 3, EventOrigin.PROGRAMMATIC_KOTLIN_API, defaultPolicy);
                searchEvent.setApiType(1);
                searchEvent.setApiCall(apiCall);
                searchEvent.setTimestamp(reporter.clock.getTimestamp());

                // The event is logged before the result is read, so it is sent even when getResult
                // throws for a failed task.
                reporter.sink.log(searchEvent);

                "SearchByText".concat("Duration");
                "SearchByText".concat("Battery");

                final SearchByTextResult searchResult = (SearchByTextResult) task.getResult();
                final String token = searchResult.nextPageToken;
                final List places = searchResult.places;

                final SearchResponseBuilder responseBuilder = new SearchResponseBuilder();
                PageTokenMapper tokenMapper = null;
                Object response = null;

                // Without places, the null is logged and null is returned. With places, the
                // response uses mode 1 and origin 1 and carries the page token, attributions and
                // metadata from the result.
                if (places != null) {
                    responseBuilder.places = places;
                    responseBuilder.mode = 1;
                    responseBuilder.origin = 1;

                    // A page-token mapper of type 19 is created only when a next-page token
                    // exists; otherwise the builder's tokenMapper stays null.
                    if (token != null) {
                        final int duration = searchResult.resultCount;
                        tokenMapper = new PageTokenMapper(19);
                    }

                    responseBuilder.tokenMapper = tokenMapper;
                    responseBuilder.nextPageToken = token;
                    responseBuilder.attributions = searchResult.attributions;
                    responseBuilder.metadata = searchResult.metadata;

                    response = responseBuilder.build();
                } else {
                    NullabilityLog.logNull("Null places");
                }

                return response;
            }
            default: {
                // Photo branch: payload is the client and holder is the event origin. A request
                // info of type 2 and api type 5 are logged before the result is returned.
                final PlacesClientImpl photoClient = (PlacesClientImpl) this.payload;
                final EventOrigin origin = (EventOrigin) this.holder;
                final AnalyticsReporter reporter = photoClient.reporter;

                final MessageBuilder photoInfoBuilder = PhotoRequestInfo.newBuilder();
                photoInfoBuilder.copyOnWrite();
                ((PhotoRequestInfo) photoInfoBuilder.instance).setRequestType(2);
                final PhotoRequestInfo photoInfo = (PhotoRequestInfo) photoInfoBuilder.build();

                final LogEventBuilder photoEvent = StringFormatter.newLogEvent(reporter.context, 3, origin, defaultPolicy);
                photoEvent.setApiType(5);
                photoEvent.copyOnWrite();
                ((LogEvent) photoEvent.instance).setPhotoInfo(photoInfo);
                photoEvent.setTimestamp(reporter.clock.getTimestamp());

                reporter.sink.log(photoEvent);

                "GetPhotoMedia".concat("Duration");
                "GetPhotoMedia".concat("Battery");

                // getResult rethrows the task's failure after the event has already been sent.
                return (PhotoMediaResponse) task.getResult();
            }
        }
    }

    public void logFeature(zzlg zzlg) {
        try {
            final MapTarget logger = (MapTarget) holder;
            final zzku logRequestBuilder = zzkw.zza();
            logRequestBuilder.zzp((zzkg) payload);
            logRequestBuilder.zzq(zzlg);
            logger.log(logRequestBuilder.zzi());
        }
        catch (Throwable thrown) {
            com.google.android.gms.internal.play_billing.zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    public void logEvent(zzjl eventType, zzkg journey) {
        final zzku zza;
        if (eventType == null) {
            return;
        }
        try {
            zza = zzkw.zza();
            zza.zzp(journey);
            zza.zza(eventType);
            final com.google.android.gms.internal.play_billing.zzkw zzkw = zza.zzi();
            ((MapTarget) holder).log(zzkw);
        } catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    public void logPurchase(zzjp type, zzkg t) {
        final zzku zza;
        if (type == null) {
            return;
        }
        try {
            zza = zzkw.zza();
            zza.zzp(t);
            zza.zzb(type);
            ((MapTarget) this.holder).log(zza.zzi());
        } catch (Throwable thrown) {
            zzc.zzo("BillingLogger", "Unable to log.", thrown);
        }
    }

    @Override
    public String zza(String text) {
        // Takes the map stored in the holder's b map under the payload key and returns the entry
        // for text. A missing map, a missing key or a null value all give null.
        final Map map = (Map) ((zzht) holder).b.get((String) payload);
        String s = null;
        if (map != null && map.containsKey(text)) {
            s = (String) map.get(text);
        }
        return s;
    }

    @Override
    public void zzb(ListenerHolder listenerHolder) {
        // Always throws; this role never accepts a listener holder.
        throw new IllegalStateException();
    }

    @Override
    public void zzc() {
        ((TaskCompletionSource) this.holder).trySetResult(null);
    }

    @Override
    public void onStreamReady() {
        final CounterOwner owner = (CounterOwner) this.holder;

        // Only when owner.zzm() returns true is DispatchTask 26 for the owner queued and drained;
        // otherwise the call has no effect.
        if (owner.zzm()) {
            final SyncContext syncContext = owner.syncContext;

            final DispatchTask runnable = new DispatchTask(26, owner);
            syncContext.enqueue(runnable);
            syncContext.drain();
        }
    }

    @Override
    public void onClosed(final ChannelContext status, final RpcProgress progress, final Metadata trailers) {
        // Handles the close of the substream in payload for the call in holder. It decides between
        // a transparent retry, a scheduled retry, continued hedging, or committing and closing the
        // listener. Checks run in a fixed order, each returning early. pushback starts at -1, so a
        // header that fails to parse counts as a negative pushback, while a missing header sets it
        // to null.
        Integer pushback = -1;
        final CounterOwner owner = (CounterOwner) this.holder;
        // Bookkeeping under the owner's lock: the substream is marked closed, removed from the
        // drained set, and its status code is recorded in the insight's closedCodes.
        synchronized (owner.lock) {
            RetryState state = owner.state;
            final TaskState2 closedSubstream = (TaskState2) this.payload;

            closedSubstream.closed = true;

            final Collection drained = state.drainedSubstreams;

            // RetryState holds unmodifiable collections. Removing a drained substream means
            // building a new state around a copy of the list.
            if (drained.contains(closedSubstream)) {
                final ArrayList list = new ArrayList<>(drained);
                list.remove(closedSubstream);
                final Collection unmodifiableCollection = Collections.unmodifiableCollection(list);
                state = new RetryState(state.buffer, unmodifiableCollection, state.activeHedges, state.winningSubstream, state.cancelled, state.passThrough, state.hedgingFrozen, state.hedgingAttemptCount);
            }

            owner.state = state;
            final StreamInsight insight = owner.insight;
            final StatusCode code = status.code;

            insight.closedCodes.add(String.valueOf(code));
        }

        final CounterOwner stream = (CounterOwner) this.holder;

        // Only a decrement that lands exactly on Integer.MIN_VALUE queues DispatchTask 25 and
        // stops here. Every other close goes on to the checks below.
        if (stream.pendingCallbacks.decrementAndGet() == Integer.MIN_VALUE) {
            final SyncContext syncContext = stream.syncContext;
            final DispatchTask runnable = new DispatchTask(25, this);
            syncContext.enqueue(runnable);
            syncContext.drain();

            return;
        }

        final TaskState2 substream = (TaskState2) this.payload;

        // An over-limit substream is committed directly and closes the listener only if it won. No
        // retry is considered.
        if (substream.overLimit) {
            final CommitTask commitTask = stream.commit(substream);

            if (commitTask != null) {
                stream.callExecutor.execute(commitTask);
            }

            if (stream.state.winningSubstream == substream) {
                stream.closeListener(status, progress, trailers);
            }
            return;
        }

        final RpcProgress misCarried = RpcProgress.MISCARRIED;

        // Once more than 1000 miscarried closes have occurred on this stream, the substream is
        // committed. If it wins, the listener gets an INTERNAL status whose description quotes the
        // original code and description, with the original cause attached.
        if (progress == misCarried && stream.miscarriedCount.incrementAndGet() > 1000) {
            final CommitTask commitTask = stream.commit(substream);

            if (commitTask != null) {
                stream.callExecutor.execute(commitTask);
            }

            if (stream.state.winningSubstream == substream) {
                final StatusCode internal = StatusCode.INTERNAL;
                final Logger logger = StreamUtil.LOGGER;
                final ChannelContext internalStatus = internal.toStatus();
                final String description = status.description;
                final StatusCode code = status.code;
                String string;
                // Without a description the text is just the code. Otherwise the builder is sized
                // for the code, ": " and the description.
                if (description == null) {
                    string = code.toString();
                } else {
                    final String value2 = String.valueOf(code);
                    final String string2 = status.description;
                    string = ListUtils.concat(new StringBuilder(value2.length() + 2 + String.valueOf(string2).length()), value2, ": ", string2);
                }
                stream.closeListener(internalStatus.withDescription("Too many transparent retries. Might be a bug in gRPC: ".concat(String.valueOf(string))).withCause(status.cause), progress, trailers);
            }
            return;
        }

        // Retries are considered only while no substream has won. Once a winner exists, the close
        // falls through to the final commit.
        if (stream.state.winningSubstream == null) {
            // A MISCARRIED close always qualifies for a transparent retry. A REFUSED close
            // qualifies only while transparentRetryUsed is still false, and compareAndSet flips it
            // at most once.
            if (progress == misCarried || (progress == RpcProgress.REFUSED && stream.transparentRetryUsed.compareAndSet(false, true))) {
                final CounterOwner retryOwner = (CounterOwner) this.holder;
                final TaskState2 previous = (TaskState2) this.payload;

                // The replacement keeps the same attempt number, so a transparent retry does not
                // count against maxAttempts.
                final TaskState2 replacement = retryOwner.createSubstream(previous.attempt, true, false);
                if (replacement != null) {
                    // When hedging, the replacement takes the old substream's place in
                    // activeHedges, updated under the lock.
                    if (retryOwner.hedging) {
                        synchronized (retryOwner.lock) {
                            final RetryState current = retryOwner.state;
                            final ArrayList list2 = new ArrayList<>(current.activeHedges);
                            list2.remove(previous);
                            list2.add(replacement);
                            final Collection unmodifiableCollection2 = Collections.unmodifiableCollection(list2);
                            retryOwner.state = new RetryState(current.buffer, current.drainedSubstreams, unmodifiableCollection2, current.winningSubstream, current.cancelled, current.passThrough, current.hedgingFrozen, current.hedgingAttemptCount);
                        }
                    }

                    final CounterOwner executorOwner = (CounterOwner) this.holder;
                    // CallbackTask 26 starts the replacement on the call executor. If
                    // createSubstream returned null, nothing is started and the close ends here.
                    final CallbackTask transparentRetry = new CallbackTask(26, this, replacement, false);

                    executorOwner.callExecutor.execute(transparentRetry);
                }
                return;
            }

            // A DROPPED close freezes hedging if hedging is on, then goes straight to the final
            // commit without any retry.
            if (progress == RpcProgress.DROPPED) {
                if (stream.hedging) {
                    stream.freezeHedging();
                }
            }
            else {
                // Any other close uses up the transparent retry, so a later REFUSED close is
                // handled like a normal failure.
                stream.transparentRetryUsed.set(true);
                if (stream.hedging) {
                    final String pushbackText = (String) trailers.get(CounterOwner.PUSHBACK_HEADER);

                    if (pushbackText != null) {
                        try {
                            pushback = Integer.valueOf(pushbackText);
                        }
                        catch (NumberFormatException ex) {}
                    } else {
                        pushback = null;
                    }

                    final CounterOwner hedgingOwner = (CounterOwner) this.holder;
                    // Hedging continues only for codes in the policy's nonFatalCodes. The throttle
                    // records a failure for those codes or for a negative pushback, and a false
                    // return from recordFailure counts as throttled.
                    final boolean contains = hedgingOwner.hedgingPolicy.nonFatalCodes.contains(status.code);
                    final boolean throttled;

                    if (hedgingOwner.throttle != null && (contains || (pushback != null && pushback.intValue() < 0))) {
                        throttled = !hedgingOwner.throttle.recordFailure();
                    } else {
                        throttled = false;
                    }

                    // For a continuing hedge with a non-OK status, a positive pushback is reset to
                    // 0 before it reaches pushbackHedging; for example, a header of "500" becomes
                    // 0.
                    if (contains && !throttled && !status.isOk() && pushback != null && pushback.intValue() > 0) {
                        pushback = 0;
                    }

                    final boolean keepHedging = contains && !throttled;

                    if (keepHedging) {
                        hedgingOwner.pushbackHedging(pushback);
                    }

                    // The finished hedge leaves activeHedges. The close then returns without
                    // committing if hedging continues and either hasPotentialHedging is true or
                    // other hedges are still active, leaving the outcome to those hedges.
                    synchronized (hedgingOwner.lock) {
                        final RetryState current = hedgingOwner.state;
                        final TaskState2 finishedHedge = (TaskState2) this.payload;
                        final ArrayList list3 = new ArrayList<>(current.activeHedges);
                        list3.remove(finishedHedge);
                        final Collection unmodifiableCollection3 = Collections.unmodifiableCollection(list3);
                        hedgingOwner.state = new RetryState(current.buffer, current.drainedSubstreams, unmodifiableCollection3, current.winningSubstream, current.cancelled, current.passThrough, current.hedgingFrozen, current.hedgingAttemptCount);

                        if (keepHedging && (hedgingOwner.hasPotentialHedging(hedgingOwner.state) || !hedgingOwner.state.activeHedges.isEmpty())) {
                            return;
                        }
                    }
                }
                else {
                    final RetryPolicy policy = stream.retryPolicy;
                    long delayNanos = 0L;
                    final boolean shouldRetry;
                    // Without a retry policy, the close never retries.
                    if (policy != null) {
                        final boolean retryable = policy.retryableCodes.contains(status.code);

                        final String pushbackText = (String) trailers.get(CounterOwner.PUSHBACK_HEADER);

                        if (pushbackText != null) {
                            try {
                                pushback = Integer.valueOf(pushbackText);
                            } catch (NumberFormatException ex) {
                            }
                        } else {
                            pushback = null;
                        }

                        // With a throttle, a failure is recorded when the code is retryable or the
                        // pushback is negative. Without a throttle, nothing is throttled.
                        final boolean throttled = stream.throttle != null
                                ? !retryable && (pushback == null || pushback.intValue() >= 0) ? false : !stream.throttle.recordFailure()
                                : false;

                        final RetryPolicy currentPolicy = stream.retryPolicy;
                        // Attempts are numbered from 0. With maxAttempts 3, attempts 0 and 1 may
                        // retry, but attempt 2 may not.
                        if (currentPolicy.maxAttempts > substream.attempt + 1 && !throttled) {
                            // Without a pushback, only retryable codes retry, after a jittered
                            // backoff. A negative pushback forbids the retry. A non-negative
                            // pushback retries after that many milliseconds, even for a
                            // non-retryable code, and resets the backoff to its initial value.
                            if (pushback == null) {
                                if (!retryable) {
                                    shouldRetry = false;
                                } else {
                                    final long backoff = stream.nextBackoffNanos;
                                    final double nextDouble = CounterOwner.RANDOM.nextDouble();
                                    final double backoffValue = backoff;
                                    // With JITTER on, the factor spans 0.8 to 1.2: a random value
                                    // of 0.5 and a backoff of 1,000,000,000 ns give exactly 1 s.
                                    // With JITTER off, the factor is the raw random value. The
                                    // next backoff is multiplied by backoffMultiplier and capped
                                    // at maxBackoffNanos, for example 2,000,000,000 ns for a
                                    // multiplier of 2 and a 5 s cap.
                                    delayNanos = (long) ((CounterOwner.JITTER ? nextDouble * 0.4 + 0.8 : nextDouble) * backoffValue);
                                    stream.nextBackoffNanos = Math.min((long) (backoffValue * currentPolicy.backoffMultiplier), stream.retryPolicy.maxBackoffNanos);
                                    shouldRetry = true;
                                }
                            } else if (pushback.intValue() < 0) {
                                shouldRetry = false;
                            } else {
                                delayNanos = TimeUnit.MILLISECONDS.toNanos(pushback.intValue());
                                stream.nextBackoffNanos = stream.retryPolicy.initialBackoffNanos;
                                shouldRetry = true;
                            }
                        } else {
                            shouldRetry = false;
                        }
                    } else {
                        shouldRetry = false;
                    }

                    if (shouldRetry) {
                        // The new substream's attempt number is one higher. If it cannot be
                        // created, the close ends without scheduling anything.
                        final TaskState2 nextAttempt = stream.createSubstream(substream.attempt + 1, false, false);
                        if (nextAttempt != null) {
                            final HedgingTimer canceller;
                            // scheduledRetry is set under the lock before scheduling, and
                            // setFuture then attaches the scheduled future to that same timer.
                            synchronized (stream.lock) {
                                canceller = new HedgingTimer(stream.lock);
                                stream.scheduledRetry = canceller;
                            }

                            final CounterOwner scheduleOwner = (CounterOwner) this.holder;
                            final RetryRunnable retryTask = new RetryRunnable(11, this, canceller, nextAttempt);

                            canceller.setFuture(scheduleOwner.scheduler.schedule(retryTask, delayNanos, TimeUnit.NANOSECONDS));
                        }
                        return;
                    }
                }
            }
        }

        // Final step for every close that did not return earlier: commit the substream, run any
        // returned task on the call executor, and close the listener if this substream won.
        final CounterOwner finalOwner = (CounterOwner) this.holder;
        final TaskState2 finished = (TaskState2) this.payload;
        final CommitTask commitTask = finalOwner.commit(finished);

        if (commitTask != null) {
            finalOwner.callExecutor.execute(commitTask);
        }

        if (finalOwner.state.winningSubstream == finished) {
            finalOwner.closeListener(status, progress, trailers);
        }
    }

    @Override
    public ListenerHolder zza() {
        // Returns the listener holder kept in payload, as stored by the kind 21 constructor.
        return (ListenerHolder) this.payload;
    }

    /**
     * Generic constructor for roles selected by kind alone, storing payload and holder as given.
     */
    public TaskCallbackAdapter(int kind, Object payload, Object holder) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    // Note the swapped order: the first object becomes the holder.
    public TaskCallbackAdapter(int kind, Object holder, Object payload, boolean swapped) {
        this.kind = kind;
        this.payload = payload;
        this.holder = holder;
    }

    public TaskCallbackAdapter(DefaultStrategy strategy) {
        // Starts the attribute map frozen. holder stays null until the first write copies the
        // strategy's entries.
        this.kind = 13;
        this.payload = strategy;
    }

    public TaskCallbackAdapter(PlacesClientImpl client, PhotoMetadataRequest request, EventOrigin origin, RequestOptions options) {
        // Photo continuation: only the client and the event origin are kept, and kind 29 sends
        // then(Task) to its default branch.
        this.kind = 29;
        this.payload = client;
        this.holder = origin;
    }

    public TaskCallbackAdapter(PlacesClientImpl client, SearchByTextRequest request, RequestOptions options) {
        // Text search continuation: kind 27 makes then(Task) build the search analytics and the
        // paged response.
        this.kind = 27;
        this.payload = client;
        this.holder = request;
    }

    public TaskCallbackAdapter(int kind) {
        // Leaves payload and holder null, so only methods that read neither may be called until
        // they are set.
        this.kind = kind;
    }

    public TaskCallbackAdapter(zzec service, ListenerHolder listenerHolder, TaskCompletionSource completionSource) {
        // Keeps the listener holder for zza() and the completion source that zzc() completes.
        this.kind = 21;
        this.payload = listenerHolder;
        this.holder = completionSource;
    }

    public TaskCallbackAdapter(ChannelContext status, Object value) {
        this.kind = 14;
        // status must not be null; value is kept alongside it in holder.
        Checks.checkNotNull(status, "status");
        this.payload = status;
        this.holder = value;
    }

    public TaskCallbackAdapter(CancellableTask task, ScheduledFuture future) {
        // future must not be null. The task and future are later cancelled together by
        // cancelScheduled.
        this.kind = 15;
        this.payload = task;
        Checks.checkNotNull(future, "future");
        this.holder = future;
    }

    public TaskCallbackAdapter(EnumSet requested) {
        this.kind = 2;
        // X and Y are always present in holder; addDerivedFlags can only add Z and M from the
        // requested set.
        this.holder = EnumSet.of(Ordinate.X, Ordinate.Y);
        this.payload = requested;
    }

    @Override
    public Task then(Object result) {
        // Continuation after a location lookup. It gathers recent Wi-Fi scans, sends a
        // current-place request with the location and those scans, and returns the backend task
        // mapped to a response, with its latency recorded.
        final Location location = (Location) result;
        final PlacesClientImpl client = (PlacesClientImpl) this.payload;
        final FindCurrentPlaceRequest request = (FindCurrentPlaceRequest) this.holder;
        Checks.checkNotNull(location, "Location must not be null.");

        final TaskCallbackAdapter scanContext = client.scanContext;
        // The Wi-Fi manager comes from the context held by the client's scanContext. A null
        // manager or disabled Wi-Fi sends an empty scan list.
        final WifiManager wifiManager = (WifiManager) ((Context) scanContext.holder).getSystemService("wifi");
        ImmutableList wifiScans;

        if (wifiManager != null && wifiManager.isWifiEnabled()) {
            final List<ScanResult> scanResults = wifiManager.getScanResults();

            if (scanResults != null && !scanResults.isEmpty()) {
                // Every element is null-checked, the scans are sorted with ScanResultComparator,
                // and they are then filtered in that sorted order.
                final ScanResultComparator comparator = new ScanResultComparator();
                final Object[] sorted = scanResults.toArray();
                ArrayChecks.checkElementsNotNull(sorted.length, sorted);
                Arrays.sort(sorted, comparator);
                final ImmutableList ordered = ImmutableList.copyOf(sorted);
                final ArrayList accepted = new ArrayList<>();
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                final int count = ordered.size();

                for (int i = 0; i < count; i++) {
                    final ScanResult scan = (ScanResult) ordered.get(i);

                    if (!TextUtils.isEmpty(scan.SSID)) {
                        // age of the scan in microseconds
                        final long age = SystemClock.elapsedRealtime() * 1000L - scan.timestamp;
                        final String ssid = scan.SSID;

                        if (ssid == null) {
                            AppLog.fail("", "Null SSID.");
                            return null;
                        }

                        boolean optedOut = false;

                        // Lowercasing with Locale.ENGLISH keeps the match independent of the
                        // device locale. The underscore test skips names that cannot contain
                        // either marker: "Cafe_NoMap" is dropped, while "HomeNet" is kept without
                        // being lowercased.
                        if (ssid.indexOf('_') >= 0) {
                            final String lowerSsid = ssid.toLowerCase(Locale.ENGLISH);
                            optedOut = lowerSsid.contains("_nomap") || lowerSsid.contains("_optout");
                        }

                        if (age <= 60000000L && !optedOut) {
                            // Each accepted scan is paired with the current connection info.
                            accepted.add(new WifiScan(connectionInfo, scan));
                        }
                    }
                }

                wifiScans = ImmutableList.copyOf(accepted);
            } else {
                wifiScans = ImmutableList.of();
            }
        } else {
            wifiScans = ImmutableList.of();
        }

        final PlacesBackend backend = client.backend;

        // An empty place-field list fails the task with status 9012 instead of sending a request.
        // The Wi-Fi work above has already run by this point.
        if (request.placeFields.isEmpty()) {
            return Tasks.forException(new ApiException(new Status(9012, "Place Fields must not be empty.")));
        }

        final RequestContext requestContext = backend.requestContext;
        final RequestConfig config = backend.config;
        final CurrentPlaceRequestData requestData = new CurrentPlaceRequestData(request, location, wifiScans, requestContext.getLocale(), requestContext.getRegionCode(), config);
        final RequestExecutor executor = backend.executor;
        // The start time is read just before execute, so the time passed to LatencyRecorder
        // excludes the Wi-Fi work above.
        final long elapsedRealtime = SystemClock.elapsedRealtime();

        return executor.execute(requestData, CurrentPlaceResponse.class)
                .continueWith(new ResponseMapper(29))
                .continueWith(new LatencyRecorder(backend, elapsedRealtime, 1));
    }
}
