/*
 * Packs many unrelated deferred jobs into one Runnable. The type given at construction selects one
 * branch of run(), and the three Object slots first, second and owner are cast to whatever that
 * branch needs. The branches cover opening the main screen after an import, throttled upload
 * submission, bitmap decoding off the main thread, running work under an attached call context,
 * replaying lifecycle callbacks, closing and failing calls, moving a subchannel along its address
 * list after a transport ends, completing futures, and forwarding measurement events. If the slot
 * contents don't match the type, run() throws a ClassCastException. toString gives readable labels
 * only for types 3 and 8.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.api.internal.LifecycleCallback;
import com.google.android.gms.common.images.ImageManager;
import com.google.android.gms.common.internal.Asserts;
import com.google.android.gms.internal.measurement.zzaa;
import com.google.android.gms.internal.measurement.zzc;
import com.google.android.gms.internal.measurement.zzd;
import com.google.android.gms.internal.measurement.zzvm;
import com.google.android.gms.measurement.internal.zzah;
import com.google.android.gms.measurement.internal.zzbf;
import com.google.android.gms.measurement.internal.zzbh;
import com.google.android.gms.measurement.internal.zzgu;
import com.google.android.gms.measurement.internal.zzht;
import com.google.android.gms.measurement.internal.zzjd;
import com.google.android.gms.measurement.internal.zzjm;
import com.google.android.gms.measurement.internal.zznp;
import com.google.android.gms.measurement.internal.zznt;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.measurement.internal.zzpk;
import com.google.android.gms.measurement.internal.zzpl;
import com.google.android.gms.measurement.internal.zzr;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.logging.Level;

import nz.co.lanmefen.topo.MainActivity_;
import nz.co.lanmefen.topo.importer.ImportActivity_;

public final class DispatchRunnable3 implements Runnable {
    /**
     * Selects the branch of run() and toString(); any value outside 0 to 18 reaches the default
     * branch of run().
     */
    public final int type;
    /**
     * first, second and owner have no fixed type: each branch of run() casts them, so the caller
     * must fill them to suit the chosen type.
     */
    public final Object first;
    public final Object second;
    public final Object owner;

    /**
     * The parameter order puts owner before first and second, unlike the field order.
     */
    public DispatchRunnable3(int type, Object owner, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                // Type 0 records an import event, opens the main activity with the picked track's
                // uri, its name and the current time in milliseconds as extras, then finishes the
                // import activity.
                ImportActivity_ activity = (ImportActivity_) this.owner;
                Uri uri = (Uri) this.first;
                String trackName = (String) this.second;
                activity.settings.trackEvent(R.string.event_track_editor, R.string.event_track_import);
                IntentBuilder builder = MainActivity_.intent(activity);
                Intent intent = builder.intent;
                intent.putExtra("trackUri", uri);
                intent.putExtra("trackName", trackName);
                intent.putExtra("timestamp", Long.valueOf(System.currentTimeMillis()));
                intent.setFlags(268468224);
                builder.startForResult(-1);
                activity.finish();
                break;
            }
            case 1: {
                // Type 1 submits the upload request and resets the dropped-exception counter to 0.
                // It then blocks the running thread for the throttle delay before returning.
                UploadRateLimiter uploadRateLimiter = (UploadRateLimiter) this.owner;
                uploadRateLimiter.submitRequest((UploadRequest) this.first, (TaskCompletionSource) this.second);
                uploadRateLimiter.throttleHelper.droppedOnDemandExceptions.set(0);
                // The base delay is 60000 / rate ms, multiplied by burst once per throttle step
                // and capped at 3,600,000 ms. Example: rate 10, burst 1.5 and throttle 2 give 6000
                // × 2.25 = 13500 ms.
                double d8 = 60000.0d / uploadRateLimiter.rate;
                double min = Math.min(3600000.0d, Math.pow(uploadRateLimiter.burst, uploadRateLimiter.currentThrottle()) * d8);
                Locale locale = Locale.US;
                String.format(locale, "%.2f", Double.valueOf(min / 1000.0d));
                Log.isLoggable("FirebaseCrashlytics", 3);
                try {
                    // The long cast drops the fraction, so 13500.7 sleeps 13500 ms.
                    Thread.sleep((long) min);
                } catch (InterruptedException e) {
                    // waiting is cut short when interrupted
                }
                break;
            }
            case 2: {
                // Type 2 decodes the bitmap on a background thread, since the assert rejects the
                // main thread. It then posts the result through imageManager.b. The bitmap stays
                // null when there is no descriptor or when decoding fails with IOException or
                // OutOfMemoryError.
                Uri uri2 = (Uri) this.first;
                Asserts.checkNotMainThread("LoadBitmapFromDiskRunnable can't be executed in the main thread");
                AssetFileDescriptor assetFileDescriptor = (AssetFileDescriptor) this.second;
                Bitmap bitmap = null;
                if (assetFileDescriptor != null) {
                    try {
                        InputStream stream = assetFileDescriptor.createInputStream();
                        if (stream != null) {
                            try {
                                // On any throw while decoding, the stream is closed first and a
                                // failure in closing is attached as suppressed, then the original
                                // is rethrown. IOException and OutOfMemoryError are caught below;
                                // other throwables leave run().
                                bitmap = BitmapFactory.decodeStream(stream);
                            } catch (Throwable e) {
                                try {
                                    stream.close();
                                } catch (Throwable suppressed) {
                                    e.addSuppressed(suppressed);
                                }
                                throw e;
                            }
                        }
                        if (stream != null) {
                            stream.close();
                        }
                    } catch (IOException | OutOfMemoryError e) {
                        "Error loading bitmap for uri: ".concat(String.valueOf(uri2));
                    }
                }
                // The latch goes to the posted object, and await blocks this thread until the
                // latch reaches zero; an interrupt ends the wait early and run() returns.
                CountDownLatch countDownLatch = new CountDownLatch(1);
                ImageManager imageManager = (ImageManager) this.owner;
                imageManager.b.post(new com.google.android.gms.common.images.b(imageManager, uri2, bitmap, countDownLatch));
                try {
                    countDownLatch.await();
                    return;
                } catch (InterruptedException e) {
                    "Latch interrupted while posting ".concat(String.valueOf(uri2));
                    return;
                }
            }
            case 3: {
                // The runnable runs under the given context only when TaskGuard.failure is null. Otherwise
                // only GuardStoppedStep.f() is called.
                if (((TaskGuard) this.first).failure == null) {
                    // The context that attach returns is put back on both the normal and the
                    // throwing path, so the thread does not keep this context after the runnable
                    // ends.
                    CallContext context = (CallContext) this.second;
                    Runnable runnable = (Runnable) this.owner;
                    ThreadContextStorage storage = ContextStorage.storage();
                    CallContext previous = ContextStorage.attach(storage, context);
                    try {
                        runnable.run();
                    } catch (Throwable e) {
                        try {
                            ContextFailureLog.log(e);
                            throw e;
                        } finally {
                            ContextStorage.attach(storage, previous);
                        }
                    }
                    ContextStorage.attach(storage, previous);
                } else {
                    GuardStoppedStep.f();
                }
                return;
            }
            case 4: {
                LifecycleCallback lifecycleCallback = (LifecycleCallback) this.first;
                LifecycleFragmentState state = (LifecycleFragmentState) this.owner;
                // This replays lifecycle steps in order up to state.state: 1 onCreate, 2 onStart, 3
                // onResume, 4 onStop, 5 onDestroy. A callback added late catches up this way.
                if (state.state > 0) {
                    // When saved state exists, the callback's bundle is looked up under the key
                    // held in second; with no saved state onCreate gets null.
                    Bundle saved = state.savedState;
                    lifecycleCallback.onCreate(saved != null ? saved.getBundle((String) this.second) : null);
                }
                // Example: state 3 calls onCreate, onStart and onResume but not onStop or
                // onDestroy; state 0 calls nothing.
                if (state.state >= 2) {
                    lifecycleCallback.onStart();
                }
                if (state.state >= 3) {
                    lifecycleCallback.onResume();
                }
                if (state.state >= 4) {
                    lifecycleCallback.onStop();
                }
                if (state.state >= 5) {
                    lifecycleCallback.onDestroy();
                }
                return;
            }
            case 5: {
                CallWithFutures call = (CallWithFutures) this.first;
                String message = (String) this.second;
                Throwable cause = (Throwable) this.owner;
                // Type 5 cancels every pending future with interruption allowed, and only then
                // passes the message and cause to the failure listener, if one is set.
                for (ListenableFuture future : (Set<ListenableFuture>) call.pendingFutures) {
                    future.cancel(true);
                }
                CallFailureListener listener = call.failureListener;
                if (listener != null) {
                    listener.onFailure(message, cause);
                }
                return;
            }
            case 6: {
                UnaryCallObserver unaryCallObserver = (UnaryCallObserver) this.first;
                ChannelContext response = (ChannelContext) this.second;
                Metadata trailers = (Metadata) this.owner;
                MainExecutor executor = MainExecutor.INSTANCE;
                // Type 6: hasValue lets onClose reach the target at most once, and later runs
                // return here.
                if (unaryCallObserver.hasValue) {
                    return;
                }
                try {
                    ((CallListener) unaryCallObserver.target).onClose(response, trailers);
                    return;
                } finally {
                    unaryCallObserver.hasValue = true;
                    ((CallDispatcher) unaryCallObserver.response).executor = executor;
                }
            }
            case 7: {
                ForwardingCallListener observer = (ForwardingCallListener) this.first;
                ChannelContext response2 = (ChannelContext) this.second;
                TrailingMetadata trailers2 = (TrailingMetadata) this.owner;
                // Type 7 passes the close status and trailing metadata straight to the delegate
                // listener.
                observer.delegate.onClose(response2, trailers2);
                return;
            }
            case 8: {
                SyncContext context = (SyncContext) this.owner;
                // Type 8 queues the runnable in first on the context, then drains the context.
                context.enqueue((Runnable) this.first);
                context.drain();
                return;
            }
            case 9: {
                DelayedListener delayedListener = (DelayedListener) this.owner;
                Metadata trailers;
                ChannelContext status;
                // Type 9: a recorded failure takes precedence over the status and trailers in
                // first and second, and it is closed with a new Metadata.
                if (delayedListener.failure != null) {
                    status = delayedListener.failure;
                    trailers = new Metadata();
                } else {
                    trailers = (Metadata) this.second;
                    status = (ChannelContext) this.first;
                }
                try {
                    delayedListener.delegate.onClose(status, trailers);
                } catch (RuntimeException e) {
                    DelayedClientCallLog.LOGGER.logp(Level.WARNING, "io.grpc.internal.DelayedClientCall$DelayedListener$3", "run", "Exception thrown by onClose() in ClientCall", e);
                }
                return;
            }
            case 10: {
                // Type 10 handles the end of a transport. Nothing happens once the subchannel is
                // SHUTDOWN, or when the transport is neither the active nor the pending one. The
                // authority keeps its initial value when the current address has no entry under
                // PageHolder.e.
                String authority = "";
                AttributeKey authorityKey = PageHolder.e;
                TransportListener task = (TransportListener) this.owner;
                Subchannel subchannel = (Subchannel) task.c;
                if (subchannel.stateInfo.state != ConnectivityState.SHUTDOWN) {
                    Transport transport = (Transport) task.b;
                    // The active transport was lost, so it is cleared, the address cursor is reset
                    // and the subchannel goes IDLE. Two trace events are then added, built from
                    // the address, the authority, the shutdown reason's name and the address
                    // attribute text.
                    if (subchannel.activeTransport == transport) {
                        subchannel.activeTransport = null;
                        subchannel.addressIndex.reset();
                        subchannel.setState(ConnectivityState.IDLE);
                        String address = TransportListener.g(subchannel.addressIndex.current());
                        String value = (String) subchannel.addressIndex.current().entries.get(authorityKey);
                        if (value != null) {
                            authority = value;
                        }
                        Object[] args = new Object[3];
                        args[0] = address;
                        args[1] = authority;
                        DisconnectReason shutdownRequest = (DisconnectReason) this.first;
                        ListCursor addressIndex = subchannel.addressIndex;
                        args[2] = shutdownRequest.name();
                        DefaultStrategy attributes = addressIndex.current();
                        String attributeText = TransportListener.f((AttributeValue) attributes.entries.get(Preconditions2.b));
                        String logId = subchannel.logId;
                        ChannelTrace channelLogger = subchannel.channelTracer;
                        TraceSeverity firstEvent = TraceSeverities.b;
                        ImmutableList firstDescription = ImmutableList.of(logId);
                        channelLogger.add(firstEvent, firstDescription, ImmutableList.copyOf(args));
                        TraceSeverity secondEvent = TraceSeverities.e;
                        ImmutableList secondDescription = ImmutableList.of(logId);
                        Object[] secondArgs = {attributeText, address, authority};
                        channelLogger.addAt(secondEvent, -1L, secondDescription, ImmutableList.copyOf(secondArgs));
                    } else if (subchannel.pendingTransport == transport) {
                        String address = TransportListener.g(subchannel.addressIndex.current());
                        String value = (String) subchannel.addressIndex.current().entries.get(authorityKey);
                        String resolvedAuthority = value != null ? value : authority;
                        String logId = subchannel.logId;
                        subchannel.channelTracer.add(TraceSeverities.d, ImmutableList.of(logId), ImmutableList.of(address, resolvedAuthority));
                        Preconditions2.checkState(subchannel.stateInfo.state == ConnectivityState.CONNECTING, "Expected state is CONNECTING, actual state is %s", subchannel.stateInfo.state);
                        ListCursor addressIndex = subchannel.addressIndex;
                        // Example: take groups of 2 and 1 addresses. At index 0, offset 1, the
                        // increment gives 2 ≥ 2, so index becomes 1 and offset 0; since 1 < 2, a
                        // new transport starts. At index 1, offset 0, the increment gives 1 ≥ 1
                        // and index becomes 2; since 2 is not below 2, every address has been
                        // tried.
                        PageHolder group = (PageHolder) ((List) addressIndex.items).get(addressIndex.index);
                        // Move to the next address, then to the next group once this one is exhausted
                        if (++addressIndex.offset >= group.addresses.size()) {
                            addressIndex.index++;
                            addressIndex.offset = 0;
                        }
                        ListCursor nextIndex = subchannel.addressIndex;
                        if (nextIndex.index < ((List) nextIndex.items).size()) {
                            subchannel.startNewTransport();
                        } else {
                            // With all addresses tried, the pending transport is cleared, the
                            // cursor reset, and the state set to TRANSIENT_FAILURE with the given
                            // status, which must not be OK. This part must run on the sync
                            // context's thread.
                            subchannel.pendingTransport = null;
                            subchannel.addressIndex.reset();
                            ChannelContext channelContext2 = (ChannelContext) this.second;
                            SyncContext syncContext = subchannel.sync;
                            syncContext.checkThread();
                            Preconditions2.checkArgument("The error status must not be OK", !channelContext2.isOk());
                            subchannel.setStateInfo(new StateInfo(ConnectivityState.TRANSIENT_FAILURE, channelContext2));
                            // Unless shut down, one reconnect is scheduled. The backoff policy is
                            // created on the first such failure and kept, so later delays come
                            // from the same policy.
                            if (!subchannel.shutdown) {
                                BackoffPolicy backoffPolicy = subchannel.reconnectPolicy;
                                if (backoffPolicy == null) {
                                    backoffPolicy = new BackoffPolicy();
                                    subchannel.reconnectPolicy = backoffPolicy;
                                }
                                long backoff = backoffPolicy.nextBackoffNanos();
                                ElapsedTimer timer = subchannel.connectingTimer;
                                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                                long elapsed = timer.running ? System.nanoTime() - timer.startNanos : 0L;
                                Object[] logArgs = new Object[2];
                                // The wait is the backoff minus the time already spent connecting,
                                // which counts only while the timer runs. Example: a backoff of
                                // 1,000,000,000 ns with 300,000,000 ns elapsed gives 700,000,000
                                // ns.
                                long delay = backoff - elapsed;
                                ChannelLogger logger = subchannel.logger;
                                logArgs[0] = Subchannel.printShortStatus(channelContext2);
                                logArgs[1] = delay;
                                logger.log(2, "TRANSIENT_FAILURE ({0}). Will reconnect after {1} ns", logArgs);
                                // Only one reconnect task may be outstanding. The new one runs a
                                // SubchannelScheduledTask built with 0 on the subchannel's
                                // scheduler after the delay.
                                Preconditions2.checkState("previous reconnectTask is not done", subchannel.reconnectTask == null);
                                subchannel.reconnectTask = syncContext.schedule(new SubchannelScheduledTask(subchannel, 0), delay, timeUnit, subchannel.scheduler);
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                TransportListener task = (TransportListener) this.first;
                // Type 11 checks and sets task.a while holding task.b's monitor, so only the first
                // run goes on; concurrent or later runs return without scheduling anything.
                synchronized (task.b) {
                    if (task.a) {
                        return;
                    }
                    task.a = true;
                }
                TaskCallbackAdapter adapter = (TaskCallbackAdapter) this.owner;
                TaskState2 state = (TaskState2) this.second;
                // The callback task wraps this runnable and the state and runs on the holder's
                // callExecutor.
                CallbackTask callbackTask = new CallbackTask(25, this, state, false);
                ((CounterOwner) adapter.holder).callExecutor.execute(callbackTask);
                return;
            }
            case 12:
                // Types 12 and 13 hand all three slots to the static ResultHandOff helpers Z and Y
                // respectively.
                ResultHandOff.Z((ResultHandOff) this.first, (ValueHolder) this.second, (ResultCollector) this.owner);
                return;
            case 13:
                ResultHandOff.Y((ResultHandOff) this.first, (Joiner) this.second, (ResultCollector) this.owner);
                return;
            case 14: {
                // Type 14 calls Q first, then uses the property's value from zzc.zza() to pick the
                // call: V when it is null, U otherwise. Both receive the property and the app.
                zzpg service = ((zzjd) this.owner).a;
                service.Q();
                zzah property = (zzah) this.first;
                Object value = property.zzc.zza();
                zzr app = (zzr) this.second;
                if (value == null) {
                    service.V(property, app);
                } else {
                    service.U(property, app);
                }
                return;
            }
            case 15: {
                zzr app = (zzr) this.second;
                zzpg service = ((zzjd) this.owner).a;
                zzbh event = (zzbh) this.first;
                // Type 15: a _cmp event whose parameters report a non-zero zze() and whose _cis is
                // referrer broadcast or referrer API is logged as filtered. It is replaced by a
                // _cmpx event with the same parameters and remaining fields.
                if ("_cmp".equals(event.zza)) {
                    zzbf params = event.zzb;
                    if (params != null && params.zze() != 0) {
                        String source = params.a.getString("_cis");
                        if ("referrer broadcast".equals(source) || "referrer API".equals(source)) {
                            service.zzaW().zzi().zzb("Event has been filtered ", event.toString());
                            event = new zzbh("_cmpx", params, event.zzc, event.zzd, event.zze);
                        }
                    }
                }
                zzht store = service.zzh();
                String appId = app.zza;
                // A sandbox is looked up by app id only when the id is non-empty; when none is
                // loaded, the event goes straight to service.e.
                zzc sandbox = !TextUtils.isEmpty(appId) ? (zzc) store.i.get(appId) : null;
                if (sandbox != null) {
                    boolean applied = false;
                    try {
                        // The event is turned into a zzaa with its parameters as a map and its
                        // name replaced by zzjm.zza's mapping when one exists. A zzd thrown while
                        // applying it is logged and leaves applied false.
                        service.zzp();
                        Bundle bundle = event.zzb.zzf();
                        HashMap map = zzpk.I(bundle, true);
                        String name = event.zza;
                        String mappedName = zzjm.zza(name);
                        if (mappedName != null) {
                            name = mappedName;
                        }
                        applied = sandbox.zzb(new zzaa(name, event.zzd, map));
                    } catch (zzd e) {
                        service.zzaW().zzb().zzc("EES error. appId, eventName", app.zzb, event.zza);
                    }
                    // When the sandbox was not applied, the unchanged event is passed on and
                    // nothing else runs.
                    if (!applied) {
                        service.zzaW().zzk().zzb("EES was not applied to event", event.zza);
                        service.Q();
                        service.e(event, app);
                        return;
                    }
                    // When zzc() is true, the sandbox's rebuilt event replaces the original;
                    // either way exactly one of the two reaches service.e.
                    if (sandbox.zzc()) {
                        service.zzaW().zzk().zzb("EES edited event", event.zza);
                        service.zzp();
                        zzbh edited = zzpk.a(sandbox.zze().zzc());
                        service.Q();
                        service.e(edited, app);
                    } else {
                        service.Q();
                        service.e(event, app);
                    }
                    // When zzd() is true, each event from zze().zzf() is also converted and passed
                    // to service.e after the main one.
                    if (sandbox.zzd()) {
                        for (zzaa created : sandbox.zze().zzf()) {
                            service.zzaW().zzk().zzb("EES logging created event", created.zzb());
                            service.zzp();
                            zzbh createdEvent = zzpk.a(created);
                            service.Q();
                            service.e(createdEvent, app);
                        }
                    }
                } else {
                    service.zzaW().zzk().zzb("EES not loaded for", app.zza);
                    service.Q();
                    service.e(event, app);
                }
                return;
            }
            case 16: {
                zzpg service = ((zzjd) this.owner).a;
                service.Q();
                // Type 16 calls Q, then c with the event in first and the string in second.
                service.c((zzbh) this.first, (String) this.second);
                return;
            }
            case 17: {
                zzpg service = ((zzjd) this.owner).a;
                service.Q();
                zzpl attribute = (zzpl) this.first;
                Object value = attribute.zza();
                zzr app = (zzr) this.second;
                // Type 17: when the value is null, only the attribute's zzb goes to S; otherwise R
                // receives the whole attribute.
                if (value == null) {
                    service.S(attribute.zzb, app);
                } else {
                    service.R(attribute, app);
                }
                return;
            }
            case 18: {
                zznt jobHelper = (zznt) this.first;
                zzgu logger = (zzgu) this.second;
                JobParameters jobParameters = (JobParameters) this.owner;
                // Type 18 logs that the last upload request was processed, then calls zzb with the
                // job parameters and false.
                logger.zzk().zza("AppMeasurementJobService processed last upload request.");
                ((zznp) jobHelper.a).zzb(jobParameters, false);
                return;
            }
            default: {
                zzvm source = (zzvm) this.first;
                SettableFuture input = (SettableFuture) this.second;
                // The default branch copies a completed input's value into source.f_2 and makes
                // target follow that future. If getDone throws because input failed, was cancelled
                // or is not done, target follows input itself, so the same outcome carries
                // through.
                SettableFuture target = (SettableFuture) this.owner;
                Object result;
                try {
                    result = Futures.getDone(input);
                } catch (Throwable e) {
                    target.setFuture(input);
                    return;
                }
                SettableFuture future = source.f_2;
                future.set(result);
                target.setFuture(future);
                return;
            }
        }
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 3:
                // The capacity of 14 covers the 13 characters of propagating=[ plus the closing ].
                Runnable runnable = (Runnable) this.owner;
                StringBuilder sb = new StringBuilder(runnable.toString().length() + 14);
                sb.append("propagating=[");
                sb.append(runnable);
                sb.append("]");
                return sb.toString();
            case 8:
                return String.valueOf(((Runnable) this.second).toString()).concat("(scheduled in SynchronizationContext)");
            default:
                return super.toString();
        }
    }

    /**
     * This form takes the slots in field order, with type last.
     */
    public DispatchRunnable3(Object first, Object second, Object owner, boolean flag, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.owner = owner;
    }
}
