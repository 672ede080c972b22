/*
 * Packs many callback, provider and adapter interfaces into one class: the int kind picks which
 * branch a shared method takes, and target holds the single object that branch acts on. Each
 * method casts target to the type it expects, so an instance only works through the methods that
 * match the object it was built with. One group logs HTTP/2 frame details through a Logger.
 * Another hands out and releases reference-counted shared instances under one lock, with delayed
 * destruction. The rest adapt Play services tasks and remote calls, keep lifetime and expiry state
 * on a ValueSupplier, and write messages through a zzada writer.
 */
package unnamed;

import javax.inject.Provider;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.os.RemoteException;
import android.text.TextUtils;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation.ResultHolder;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.common.internal.ICancelToken;
import com.google.android.gms.internal.location.zzcg;
import com.google.android.gms.internal.location.zzec;
import com.google.android.gms.internal.location.zzel;
import com.google.android.gms.internal.measurement.zzacb;
import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzafc;
import com.google.android.gms.internal.measurement.zzkk;
import com.google.android.gms.internal.measurement.zzkt;
import com.google.android.gms.internal.measurement.zzku;
import com.google.android.gms.internal.measurement.zzlj;
import com.google.android.gms.internal.measurement.zzlk;
import com.google.android.gms.internal.measurement.zzme;
import com.google.android.gms.internal.measurement.zzpe;
import com.google.android.gms.internal.measurement.zzqk;
import com.google.android.gms.measurement.internal.zzic;
import com.google.android.gms.measurement.internal.zzji;
import com.google.android.gms.measurement.internal.zzjl;
import com.google.android.gms.measurement.internal.zzpg;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.OnTokenCanceledListener;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.IOException;
import java.time.Instant;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import okio.Buffer;
import okio.ByteString;

public final class TaskBridge implements OnSuccessListener, OnCompleteListener, Retryable, RemoteCall, Releasable, Provider, OnTokenCanceledListener, Continuation, Transformer, SuccessContinuation, Lifecycle2, Interruptible, EventSink, zzqk, Labeled {
    /**
     * Selects the branch in methods that switch on it (accept, get, provide, onCanceled, toString,
     * reportFailure); methods that do not switch ignore it.
     */
    public final int kind;
    /**
     * The object the active behavior works on; its runtime type must match every cast the called
     * method makes, or a ClassCastException follows.
     */
    public Object target;
    
    public TaskBridge(int i) {
        kind = i;
        // Only kind 10 fills target here, with this class's Logger; every other kind leaves target
        // null until something else sets it.
        switch (i) {
            case 10:
                {
                    Level level = Level.FINE;
                    Logger logger = Logger.getLogger(TaskBridge.class.getName());
                    Preconditions2.checkNotNull(level, "level");
                    Preconditions2.checkNotNull(logger, "logger");
                    target = logger;
                    return;
                }
            default:
                return;
        }
    }
    
    public TaskBridge(int i, Object o) {
        kind = i;
        target = o;
    }
    
    /**
     * Builds a small scoped provider graph rooted at the component, and stores the outermost
     * scoped provider as target.
     */
    public TaskBridge(AppComponent component) {
        kind = 28;
        // This kind-19 bridge returns the component's context from provide; the kind-12 bridge
        // below wraps it and reads the same context through its target.
        TaskBridge bridge = new TaskBridge(19, component);
        Provider provider1 = ScopedProvider.of(new MultiTypeDelegate(26, bridge));
        Provider provider2 = ScopedProvider.of(new EventTransport(12, bridge, provider1));
        Provider provider3 = ScopedProvider.of(new TaskBridge(12, bridge));
        Provider provider4 = ScopedProvider.of(new ComposedProvider(provider2, provider3, bridge, false, 7));
        target = ScopedProvider.of(new MultiTypeDelegate(17, provider4));
    }
    
    public TaskBridge(zzada target) {
        kind = 1;
        this.target = target;
        // Links the writer back to this bridge so the writer side can reach it, in addition to the
        // bridge holding the writer.
        target.a = this;
    }
    
    public TaskBridge(ChannelImpl channel, StreamHolder holder) {
        kind = 5;
        target = holder;
    }
    
    public TaskBridge(PlacesClientImpl holder, PhotoMetadataRequest fp, RequestOptions ro) {
        kind = 15;
        target = holder;
    }
    
    public static TaskBridge fromSymbol(String s) {
        // Only a string of exactly one character is mapped through zzjl.c; null, empty or longer
        // input becomes UNINITIALIZED. For example, "ab" gives UNINITIALIZED.
        zzji zzji1 = !TextUtils.isEmpty(s) && s.length() <= 1 ? zzjl.c(s.charAt(0)) : zzji.UNINITIALIZED;
        return new TaskBridge(14, zzji1);
    }
    
