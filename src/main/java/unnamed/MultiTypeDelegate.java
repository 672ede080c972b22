/*
 * Bundles many small callback, provider, writer and listener roles into one object that picks its
 * behaviour from the kind number fixed at construction. The payload's concrete type depends on
 * that kind, and each method casts payload to the type it expects, so calling a method on an
 * instance built for another kind fails with ClassCastException. Some methods switch on kind,
 * while others assume one payload type outright. The ByteWriter and zzfx constructors register the
 * new instance back on the writer, so nested message writes re-enter this object with the same
 * writer.
 */
package unnamed;

import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.api.internal.zabu;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.service.zab;
import com.google.android.gms.common.internal.service.zaj;
import com.google.android.gms.common.internal.service.zaq;
import com.google.android.gms.common.util.BiConsumer;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.internal.location.zzu;
import com.google.android.gms.internal.measurement.zzky;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzmj;
import com.google.android.gms.internal.measurement.zzmk;
import com.google.android.gms.internal.measurement.zzqi;
import com.google.android.gms.internal.measurement.zzrf;
import com.google.android.gms.internal.measurement.zzsg;
import com.google.android.gms.internal.measurement.zztf;
import com.google.android.gms.internal.measurement.zzui;
import com.google.android.gms.internal.measurement.zzxa;
import com.google.android.gms.internal.play_billing.zzfa;
import com.google.android.gms.internal.play_billing.zzfp;
import com.google.android.gms.internal.play_billing.zzfx;
import com.google.android.gms.internal.play_billing.zzhr;
import com.google.android.gms.location.LastLocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.measurement.internal.zzgm;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzjk;
import com.google.android.gms.measurement.internal.zzjs;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.locks.Lock;

import javax.inject.Provider;

public final class MultiTypeDelegate implements RemoteCall, zabu, MessageFactory, ChannelHolder, ListenerChain, OnCompleteListener, OnTokenCanceledListener, ResultCallback, Provider, zzgm, FutureCallable, EventSink, Lifecycle2 {
    /**
     * Concrete type depends on kind, for example an EnumMap for kind 5, a MessageFactory array for
     * the factory lookups, or a ChannelImpl for channel callbacks; it is null when the
     * one-argument constructor is used with any kind but 5.
     */
    public Object payload;
    /**
     * Selects the branch in every switch below and never changes after construction.
     */
    public final int kind;

    /**
     * Only kind 5 gets a payload here, an empty EnumMap keyed by zzjk; any other kind leaves
     * payload null, so a method that reads it would throw NullPointerException.
     */
    public MultiTypeDelegate(int i) {
        this.kind = i;
        switch (i) {
            case 5:
                this.payload = new EnumMap(zzjk.class);
                return;
            default:
                return;
        }
    }

    @Override
    public void execute(ExecutionArgs executionArgs, long j, List list, List list2) {
        // Runs the interface's default execute first, then accepts only an empty payload list: an
        // empty list returns normally, while the first element found makes
        // ListUtils.unexpectedElement build the exception that is thrown.
        ListenerChain.super.execute(executionArgs, j, list, list2);
        ImmutableList immutableList = (ImmutableList) this.payload;
        Iterator it = immutableList.iterator();
        if (!it.hasNext()) {
            return;
        }
        throw ListUtils.unexpectedElement(it);
    }

    /**
     * Client in obj, result sink in obj2. Kind 0 forwards both to the stored BiConsumer, kind 1
     * sends the stored telemetry data to the service, kind 6 requests the last location, and every
     * other kind runs a location settings check.
     */
    @Override
    public void accept(Object obj, Object obj2) throws RemoteException {
        int i = this.kind;
        TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
        switch (i) {
            case 0:
                ((BiConsumer) this.payload).accept((Api.AnyClient) obj, taskCompletionSource);
                return;
            case 1:
                BaseGmsClient baseGmsClient = (zab) obj;
                Api api = zaq.k;
                com.google.android.gms.common.internal.zab telemetryData = (com.google.android.gms.common.internal.zab) this.payload;
                ((zaj) baseGmsClient.getService()).zae(telemetryData);
                // The task completes with null as soon as zae returns; if zae throws
                // RemoteException, this line is skipped and the exception leaves accept.
                taskCompletionSource.setResult(null);
                return;
            case 6:
                zzec zzecVar = (zzec) obj;
                Api.ClientKey clientKey = zzcg.k;
                zzecVar.zzq((LastLocationRequest) this.payload, taskCompletionSource);
                return;
            default:
                BaseGmsClient baseGmsClient2 = (zzec) obj;
                LocationSettingsRequest locationSettingsRequest = (LocationSettingsRequest) this.payload;
                // A null settings request fails here with IllegalArgumentException before any
                // service call is made.
                Preconditions.checkArgument(locationSettingsRequest != null, "locationSettingsRequest can't be null");
                ((zzu) baseGmsClient2.getService()).zzD(locationSettingsRequest, new LocationSettingsCallback(taskCompletionSource), null);
                return;
        }
    }

