/*
 * Runs one of several unrelated actions on a thread, chosen by mode, with up to four untyped slots
 * as arguments. Each branch of run() casts first, second, third and target to the types its mode
 * expects. The branches cover filling a graph view with map and chart data (0), forwarding a
 * stream close to a listener (1 to 3) and releasing a reference-counted shared entry (4). They
 * also cover returning queued measurement upload batches to a callback (5), two measurement
 * service calls (6 and 9), unregistering a receiver after a future is cancelled (7), a phenotype
 * log call (8) and logging a measurement event (default, which includes 10). Because the
 * constructors fix the slot order, a slot's meaning depends entirely on the mode.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.UserManager;
import android.util.Log;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzaeh;
import com.google.android.gms.internal.measurement.zzcs;
import com.google.android.gms.internal.measurement.zzhz;
import com.google.android.gms.internal.measurement.zzib;
import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzky;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzfy;
import com.google.android.gms.measurement.internal.zzgh;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzom;
import com.google.android.gms.measurement.internal.zzoo;
import com.google.android.gms.measurement.internal.zzoq;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpj;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpp;
import com.google.common.util.concurrent.SettableFuture;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.logging.Level;

import nz.co.lanmefen.topo.track.model.LatLngEle;
import nz.co.lanmefen.topo.view.GraphView_;

public final class RunnableTask implements Runnable {

    /**
     * The typed constructors set modes 5, 9 and 10, and the two generic constructors take the mode
     * from the caller.
     */
    public final int mode;
    /**
     * The slots are untyped, so a mode paired with slots of the wrong types fails with
     * ClassCastException only when run() executes.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object target;

    public RunnableTask(zzjd service, String appId, zzoo options, zzgh callback) {
        this.mode = 5;
        this.target = callback;
        this.first = service;
        this.second = options;
        this.third = appId;
    }

    /**
     * Mode 10 has no case in run(), so it takes the default branch: eventName and params are
     * logged for appId through the owner's payload.
     */
    public RunnableTask(MultiTypeDelegate owner, String appId, String eventName, Bundle params) {
        this.mode = 10;
        this.target = owner;
        this.first = eventName;
        this.second = params;
        this.third = appId;
    }

    /**
     * Origin is stored in second and appId in third, and case 9 passes them to zzs as appId first,
     * then origin.
     */
    public RunnableTask(AppMeasurementDynamiteService measurementService, zzcs receiver, String appId, String origin) {
        this.mode = 9;
        this.target = measurementService;
        this.first = receiver;
        this.second = origin;
        this.third = appId;
    }

    /**
     * The caller picks the mode. A mode with no matching case falls to default, which casts target
     * to MultiTypeDelegate.
     */
    public RunnableTask(Object source, Serializable value, Object extra, Object owner, int mode) {
        this.mode = mode;
        this.target = owner;
        this.first = source;
        this.second = value;
        this.third = extra;
    }

    /**
     * Owner goes to target, and the three arguments fill first, second and third in the order
     * given.
     */
    public RunnableTask(Object owner, Object firstArg, Object secondArg, Object thirdArg, int mode) {
        this.mode = mode;
        this.target = owner;
        this.first = firstArg;
        this.second = secondArg;
        this.third = thirdArg;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: 
                GraphView_ graphView_ = (GraphView_) this.target;
                GoogleMap googleMap = (GoogleMap) this.first;
                LineData data = (LineData) this.second;
                String position = (String) this.third;
                int state = GraphView_.STATE;
                // The map and the chart data are installed before the markers, because showStart
                // and showEnd receive this map and points taken from entryToPoint.
                graphView_.map = googleMap;
                graphView_.chart.setData(data);
                graphView_.chart.fitScreen();
                graphView_.refreshControls();
                graphView_.updatePolyline();
                graphView_.startMarker = graphView_.showStart(googleMap, graphView_.entryToPoint.get(graphView_.startEntry));
                graphView_.endMarker = graphView_.showEnd(googleMap, graphView_.entryToPoint.get(graphView_.endEntry));
                // The summary text is written only when no start marker was placed.
                if (graphView_.startMarker == null) {
                    String unit = graphView_.settings.getBoolean(R.string.pref_key_miles_as_units, false) ? "mi" : "km";
                    // With miles off, totalDistance 12.34 gives "▷ 12.3 km"; Locale.ENGLISH keeps
                    // the decimal separator a dot.
                    String format = String.format(Locale.ENGLISH, "▷ %.1f %s", Double.valueOf(graphView_.totalDistance), unit);
                    String ascentText = graphView_.formatter.formatDistanceRes(graphView_.totalAscent, R.string.elevation_m, R.string.distance_km);
                    String descentText = graphView_.formatter.formatDistanceRes(Math.abs(graphView_.totalDescent), R.string.elevation_m, R.string.distance_km);
                    // With elevation the summary appends the ascent and the absolute descent;
                    // without it, a no-elevation note in parentheses follows the distance.
                    String summary = graphView_.hasElevation ? StringConcat.concat(format, "; △ ", ascentText, "; ▽ ", descentText) : StringConcat.concat(format, " (", graphView_.getContext().getString(R.string.no_elevation_data), ")");
                    graphView_.infoText.setText(summary);
                }
                // A null position skips highlighting, and any split, parse or lookup error is
                // recorded through trackStore rather than thrown.
                if (position != null) {
                    try {
                        // position is "latitude,longitude"
                        String[] coordinates = position.split(",");
                        // For "10.5,20.25" the point is latitude 10.5, longitude 20.25; the
                        // nearest chart entry to it is highlighted and the view is centred on it
                        // over 300 ms.
                        Entry entry = graphView_.findNearestEntry(new LatLng(Double.parseDouble(coordinates[0]), Double.parseDouble(coordinates[1]))).first;
                        graphView_.chart.highlightValue(entry.getX(), 0);
                        graphView_.chart.centerViewToAnimated(entry.getX(), entry.getY(), YAxis.AxisDependency.LEFT, 300L);
                        graphView_.updatePolyline();
                    } catch (Exception error) {
                        graphView_.trackStore.recordException(error);
                    }
                }
                graphView_.busy.set(true);
                AppServices busRegistrar = graphView_.trackCleaner;
                // getClass() only dereferences trackCleaner, which throws NullPointerException if
                // it is null; the registration itself goes through the static
                // AppServices.register.
                busRegistrar.getClass();
                AppServices.register(graphView_);
                AppServices.post(GraphEvent.SELECTION);
                return;
            case 7: 
                SettableFuture future = (SettableFuture) this.first;
                AtomicBoolean unregistered = (AtomicBoolean) this.second;
                Context context = (Context) this.third;
                FutureScopedReceiver receiver = (FutureScopedReceiver) this.target;
                UserManager userManager = zzky.a;
                // The receiver is unregistered only after cancellation, and compareAndSet lets at
                // most one task sharing the flag try it. The IllegalArgumentException that Android
                // throws for a receiver that is not registered is swallowed.
                if (future.isCancelled() && unregistered.compareAndSet(false, true)) {
                    try {
                        context.unregisterReceiver(receiver);
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                }
                return;
            case 8: 
                // The slots hold the Level in first, the Throwable in second, the message in third
                // and its format arguments in target.
                PhenotypeLogger.INSTANCE.zze((Level) this.first).zzo((Throwable) this.second).zzn("com/google/android/libraries/phenotype/client/Phlogger", "logInternal", 44, "Phlogger.java").zzp((String) this.third, (Object[]) this.target);
                return;
            case 1: 
                ((ForwardingCall) this.target).closed((CloseStatus) this.first, (RpcProgress) this.second, (TrailingMetadata) this.third);
                return;
            case 2: 
                ((StreamCloseListener) ((StreamListenerHolder) this.target).listener).closed((CloseStatus) this.first, (RpcProgress) this.second, (TrailingMetadata) this.third);
                return;
            case 3: 
                StreamWithListener stream = (StreamWithListener) this.target;
                // closed is set before the call is forwarded to the listener.
                stream.closed = true;
                stream.listener.closed((CloseStatus) this.first, (RpcProgress) this.second, (TrailingMetadata) this.third);
                return;
            case 4: 
                SharedResources holder = (SharedResources) this.target;
                SharedEntry instance = (SharedEntry) this.first;
                // Removal and executor shutdown happen under the holder's lock. When the reference
                // count is not 0, nothing is removed and the key's close is not called.
                synchronized (holder) {
                    if (instance.refCount == 0) {
                        holder.entries.remove((SharedKey) this.second);
                        if (holder.entries.isEmpty()) {
                            // After the last entry is removed, the executor is shut down and
                            // cleared, so the destroyer is null from then on.
                            holder.destroyer.shutdown();
                            holder.destroyer = null;
                        }
                    } else {
                        return;
                    }
                }
                ((SharedKey) this.second).close(this.third);
                return;
            case 5: 
                zzpg scion = ((zzjd) this.first).a;
                String appId = (String) this.third;
                zzoo options = (zzoo) this.second;
                zzgh callback = (zzgh) this.target;
                scion.Q();
                scion.zzaX().zzg();
                scion.Z();
                // The batches are read for appId and options, with the zzA setting passed as the
                // third argument.
                List<zzpj> batches = scion.zzj().b(appId, options, ((Integer) zzfy.zzA.zzb(null)).intValue());
                ArrayList arrayList = new ArrayList();
                for (zzpj batch : batches) {
                    // When scion.n returns false for a batch's destination, the batch is logged
                    // and left out.
                    if (!scion.n(appId, batch.zze())) {
                        scion.zzaW().zzk().zzd("[sgtm] batch skipped due to destination in backoff. appId, rowId, url", appId, batch.zzc(), batch.zze());
                    } else {
                        int retryCount = batch.zzi();
                        // A batch with retry count 0 goes straight to upload, one above the zzy
                        // setting is skipped, and any other batch must wait out a backoff first.
                        if (retryCount > 0) {
                            if (retryCount > ((Integer) zzfy.zzy.zzb(null)).intValue()) {
                                scion.zzaW().zzk().zzd("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId, batch.zzc(), batch.zzh());
                                continue;
                            } else {
                                // exponential backoff, capped
                                long backoff = ((Long) zzfy.zzw.zzb(null)).longValue() * (1L << (retryCount - 1));
                                long maxBackoff = ((Long) zzfy.zzx.zzb(null)).longValue();
                                long lastUpload = batch.zzh();
                                // With base 1000 ms and retry count 3 the backoff is 1000 × 4 =
                                // 4000 ms; a cap of 3000 ms makes the batch wait until 3000 ms
                                // after its last upload.
                                long min = Math.min(backoff, maxBackoff);
                                if (scion.zzba().currentTimeMillis() < lastUpload + min) {
                                    scion.zzaW().zzk().zzd("[sgtm] batch skipped waiting for next retry. appId, rowId, lastUploadMillis", appId, batch.zzc(), batch.zzh());
                                    continue;
                                }
                            }
                        }
                        zzom upload = batch.zzb();
                        try {
                            // Each item is rebuilt with zzs set to the current time and written
                            // back at its index, and the whole builder is then serialised back
                            // into upload.zzb.
                            zzhz builder = zzpk.F(zzib.zzi(), upload.zzb);
                            for (int index = 0; index < builder.zzb(); index++) {
                                zzic item = builder.zzc(index).zzco();
                                item.zzs(scion.zzba().currentTimeMillis());
                                builder.zzd(index, item);
                            }
                            upload.zzb = builder.zzbd().zzcd();
                            // Level 2 is Log.VERBOSE, so zzg receives a readable form only when
                            // verbose logging is on for the tag.
                            if (Log.isLoggable(scion.zzaW().zzn(), 2)) {
                                upload.zzg = scion.zzp().v(builder.zzbd());
                            }
                        } catch (zzaeh ignored) {
                            scion.zzaW().zze().zzb("Failed to parse queued batch. appId", appId);
                            continue;
                        }
                        arrayList.add(upload);
                    }
                }
                // The callback receives every batch that passed the checks, possibly none, and a
                // RemoteException from it is logged instead of thrown.
                zzoq result = new zzoq(arrayList);
                try {
                    callback.zze(result);
                    scion.zzaW().zzk().zzc("[sgtm] Sending queued upload batches to client. appId, count", appId, result.zza.size());
                } catch (RemoteException remoteException) {
                    scion.zzaW().zzb().zzc("[sgtm] Failed to return upload batches for app", appId, remoteException);
                }
                return;
            case 6: 
                AppMeasurementDynamiteService dynamiteService = (AppMeasurementDynamiteService) this.target;
                dynamiteService.a.zzt().zzN((zzcs) this.first, (zzbh) this.second, (String) this.third);
                return;
            case 9: 
                AppMeasurementDynamiteService measurementService = (AppMeasurementDynamiteService) this.target;
                // Origin sits in second and appId in third, so the slots are passed in swapped
                // order.
                measurementService.a.zzt().zzs((zzcs) this.first, (String) this.third, (String) this.second);
                return;
            default: 
                // Reached by mode 10 and by any other mode without a case, so target must be a
                // MultiTypeDelegate whose payload is a zzpg.
                zzpg measurement = (zzpg) ((MultiTypeDelegate) this.target).payload;
                zzpp utils = measurement.zzt();
                long currentTimeMillis = measurement.zzba().currentTimeMillis();
                // Elapsed realtime is supplied only when zzd().zzp(null, zzfy.zzbe) returns true,
                // and 0 is passed otherwise.
                long elapsedRealtime = measurement.zzd().zzp(null, zzfy.zzbe) ? measurement.zzba().elapsedRealtime() : 0L;
                // The event is built with origin "auto" and logged for the appId in third;
                // checkNotNull throws NullPointerException if A returns null.
                measurement.c(Preconditions.checkNotNull(utils.A((String) this.first, (Bundle) this.second, "auto", currentTimeMillis, elapsedRealtime, false)), (String) this.third);
                return;
        }
    }
}