    public static String hexPreview(Buffer buffer) {
        // Buffers of 64 bytes or fewer are shown in full. A 100-byte buffer shows its first 64
        // bytes as 128 hex characters, followed by "...".
        if (buffer.size() <= 64L) {
            return buffer.snapshot().hex();
        }
        return String.valueOf(buffer.snapshot((int) Math.min(buffer.size(), 64L)).hex()).concat("...");
    }
    
    @Override
    public void accept(Object o, Object o1) throws RemoteException {
        // The first argument is the connected client or service, and the second is the completion
        // source the remote side fills. Kind 4 sends a Location, kind 11 a wrapped list, kind 20
        // target's zzcd() value, and any other kind a listener adapter built from target.
        int kind = this.kind;
        TaskCompletionSource source = (TaskCompletionSource) o1;
        switch (kind) {
            case 4:
                {
                    zzec service = (zzec) o;
                    Api.ClientKey key = zzcg.k;
                    service.zzA((Location) target, source);
                    return;
                }
            case 11:
                ((zzec) o).zzF(zzel.zza((List) target), source);
                return;
            case 20:
                {
                    BaseGmsClient client = (zzku) o;
                    int version = zzkk.zza;
                    ResultAdapter adapter = new ResultAdapter(source);
                    ((zzkt) client.getService()).zzh(adapter, ((zzme) target).zzcd());
                    return;
                }
            default:
                ((zzku) o).getService().zzi(new ListenerAdapter((zzkk) target, source));
                return;
        }
    }
    
    @Override
    public void zza(String s) {
        // Looks up the entry registered under this name in the zzpe map and closes its listener;
        // an unknown name does nothing.
        ListenerEntry entry = (ListenerEntry) ((zzpe) target).a.get(s);
        if (entry != null) {
            entry.listener.close();
        }
    }
    
    @Override
    public void clearState(Throwable e) {
        // Clears the three fields that onSuccess fills; the throwable is not inspected.
        ValueSupplier supplier = (ValueSupplier) target;
        supplier.seconds = null;
        supplier.expiry = null;
        supplier.tag = null;
    }
    
    @Override
    public Object buildValue() {
        // Copies the source's freshly created list and validates it before building, so validation
        // sees a copy rather than the source's own list.
        ValueList list = ValueList.copyOf(((ResultSource) ((SourceHolder) target).source).create());
        Orientation.validate(list);
        return ValueList.build(list);
    }
    