    @Override
    public void dispatch(ExecutionArgs executionArgs, List list, List list2) {
        // Same contract as execute: the default dispatch runs first, then any element in the
        // payload list causes a throw.
        ListenerChain.super.dispatch(executionArgs, list, list2);
        ImmutableList immutableList = (ImmutableList) this.payload;
        Iterator it = immutableList.iterator();
        if (!it.hasNext()) {
            return;
        }
        throw ListUtils.unexpectedElement(it);
    }

    @Override
    public void onStateChanged(boolean z) {
        // The in-use state is updated before exitIdle, so the channel leaves idle only when z
        // reports it is now in use; z false just records the change.
        ChannelImpl channelImpl = (ChannelImpl) this.payload;
        channelImpl.inUseState.update(channelImpl.delayedTransport, z);
        if (z) {
            channelImpl.exitIdle();
        }
    }

    @Override
    public ListenableFuture call() throws ExecutionException {
        // Kind 19 runs the payload Callable on MainExecutor and returns the CallableFutureTask
        // itself as the future; kind 27 resolves a URI and applies zzuiVar.a to it; every other
        // kind returns the stored future unchanged.
        switch (this.kind) {
            case 19:
                UserManager userManager = zzky.a;
                Callable callable = (Callable) this.payload;
                CallableFutureTask callableFutureTask = new CallableFutureTask(callable);
                MainExecutor.INSTANCE.execute(callableFutureTask);
                return callableFutureTask;
            case 27:
                zzui zzuiVar = (zzui) this.payload;
                Uri uri = (Uri) FutureUtil.getDone(zzuiVar.b);
                ListenableFuture listenableFuture = null;
                try {
                    listenableFuture = FutureUtil.immediateFuture(zzuiVar.a(uri));
                } catch (IOException e) {
                    RetryTask retryTask = new RetryTask(zzuiVar);
                    OptionalValue optionalValue = zzuiVar.f;
                    if (!optionalValue.isPresent()) {
                        listenableFuture = FutureUtil.immediateFailedFuture(e);
                    } else if ((e instanceof zzsg) || (e.getCause() instanceof zzsg)) {
                        listenableFuture = FutureUtil.immediateFailedFuture(e);
                    } else {
                        ListenableFuture zza = ((zztf) optionalValue.get()).zza(e, retryTask);
                        AsyncOperation asyncOperation = new AsyncOperation(zzuiVar, 1);
                        listenableFuture = FutureCombiner.catchingAsync(zza, zzxa.zzc(asyncOperation), zzuiVar.d);
                    }
                }
                return listenableFuture;
            default:
                return (ListenableFuture) this.payload;
        }
    }

    @Override
    public void checkShutdown(ChannelContext channelContext, DisconnectReason shutdownRequest) {
        ChannelImpl channelImpl = (ChannelImpl) this.payload;
        Preconditions2.checkState("Channel must have been shut down", channelImpl.shutdown.get());
    }

    /**
     * Maps a numeric code to a ConsentSource and stores it under the key, replacing any earlier
     * entry: -30 gives TCF, -20 and 0 give API, -10 gives MANIFEST, 30 gives INITIALIZATION, and
     * any other value, for example 15, gives UNSET. Needs the kind 5 EnumMap payload.
     */
    public void putStatusFromCode(zzjk zzjkVar, int i) {
        ConsentSource consentSource;
        if (i != -30) {
            if (i == -20) {
                consentSource = ConsentSource.API;
            } else if (i == -10) {
                consentSource = ConsentSource.MANIFEST;
            } else if (i != 0) {
                consentSource = i != 30 ? ConsentSource.UNSET : ConsentSource.INITIALIZATION;
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap) this.payload).put(zzjkVar, consentSource);
    }