    @Override
    public Object get() {
        switch (kind) {
            // Kinds 7, 12 and 19 hand out instances (see provide()).
            case 7:
            case 12:
            case 19:
                return provide();
            default:
                break;
        }
        // Kinds other than 7, 12 and 19 expect a zzlj target and use its context to ask the
        // package manager about the Google Play services package.
        Context context = ((zzlj) target).a;
        Object j = zzlk.j;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo("com.google.android.gms", 0);
            return OptionalValue.of(Objects.requireNonNull(applicationInfo));
        } catch (PackageManager.NameNotFoundException e) {
            return OptionalValue.absent();
        }
    }
    
    public boolean isFineLoggable() {
        // Each log method checks this first, so no string work happens when FINE is disabled.
        return ((Logger) target).isLoggable(Level.FINE);
    }
    
    public void logData(int type, int streamId, Buffer buffer, int length, boolean endStream) {
        if (isFineLoggable()) {
            Logger logger = (Logger) target;
            Level level = Level.FINE;
            String name = FrameNames.name(type);
            String hex = hexPreview(buffer);
            String streamIdText = String.valueOf(streamId);
            // The capacity sum is only a starting size for the StringBuilder; if the estimate is
            // short, the builder grows, so the numbers affect allocation, not output.
            int capacity = name.length() + 16;
            int streamIdLength = streamIdText.length();
            int endStreamLength = String.valueOf(endStream).length();
            int lengthLength = String.valueOf(length).length();
            int hexLength = String.valueOf(hex).length();
            logger.logp(level, "io.grpc.okhttp.OkHttpFrameLogger", "logData",
                    new StringBuilder(capacity + streamIdLength + 11 + endStreamLength + 8 + lengthLength + 7 + hexLength).append(name)
                    .append(" DATA: streamId=").append(streamId).append(" endStream=").append(endStream).append(" length=").append(length)
                    .append(" bytes=").append(hex).toString());
        }
    }
    
    @Override
    public void zza(String s, String s1, Bundle bundle) {
        // With a non-empty s, the error event is logged through zzH with s attached; otherwise zzA
        // is called without it. Both use the "auto" origin and the "_err" name.
        boolean empty = TextUtils.isEmpty(s);
        com.google.android.gms.measurement.internal.zzlj measurement = (com.google.android.gms.measurement.internal.zzlj) target;
        if (!empty) {
            measurement.zzH("auto", "_err", bundle, s);
            return;
        }
        measurement.zzA("auto", "_err", bundle);
    }
    
    public void logGoAway(int type, int streamId, FrameErrorCode errorCode, ByteString debugData) {
        if (isFineLoggable()) {
            Logger logger = (Logger) target;
            Level level = Level.FINE;
            String name = FrameNames.name(type);
            String errorText = String.valueOf(errorCode);
            int size = debugData.size();
            // The debug data is copied into a fresh Buffer so that hexPreview can apply the same
            // 64-byte truncation as for DATA frames.
            String hex = hexPreview(new Buffer().write(debugData));
            String streamIdText = String.valueOf(streamId);
            int capacity = ListElementUtils.computeSize(name.length() + 23, 11, streamIdText);
            int errorLength = errorText.length();
            int sizeLength = String.valueOf(size).length();
            int hexLength = String.valueOf(hex).length();
            logger.logp(level, "io.grpc.okhttp.OkHttpFrameLogger", "logGoAway",
                    new StringBuilder(capacity + errorLength + 8 + sizeLength + 7 + hexLength).append(name)
                    .append(" GO_AWAY: lastStreamId=").append(streamId).append(" errorCode=").append(errorText).append(" length=")
                    .append(size).append(" bytes=").append(hex).toString());
        }
    }
    
    public void logRstStream(int type, int streamId, FrameErrorCode errorCode) {
        if (isFineLoggable()) {
            Logger logger = (Logger) target;
            Level level = Level.FINE;
            String name = FrameNames.name(type);
            String errorText = String.valueOf(errorCode);
            String streamIdText = String.valueOf(streamId);
            int size = ListElementUtils.computeSize(name.length() + 22, 11, streamIdText);
            int errorLength = errorText.length();
            logger.logp(level, "io.grpc.okhttp.OkHttpFrameLogger", "logRstStream",
                    new StringBuilder(size + errorLength).append(name).append(" RST_STREAM: streamId=").append(streamId)
                    .append(" errorCode=").append(errorText).toString());
        }
    }
    
    public void logSettings(int type, FrameSettings settings) {
        if (isFineLoggable()) {
            Logger logger = (Logger) target;
            Level level = Level.FINE;
            String name = FrameNames.name(type);
            EnumMap map = new EnumMap(SettingId.class);
            // A setting is printed only if its id bit is set in bitField. For example, bitField
            // 0b1010 includes ids 1 and 3, and the EnumMap lists them in enum order.
            for (SettingId setting : SettingId.values()) {
                int id = setting.id;
                if ((settings.bitField & 1 << id) != 0) {
                    map.put(setting, Integer.valueOf(settings.values[id]));
                }
            }
            String settingsText = map.toString();
            int length = name.length();
            int length1 = String.valueOf(settingsText).length();
            logger.logp(level, "io.grpc.okhttp.OkHttpFrameLogger", "logSettings",
                    ListUtils.concat(new StringBuilder(length + 30 + length1), name, " SETTINGS: ack=false settings=", settingsText));
        }
    }
    
    public void logWindowsUpdate(int type, int streamId, long increment) {
        if (isFineLoggable()) {
            Logger logger = (Logger) target;
            Level level = Level.FINE;
            String name = FrameNames.name(type);
            String streamIdText = String.valueOf(streamId);
            int capacity = name.length() + 25;
            int streamIdLength = streamIdText.length();
            int incrementLength = String.valueOf(increment).length();
            logger.logp(level, "io.grpc.okhttp.OkHttpFrameLogger", "logWindowsUpdate",
                    new StringBuilder(capacity + streamIdLength + 21 + incrementLength).append(name)
                    .append(" WINDOW_UPDATE: streamId=").append(streamId).append(" windowSizeIncrement=").append(increment).toString());
        }
    }
    
    @Override
    public void onCanceled() {
        // Kind 13 cancels a remote token and swallows a RemoteException, so cancellation never
        // throws. Other kinds cancel a Future with interruption allowed.
        switch (kind) {
            case 13:
                {
                    ICancelToken token = (ICancelToken) target;
                    try {
                        token.cancel();
                    } catch (RemoteException e) {}
                    return;
                }
            default:
                ((Future) target).cancel(true);
                return;
        }
    }
    
    @Override
    public void onComplete(Task task) {
        ResultHolder holder = (ResultHolder) target;
        if (task.isSuccessful()) {
            holder.setResult(Status.RESULT_SUCCESS);
            return;
        }
        // Cancellation is checked before the exception, so a canceled task reports RESULT_CANCELED
        // even if it also carries an exception.
        if (task.isCanceled()) {
            holder.setFailedResult(Status.RESULT_CANCELED);
            return;
        }
        Exception exception = task.getException();
        if (exception instanceof ApiException) {
            holder.setFailedResult(((ApiException) exception).getStatus());
            return;
        }
        // Any failure other than an ApiException, including a null exception, becomes
        // RESULT_INTERNAL_ERROR.
        holder.setFailedResult(Status.RESULT_INTERNAL_ERROR);
    }
    
    @Override
    public void onSuccess(Object o) {
        TokenResponse response = (TokenResponse) o;
        // Keeps only the low 32 bits as a non-negative number, so a lifetime of -1 becomes
        // 4294967295.
        long seconds = response.getLifetime() & 0xffffffffL;
        ValueSupplier supplier = (ValueSupplier) target;
        supplier.seconds = seconds;
        supplier.expiry = response.getExpiry();
        Long d = supplier.seconds;
        if (d != null) {
            long longValue = d;
            String packageName = supplier.context.getPackageName();
            // The array holds the lifetime first and then one entry per char index of the package
            // name, read with codePointAt.
            int size = packageName.length() + 1;
            long[] hashes = new long[size];
            int index = 0;
            hashes[0] = longValue;
            int next;
            for (int cursor = 0; cursor < packageName.length(); cursor = next) {
                next = cursor + 1;
                hashes[next] = packageName.codePointAt(cursor) & 0xffffffffL;
            }
            long hash = 0L;
            for (; index < size; index++) {
                // Example: lifetime 5 and package "ab" give entries [5, 97, 98]. The hash goes 5,
                // then 5*1729+97=8742, then (8742*1729+98) mod 131071 = 41851, so the tag is
                // "41851".
                hash = (hash * 1729L + hashes[index]) % 131071L;
            }
            supplier.tag = String.valueOf(hash);
        }
        Expiry expiry = supplier.expiry;
        if (expiry != null) {
            // Schedules the next task one hour before expiry. If expiry is two hours away,
            // remaining is 3600 seconds; if it is under an hour away, nothing is scheduled.
            long remaining = expiry.getEpochSeconds() + -3600L - Instant.now().getEpochSecond();
            if (remaining > 0L) {
                supplier.scheduler.schedule(new ServiceTask2(4, supplier), remaining, TimeUnit.SECONDS);
            }
        }
    }
    
    @Override
    public Task then(Object o) throws ApiException {
        Processor processor = (Processor) target;
        Request request = (Request) o;
        // Forces a NullPointerException early if the processor is null.
        processor.getClass();
        // The conversion runs synchronously, so the returned task is already complete when handed
        // back.
        TaskCompletionSource source = new TaskCompletionSource();
        PlaceInfo place = ((GeometryConverter) processor.converter).convert(request);
        source.setResult(new ResultWrapper(place));
        return source.getTask();
    }
    
    @Override
    public Object then(Task task) {
        PlacesClientImpl holder = (PlacesClientImpl) target;
        AnalyticsReporter reporter = holder.reporter;
        reporter.getClass();
        AbstractNodeWrapper builder = PrefsProto.newBuilder();
        builder.copyOnWrite();
        ((PrefsProto) builder.instance).markAsReady(2);
        PrefsProto prefs = (PrefsProto) builder.build();
        ClientProfile profile = reporter.clientContext;
        EventSource source = EventSource.DEFAULT;
        EventBuilder report = EventFactory.createEvent(profile, 2, EventOrigin.PROGRAMMATIC_KOTLIN_API, source);
        report.setEventType(5);
        report.copyOnWrite();
        ((EventMessage) report.instance).setPrefs(prefs);
        report.setCommonParams((CommonParams) reporter.createLocaleInfo().build());
        // The analytics event is dispatched before the result is read, so it is sent even when
        // getResult then throws for a failed task.
        reporter.dispatcher.dispatch(report);
        "FetchPhoto".concat("Duration");
        "FetchPhoto".concat("Battery");
        return (PhotoMediaResponse) task.getResult();
    }
    
    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return ((Describable) target).toString();
            default:
                return super.toString();
        }
    }
    
    @Override
    public Object provide() {
        switch (kind) {
            case 7:
                {
                    SharedKey key = (SharedKey) target;
                    SharedResources resources;
                    SharedResources lock = resources = SharedResources.INSTANCE;
                    Object value;
                    // Every acquire and release shares the SharedResources.INSTANCE lock, which
                    // keeps refCount and destroyFuture consistent across threads.
                    synchronized (lock) {
                        IdentityHashMap entries = resources.entries;
                        SharedEntry entry = (SharedEntry) entries.get(key);
                        // Keys are compared by identity, so two equal but distinct keys get
                        // separate instances; the first caller triggers create().
                        if (entry == null) {
                            Object created = key.create();
                            entry = new SharedEntry(created);
                            entries.put(key, entry);
                        }
                        // A destroy scheduled by a recent release is called off without
                        // interrupting it, so the instance is reused instead of rebuilt.
                        Future destroyFuture = entry.destroyFuture;
                        if (destroyFuture != null) {
                            destroyFuture.cancel(false);
                            entry.destroyFuture = null;
                        }
                        // Example: two provide calls leave refCount at 2, and each release lowers
                        // it by one.
                        entry.refCount++;
                        value = entry.value;
                    }
                    return value;
                }
            case 12:
                {
                    Context context = ((AppComponent) ((TaskBridge) target).target).context;
                    StringBuilderHelper.join("UID: [", android.os.Process.myUid(), "]  PID: [", android.os.Process.myPid(), "] ")
                            .concat("AppUpdateListenerRegistry");
                    new IntentFilter("com.google.android.play.core.install.ACTION_INSTALL_STATUS");
                    InstallStatusRegistry manager = new InstallStatusRegistry();
                    new HashSet();
                    context.getApplicationContext();
                    return manager;
                }
            default:
                return ((AppComponent) target).context;
        }
    }
    
    @Override
    public void release(Object o) {
        SharedKey key = (SharedKey) target;
        SharedResources resources;
        SharedResources lock = resources = SharedResources.INSTANCE;
        synchronized (lock) {
            // Releasing requires an existing entry, the exact instance that provide returned, and
            // a positive count; otherwise an exception is thrown before anything changes.
            SharedEntry entry = (SharedEntry) resources.entries.get(key);
            if (entry == null) {
                throw new IllegalArgumentException("No cached instance found for ".concat(String.valueOf(key)));
            }
            Object value = entry.value;
            boolean z = false;
            Preconditions2.checkArgument("Releasing the wrong instance", o == value);
            Preconditions2.checkState("Refcount has already reached zero", entry.refCount > 0);
            // Only the release that brings the count to zero schedules destruction, and it first
            // checks that none is pending.
            if (--entry.refCount == 0) {
                Preconditions2.checkState("Destroy task already scheduled", entry.destroyFuture == null ? true : z);
                ScheduledExecutorService destroyer = resources.destroyer;
                if (destroyer == null) {
                    // The destroyer thread is created lazily on the first zero count and then
                    // reused for all later entries.
                    destroyer = Executors.newSingleThreadScheduledExecutor(ThreadUtils.named("grpc-shared-destroyer-%d"));
                    resources.destroyer = destroyer;
                }
                // Destruction runs one second later; a provide call within that second cancels it,
                // as shown above.
                entry.destroyFuture = destroyer.schedule(new RunnableWrapper(new RunnableTask(resources, entry, key, o, 4), 2), 1L, TimeUnit.SECONDS);
            }
        }
    }
    
    @Override
    public void reportFailure(String message, int code, Throwable cause, byte[] bytes, Map metadata) {
        // Kind 16 forwards only the code, cause and bytes. Every other kind forwards all five
        // arguments, including the message and metadata.
        switch (kind) {
            case 16:
                ((zzic) target).a(code, cause, bytes);
                return;
            default:
                ((zzpg) target).w(message, code, cause, bytes, metadata);
                return;
        }
    }
    
    public void writeMessage(int i, Object o) throws IOException {
        // zzacr values go through zzn; anything else is cast to zzafc, so other types fail with a
        // ClassCastException.
        boolean isRaw = o instanceof zzacr;
        zzada writer = (zzada) target;
        if (isRaw) {
            writer.zzn(i, (zzacr) o);
            return;
        }
        writer.zzm(i, (zzafc) o);
    }
    
    public void writeMessageWithSize(int i, Object o, MessageSchema2 schema) throws IOException {
        zzada writer = (zzada) target;
        zzacb message = (zzacb) o;
        // Writes the header for field i, then the value that message.a(schema) returns, and only
        // then has the schema write the message back through this bridge, so this order must stay.
        writer.zzb(i, 2);
        writer.zzr(message.a(schema));
        schema.writeTo(message, this);
    }
}