    @Override
    public boolean isSupported(Class cls) {
        // Exactly the first two factories are asked, in order; a shorter array throws
        // ArrayIndexOutOfBoundsException, and entries past index 1 are never consulted.
        for (int i = 0; i < 2; i++) {
            if (((MessageFactory[]) this.payload)[i].isSupported(cls)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Overwrites any source already stored for the key.
     */
    public void putStatus(zzjk zzjkVar, ConsentSource consentSource) {
        ((EnumMap) this.payload).put(zzjkVar, consentSource);
    }

    @Override
    public Object get() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            // Kinds 17 and 26 are the providers of the dependency graph (see provide()).
            case 17:
            case 26:
                return provide();
            case 21:
                zzlj zzljVar = (zzlj) obj;
                return new ValueWrapper(new zzqi(zzljVar.b, 10));
            default:
                // Gets the executor holder and zzmj from zzrf's providers c and b, turns
                // zzmj.zzd() into a ListenableFuture, lets FallbackFuture handle zzmk failures
                // with Identity, then chains Function2(4, zzrf) through transformAsync on the same
                // executor and attaches a Runner to the result.
                zzrf zzrfVar = (zzrf) obj;
                ExecutorHolder2 executorHolder2 = (ExecutorHolder2) zzrfVar.c.get();
                // getClass is called only to throw NullPointerException early when the provider
                // returned null; the same applies to zzmjVar below.
                executorHolder2.getClass();
                zzmj zzmjVar = (zzmj) zzrfVar.b.get();
                zzmjVar.getClass();
                ListenableFuture future = FutureFactory.toListenable(zzmjVar.zzd());
                Identity identity = Identity.INSTANCE;
                int i2 = FutureDefaults.flags;
                FallbackFuture fallbackFuture = new FallbackFuture(future, zzmk.class, identity);
                // The fallback future is driven by this listener on the source future, so it must
                // be registered before the transform below consumes it.
                future.addListener(fallbackFuture, ExecutorUtil.propagating(executorHolder2, fallbackFuture));
                Function2 function2 = new Function2(4, zzrfVar);
                ListenableFuture transformed = FutureCombiner.transformAsync(fallbackFuture, function2, executorHolder2);
                transformed.addListener(new Runner(10, transformed), executorHolder2);
                return transformed;
        }
    }

    /**
     * The values 3 and 4 passed with the field number before and after the nested write match the
     * protobuf start-group and end-group wire types, so obj's fields sit between two markers of
     * the same field number and need no length prefix.
     */
    public void writeGroup(int i, Object obj, SchemaWriter schemaWriter) throws IOException {
        zzfx zzfxVar = (zzfx) this.payload;
        zzfa zzfaVar = (zzfa) obj;
        zzfxVar.zzs(i, 3);
        schemaWriter.writeTo(zzfaVar, this);
        zzfxVar.zzs(i, 4);
    }

    /**
     * Tag with wire type 2, then the size as an unsigned varint, then the body, for example field
     * 1 with a 5-byte message gives its tag, the value 5, then 5 bytes. The size comes from the
     * same extensionRegistry that writes the body, so the prefix matches what follows.
     */
    public void writeDelimitedMessage(int i, Object obj, ExtensionRegistry extensionRegistry) {
        ByteWriter byteWriter = (ByteWriter) this.payload;
        MessageValue messageValue = (MessageValue) obj;
        byteWriter.writeTag(i, 2);
        byteWriter.writeUInt32(messageValue.getSerializedSize(extensionRegistry));
        extensionRegistry.writeTo(messageValue, this);
    }

    @Override
    public MessageSchema schemaFor(Class cls) {
        for (int i = 0; i < 2; i++) {
            MessageFactory messageFactory = ((MessageFactory[]) this.payload)[i];
            if (messageFactory.isSupported(cls)) {
                return messageFactory.schemaFor(cls);
            }
        }
        AppLog.error("No factory is available for message type: ".concat(cls.getName()));
        return null;
    }

    /**
     * Same bracketing as writeGroup, but through ByteWriter and with the registry writing the body
     * back into this instance.
     */
    public void writeGroupWithSchema(int i, Object obj, ExtensionRegistry extensionRegistry) {
        ByteWriter byteWriter = (ByteWriter) this.payload;
        MessageValue messageValue = (MessageValue) obj;
        byteWriter.writeTag(i, 3);
        extensionRegistry.writeTo(messageValue, this);
        byteWriter.writeTag(i, 4);
    }

    /**
     * The length passed to zzu is computed by zzfaVar.a(schemaWriter) before the body is written,
     * so it must equal the bytes writeTo then produces.
     */
    public void writeDelimitedField(int i, Object obj, SchemaWriter schemaWriter) throws IOException {
        zzfx zzfxVar = (zzfx) this.payload;
        zzfa zzfaVar = (zzfa) obj;
        zzfxVar.zzs(i, 2);
        zzfxVar.zzu(zzfaVar.a(schemaWriter));
        schemaWriter.writeTo(zzfaVar, this);
    }

    /**
     * Values that are not zzfp are cast to zzhr, so any other type fails with ClassCastException.
     */
    public void writeField(int i, Object obj) throws IOException {
        boolean z = obj instanceof zzfp;
        zzfx zzfxVar = (zzfx) this.payload;
        if (z) {
            zzfxVar.zzp(i, (zzfp) obj);
        } else {
            zzfxVar.zzo(i, (zzhr) obj);
        }
    }

    @Override
    public void onCanceled() {
        // Kind 15 cancels a remote token, kind 22 a HeaderJsonRequest, and every other kind a
        // HeaderImageRequest.
        switch (this.kind) {
            case 15:
                try {
                    ((ICancelToken) this.payload).cancel();
                    return;
                } catch (RemoteException unused) {
                    return;
                }
            case 22:
                ((HeaderJsonRequest) this.payload).cancel();
                return;
            default:
                ((HeaderImageRequest) this.payload).cancel();
                return;
        }
    }

    @Override
    public void onComplete(Task task) {
        // Kind 12 turns the task outcome into a Status: success gives RESULT_SUCCESS, cancellation
        // RESULT_CANCELED, an ApiException its own status, and any other failure
        // RESULT_INTERNAL_ERROR. Kind 14 forwards only failures. Every other kind mirrors the
        // outcome into a DeferredResult.
        switch (this.kind) {
            case 12:
                BaseImplementation.ResultHolder statusCompleter = (BaseImplementation.ResultHolder) this.payload;
                if (task.isSuccessful()) {
                    statusCompleter.setResult(Status.RESULT_SUCCESS);
                    return;
                } else if (task.isCanceled()) {
                    statusCompleter.setFailedResult(Status.RESULT_CANCELED);
                    return;
                } else {
                    Exception exception = task.getException();
                    if (exception instanceof ApiException) {
                        statusCompleter.setFailedResult(((ApiException) exception).getStatus());
                        return;
                    } else {
                        statusCompleter.setFailedResult(Status.RESULT_INTERNAL_ERROR);
                        return;
                    }
                }
            case 14:
                if (!task.isSuccessful()) {
                    TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.payload;
                    Exception exception2 = task.getException();
                    // A failed task with no exception attached throws NullPointerException here
                    // instead of completing the source; trySetException leaves an already
                    // completed source untouched.
                    Objects.requireNonNull(exception2);
                    taskCompletionSource.trySetException(exception2);
                    return;
                }
                return;
            default:
                DeferredResult deferredResult = (DeferredResult) this.payload;
                if (task.isCanceled()) {
                    deferredResult.cancel(false);
                    return;
                } else if (task.isSuccessful()) {
                    deferredResult.set(task.getResult());
                    return;
                } else {
                    Exception exception3 = task.getException();
                    if (exception3 != null) {
                        deferredResult.setException(exception3);
                        return;
                    } else {
                        Failures.missingException();
                        return;
                    }
                }
        }
    }

    @Override
    public String toString() {
        // Kind 5 yields "1" followed by one code per zzjk constant in declaration order, with
        // missing keys written as UNSET; with three constants and only the first set, that is "1",
        // its code, then UNSET's code twice.
        switch (this.kind) {
            case 5:
                StringBuilder sb = new StringBuilder("1");
                for (zzjk zzjkVar : zzjk.values()) {
                    EnumMap enumMap = (EnumMap) this.payload;
                    ConsentSource consentSource = (ConsentSource) enumMap.get(zzjkVar);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.code);
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public void zaa(Bundle bundle) {
        com.google.android.gms.common.api.internal.h hVar = (com.google.android.gms.common.api.internal.h) this.payload;
        Lock lock = hVar.t;
        lock.lock();
        try {
            if (hVar.p == null) {
                hVar.p = bundle;
            } else if (bundle != null) {
                hVar.p.putAll(bundle);
            }
            hVar.q = ConnectionResult.RESULT_SUCCESS;
            hVar.d();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void zab(ConnectionResult connectionResult) {
        com.google.android.gms.common.api.internal.h hVar = (com.google.android.gms.common.api.internal.h) this.payload;
        Lock lock = hVar.t;
        lock.lock();
        try {
            hVar.q = connectionResult;
            hVar.d();
        } finally {
            lock.unlock();
        }
    }

    @Override
    public void zac(int i, boolean z) {
        com.google.android.gms.common.api.internal.h hVar = (com.google.android.gms.common.api.internal.h) this.payload;
        Lock lock = hVar.t;
        lock.lock();
        try {
            if (!hVar.s) {
                ConnectionResult connectionResult = hVar.r;
                if (connectionResult != null && connectionResult.isSuccess()) {
                    hVar.s = true;
                    hVar.d.onConnectionSuspended(i);
                    return;
                }
            }
            hVar.s = false;
            hVar.b.zac(i, z);
            hVar.r = null;
            hVar.q = null;
        } finally {
            lock.unlock();
        }
    }

    @Override
    public Object provide() {
        switch (this.kind) {
            case 17:
                Provided provided = (Provided) ((Provider) this.payload).get();
                if (provided == null) {
                    Checks.nullProvision("Cannot return null from a non-@Nullable @Provides method");
                    provided = null;
                }
                return provided;
            default:
                return new ContextWrapper2(((AppComponent) ((TaskBridge) this.payload).target).context);
        }
    }

    @Override
    public void zze() {
        // The check fails unless shutdown was flagged; terminated is set and the resolver shut
        // down before tryTerminate runs.
        ChannelImpl channelImpl = (ChannelImpl) this.payload;
        Preconditions2.checkState("Channel must have been shut down", channelImpl.shutdown.get());
        channelImpl.terminated = true;
        channelImpl.shutdownResolver(false);
        channelImpl.tryTerminate();
    }

    /**
     * The caller must pass a payload whose type matches what the methods for this kind cast it to.
     */
    public MultiTypeDelegate(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Setting the adapter lets extensionRegistry.writeTo(..., this) route nested writes back
     * through this instance to the same writer.
     */
    public MultiTypeDelegate(ByteWriter byteWriter) {
        this.kind = 7;
        this.payload = byteWriter;
        byteWriter.adapter = this;
    }

    /**
     * Same back-link as the ByteWriter constructor, set through zzfx's field a.
     */
    public MultiTypeDelegate(zzfx zzfxVar) {
        this.kind = 16;
        this.payload = zzfxVar;
        zzfxVar.a = this;
    }

    /**
     * Only zzicVar is kept; zzjsVar is not stored.
     */
    public MultiTypeDelegate(zzjs zzjsVar, zzic zzicVar) {
        this.kind = 18;
        this.payload = zzicVar;
    }

    /**
     * ImmutableList.copyOf takes a snapshot, so later changes to the ArrayList are not seen, and a
     * null element throws NullPointerException; listConsumer is not stored.
     */
    public MultiTypeDelegate(ArrayList arrayList, ListConsumer listConsumer) {
        this.kind = 9;
        this.payload = ImmutableList.copyOf(arrayList);
    }

    /**
     * Copies into a new EnumMap so that later changes to the caller's map do not reach this
     * instance.
     */
    public MultiTypeDelegate(EnumMap enumMap) {
        this.kind = 5;
        EnumMap enumMap2 = new EnumMap(zzjk.class);
        this.payload = enumMap2;
        enumMap2.putAll(enumMap);
    }

    @Override
    public void zza(String str, String str2, Bundle bundle) {
        boolean isEmpty = TextUtils.isEmpty(str);
        zzpg zzpgVar = (zzpg) this.payload;
        if (isEmpty) {
            zzic zzicVar = zzpgVar.l;
            if (zzicVar != null) {
                zzicVar.zzaW().zzb().zzb("AppId not known when logging event", str2);
                return;
            }
            return;
        }
        zzpgVar.zzaX().zzj(new RunnableTask(this, str, str2, bundle));
    }

    @Override
    public boolean zza() {
        return Log.isLoggable(((zzic) this.payload).zzaW().zzn(), Log.DEBUG);
    }
}
