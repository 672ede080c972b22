/*
 * Packs many small callbacks into one Runnable. Its integer task type picks a branch in run, and
 * two object slots hold values whose meaning depends on that type. Branches relay stream headers,
 * messages and close events to listeners, report billing setup and timeout results, resolve DNS
 * names, swap a subchannel's address list, start or park pending calls, drive hedged retries, wait
 * on a barrier and latch, and deliver a finished future to a callback. Several branches build
 * further instances and hand them to a sync context (enqueue then drain) or to an executor, so
 * tasks chain: type 17 yields 15 or 16, type 23 yields 22, and type 22 may schedule 23.
 */
package unnamed;

import com.google.android.gms.internal.play_billing.zzbh;
import com.google.android.gms.internal.play_billing.zzbj;
import com.google.android.gms.internal.play_billing.zzbo;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzdd;
import com.google.android.gms.internal.play_billing.zzdk;
import com.google.android.gms.internal.play_billing.zzdq;
import com.google.android.gms.internal.play_billing.zzdr;
import com.google.android.gms.internal.play_billing.zzjs;

import java.io.IOException;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.BrokenBarrierException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CyclicBarrier;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

import com.google.common.base.Preconditions;

public final class CallbackTask implements Runnable {
    /**
     * Selects the branch run takes. Types 17, 18, 21 and 28 come from the dedicated constructors,
     * every other value comes from the generic ones, and type 29 also changes toString.
     */
    public final int taskType;
    /**
     * Branch-specific payload that is cast anew in each branch, so a task built with the wrong
     * pairing only fails with ClassCastException when it runs.
     */
    public final Object argument;
    /**
     * Second branch-specific object. For types 15 and 16 the argument is itself a CallbackTask
     * whose fields are read, and for type 22 this target is.
     */
    public final Object target;

    @Override
    public String toString() {
        // Only type 29 gets a custom description, built by a helper that is handed the target;
        // every other type falls back to the default identity string.
        switch (taskType) {
            case 29:
                zzbh helper = zzbj.zza(this);
                helper.zza((zzdd) target);
                return helper.toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final void run() {
        int taskType = this.taskType;
        HedgingTimer hedgingTimer = null;
        ResolutionResult resolution = null;
        // i records an interrupt swallowed in the default branch. z starts true and is cleared by
        // branches 17 and 22 to carry a yes/no result past their try or synchronized blocks.
        int i = 0;
        boolean z = true;
        switch (taskType) {
            case 0:
                HeadersRelay headersRelay = (HeadersRelay) argument;
                Metadata headers = (Metadata) target;
                headersRelay.listener.onHeaders(headers);
                return;
            case 1:
                BillingConnection billingConnection = (BillingConnection) argument;
                Loader loader = (Loader) target;
                // Logs the timeout with code 7 before telling the manager, then treats TIMEOUT as
                // the response for whatever records and items come back.
                billingConnection.logFailure(7, BillingResults.TIMEOUT, zzjs.EXECUTE_ASYNC_TIMEOUT);
                List records = zzca.zzk();
                List items = zzca.zzk();
                BillingManager billingManager = loader.manager;
                billingManager.logResponse(BillingResults.TIMEOUT);
                Iterator it = items.iterator();
                while (it.hasNext()) {
                    String str = ((Item) it.next()).id;
                }
                // A nonzero TIMEOUT response code or an empty record list ends in the ERROR state;
                // only a zero code with records posts each record.
                if (BillingResults.TIMEOUT.responseCode != 0 || records.isEmpty()) {
                    billingManager.updateState(LoadState.ERROR);
                    return;
                }
                Iterator it2 = records.iterator();
                while (it2.hasNext()) {
                    Record record = (Record) it2.next();
                    billingManager.preferences.getClass();
                    AppServices.post(record);
                }
                return;
            case 2:
                TaskCallbackAdapter taskCallbackAdapter = (TaskCallbackAdapter) argument;
                BillingResult billingResult = (BillingResult) target;
                // A failure thrown by the setup listener is logged and swallowed, so it does not
                // escape into the executor running this task.
                try {
                    ((BillingConnection) taskCallbackAdapter.holder).stateListener.onResult(billingResult);
                    return;
                } catch (Throwable t) {
                    zzc.zzo("BillingClient", "Exception calling onBillingSetupFinished.", t);
                    return;
                }
            case 3:
                CloseArgs channelContext = (CloseArgs) argument;
                ((PendingCall) target).listener.onClose(channelContext.status, channelContext.trailers);
                return;
            case 4:
                ((PendingCall) target).listener.onMessage(argument);
                return;
            case 5:
                DelayedListener delayedListener = (DelayedListener) argument;
                Metadata headers2 = (Metadata) target;
                // Once a header or message callback has failed, later events are dropped, so the
                // delegate sees no input after its call was cancelled.
                if (delayedListener.failure != null) {
                    return;
                }
                try {
                    delayedListener.delegate.onHeaders(headers2);
                    return;
                } catch (Throwable t) {
                    delayedListener.failure = ChannelContext.FAILED.withCause(t).withDescription("Failed to read headers");
                    delayedListener.call.cancel("Failed to read headers", t);
                    return;
                }
            case 6:
                DelayedListener delayedListener2 = (DelayedListener) target;
                Object obj = argument;
                if (delayedListener2.failure != null) {
                    return;
                }
                try {
                    delayedListener2.delegate.onMessage(obj);
                    return;
                } catch (Throwable t) {
                    delayedListener2.failure = ChannelContext.FAILED.withCause(t).withDescription("Failed to read message.");
                    delayedListener2.call.cancel("Failed to read message.", t);
                    return;
                }
            case 7:
                ((SubchannelHolder) target).transport.shutdown((ChannelContext) argument, DisconnectReason.SUBCHANNEL_SHUTDOWN);
                return;
            case 8:
                ((ListenerRelay) target).delegate.setStreamProvider((StreamProvider) argument);
                return;
            case 9:
                ((ListenerRelay) target).delegate.setHeaderEncoding((HeaderEncoding) argument);
                return;
            case 10:
                ((ListenerRelay) target).delegate.setConfigRegistry((ConfigRegistry) argument);
                return;
            case 11:
                ((ListenerRelay) target).delegate.onStreamReceived((ProtoInputStream) argument);
                return;
            case 12:
                ((ListenerRelay) target).delegate.setChannelContext((ChannelContext) argument);
                return;
            case 13:
                ((StreamEvents) ((ScaleHelper) target).listener).onMessages((TaskBridge) argument);
                return;
            case 14:
                ((StreamEvents) ((ScaleHelper) argument).listener).onHeaders((Metadata) target);
                return;
            case 15:
                CallbackTask callbackTask = (CallbackTask) argument;
                ResolutionResult resolution2 = (ResolutionResult) target;
                ((ResolutionListener) callbackTask.argument).onResult(resolution2);
                return;
            case 16:
                CallbackTask callbackTask2 = (CallbackTask) argument;
                IOException iOException = (IOException) target;
                DnsResolver dnsResolver = (DnsResolver) callbackTask2.target;
                String str2 = dnsResolver.host;
                ResultBuilder resultBuilder = new ResultBuilder();
                ChannelContext channelContext2 = ChannelContext.UNAVAILABLE;
                ResolutionListener resolutionListener = (ResolutionListener) callbackTask2.argument;
                // Wraps the lookup error as an UNAVAILABLE result. For example, host h gives the
                // description "Unable to resolve host h" with the IOException as cause, and the
                // argument check below guards against an OK status.
                ChannelContext failureStatus = channelContext2.withDescription("Unable to resolve host ".concat(String.valueOf(str2))).withCause(iOException);
                AddressesOrError addressesOrError = new AddressesOrError(failureStatus, null);
                Preconditions.checkArgument(!failureStatus.isOk(), "cannot use OK status: %s", failureStatus);
                resultBuilder.addresses = addressesOrError;
                resolutionListener.onResult(new ResolutionResult(addressesOrError, resultBuilder.attributes, resultBuilder.config));
                return;
            case 17:
                DnsResolver resolver = (DnsResolver) target;
                SyncContext syncContext = resolver.syncContext;
                Level level = Level.FINER;
                Logger logger = DnsResolver.logger;
                if (logger.isLoggable(level)) {
                    logger.logp(level, "io.grpc.internal.DnsNameResolver$Resolve", "run", "Attempting DNS resolution of ".concat(String.valueOf(resolver.host)));
                }
                boolean resolveFailed = false;
                try {
                    try {
                        // A detected proxy skips DNS: the result is a single address group holding
                        // the proxy. Otherwise all addresses of the host are resolved.
                        PageHolder proxy = resolver.detectProxy();
                        if (proxy != null) {
                            if (logger.isLoggable(level)) {
                                String pageHolder = proxy.toString();
                                StringBuilder sb = new StringBuilder(pageHolder.length() + 20);
                                sb.append("Using proxy address ");
                                sb.append(pageHolder);
                                logger.logp(level, "io.grpc.internal.DnsNameResolver$Resolve", "run", sb.toString());
                            }
                            ResultBuilder resultBuilder2 = new ResultBuilder();
                            resultBuilder2.addresses = new AddressesOrError(null, Collections.singletonList(proxy));
                            resolution = new ResolutionResult(resultBuilder2.addresses, resultBuilder2.attributes, resultBuilder2.config);
                        } else {
                            resolution = resolver.resolveAll();
                        }
                        // Passing this task as the argument lets type 15 find the listener;
                        // enqueue then drain delivers the result through the sync context.
                        syncContext.enqueue(new CallbackTask(15, this, resolution));
                        syncContext.drain();
                    } catch (IOException e) {
                        // A lookup IOException is reported as a failure result by type 16 instead
                        // of propagating.
                        syncContext.enqueue(new CallbackTask(16, this, e));
                        syncContext.drain();
                        resolveFailed = true;
                    }
                } catch (Throwable t) {
                    // On any unexpected throwable the completion is still queued, marked
                    // unsuccessful unless addresses were already resolved, and the throwable is
                    // then rethrown.
                    if (resolution == null || !resolution.addresses.hasValue()) {
                        z = false;
                    }
                    syncContext.enqueue(new ResolveCompletion(this, z));
                    syncContext.drain();
                    throw t;
                }
                // z stays true only when a resolution exists and holds addresses;
                // ResolveCompletion gets that flag after the result itself has been queued.
                if (resolveFailed) {
                    if (resolution == null || !resolution.addresses.hasValue()) {
                        z = false;
                    }
                } else if (!resolution.addresses.hasValue()) {
                    z = false;
                }
                syncContext.enqueue(new ResolveCompletion(this, z));
                syncContext.drain();
                return;
            case 18:
                Subchannel subchannel = (Subchannel) target;
                ListCursor listCursor = subchannel.addressIndex;
                List list = (List) argument;
                // Reads the address currently being tried before the new list replaces the
                // cursor's items, because reset moves the cursor back to the start.
                SocketAddress socketAddress = (SocketAddress) ((PageHolder) ((List) listCursor.items).get(listCursor.index)).addresses.get(listCursor.offset);
                listCursor.items = list;
                listCursor.reset();
                subchannel.addressGroups = list;
                // Outside READY and CONNECTING nothing changes beyond the stored list.
                if (subchannel.stateInfo.state != ConnectivityState.READY && subchannel.stateInfo.state != ConnectivityState.CONNECTING) {
                    return;
                }
                ListCursor listCursor2 = subchannel.addressIndex;
                // If the current address also appears in the new list, the cursor moves to it and
                // the transport is kept. For example, finding it as the second address of group 0
                // gives index 0, offset 1.
                for (int i2 = 0; i2 < ((List) listCursor2.items).size(); i2++) {
                    int indexOf = ((PageHolder) ((List) listCursor2.items).get(i2)).addresses.indexOf(socketAddress);
                    if (indexOf != -1) {
                        listCursor2.index = i2;
                        listCursor2.offset = indexOf;
                        return;
                    }
                }
                // CONNECTING case: the pending transport is shut down and a new attempt starts
                // from the first address of the new list.
                if (subchannel.stateInfo.state != ConnectivityState.READY) {
                    ChannelContext closedStatus = ChannelContext.UNAVAILABLE.withDescription("InternalSubchannel closed pending transport due to address change");
                    subchannel.pendingTransport.shutdown(closedStatus);
                    subchannel.pendingTransport = null;
                    subchannel.addressIndex.reset();
                    subchannel.startNewTransport();
                    return;
                }
                // READY case: the active transport is detached and the subchannel goes IDLE, while
                // the old transport gets a 5-second delayed shutdown.
                Transport transport = subchannel.activeTransport;
                subchannel.activeTransport = null;
                subchannel.addressIndex.reset();
                subchannel.setState(ConnectivityState.IDLE);
                if (transport == null) {
                    return;
                }
                // Only one transport waits out the delay. An earlier one is shut down at once and
                // its scheduled task cancelled before it is replaced.
                if (subchannel.shutdownTask != null) {
                    ChannelContext earlyStatus = ChannelContext.UNAVAILABLE.withDescription("InternalSubchannel closed transport early due to address change");
                    subchannel.closingTransport.shutdown(earlyStatus);
                    subchannel.shutdownTask.cancel();
                    subchannel.shutdownTask = null;
                    subchannel.closingTransport = null;
                }
                subchannel.closingTransport = transport;
                DispatchTask shutdownAction = new DispatchTask(19, this);
                subchannel.shutdownTask = subchannel.sync.schedule(shutdownAction, 5L, TimeUnit.SECONDS, subchannel.scheduler);
                return;
            case 19:
                ((StatusListener) target).onStatus((ChannelContext) argument);
                return;
            case 20:
                PendingCall pendingCall = (PendingCall) argument;
                RealChannel realChannel = (RealChannel) target;
                // Once the channel holds a config other than the NO_CONFIG marker, the call starts
                // at once; before that it is parked.
                if (realChannel.configRef.get() != ChannelImpl.NO_CONFIG) {
                    pendingCall.start();
                    return;
                }
                ChannelImpl channelImpl = realChannel.channel;
                // The first parked call creates the set and marks the channel in use under
                // pendingCallsKey; later calls only join the set.
                if (channelImpl.pendingCalls == null) {
                    channelImpl.pendingCalls = new LinkedHashSet();
                    channelImpl.inUseState.update(channelImpl.pendingCallsKey, true);
                }
                channelImpl.pendingCalls.add(pendingCall);
                return;
            case 21:
                ((ContextRunnable) argument).run();
                PendingCall pendingCall2 = (PendingCall) target;
                DrainTask drainTask = new DrainTask(pendingCall2, 1);
                SyncContext syncContext2 = pendingCall2.owner.channel.syncContext;
                syncContext2.enqueue(drainTask);
                syncContext2.drain();
                return;
            case 22:
                CallbackTask callbackTask3 = (CallbackTask) target;
                CounterOwner counterOwner = (CounterOwner) callbackTask3.target;
                // Hedge bookkeeping happens under the owner's lock; the timer scheduling, stream
                // start and drain below run after the lock is released.
                synchronized (counterOwner.lock) {
                    if (!((HedgingTimer) callbackTask3.argument).cancelled) {
                        counterOwner.state = counterOwner.state.addActiveHedge((TaskState2) argument);
                        // A new hedge timer is made only if more hedging is possible and either
                        // there is no throttle or its token count is above the threshold. For
                        // example, 3 tokens against a threshold of 2 allows it, but 2 tokens does
                        // not.
                        if (counterOwner.hasPotentialHedging(counterOwner.state) && (counterOwner.throttle == null || counterOwner.throttle.tokenCount.get() > counterOwner.throttle.threshold)) {
                            hedgingTimer = new HedgingTimer(counterOwner.lock);
                            counterOwner.hedgingTimer = hedgingTimer;
                        } else {
                            RetryState retryState = counterOwner.state;
                            // Otherwise hedging is frozen by copying the state with the frozen
                            // flag set, unless it is already frozen, and the owner's timer is
                            // cleared.
                            if (!retryState.hedgingFrozen) {
                                retryState = new RetryState(retryState.buffer, retryState.drainedSubstreams, retryState.activeHedges, retryState.winningSubstream, retryState.cancelled, retryState.passThrough, true, retryState.hedgingAttemptCount);
                            }
                            counterOwner.state = retryState;
                            counterOwner.hedgingTimer = null;
                        }
                        // Clearing z marks that the timer was still live, so the substream goes
                        // ahead instead of being dropped.
                        z = false;
                    }
                }
                // The timer was cancelled before this hedge started, so the substream is dropped.
                if (z) {
                    TaskState2 taskState2 = (TaskState2) argument;
                    CallbackTask callbackTask4 = (CallbackTask) target;
                    taskState2.stream.start(new TaskCallbackAdapter(19, (CounterOwner) callbackTask4.target, taskState2, false));
                    taskState2.stream.cancel(ChannelContext.FAILED.withDescription("Unneeded hedging"));
                    return;
                }
                if (hedgingTimer != null) {
                    CallbackTask callbackTask5 = (CallbackTask) target;
                    CounterOwner counterOwner2 = (CounterOwner) callbackTask5.target;
                    // The next hedge is scheduled as a type 23 task after the policy's delay in
                    // nanoseconds, and its future is stored on the timer through setFuture.
                    CallbackTask callbackTask6 = new CallbackTask(23, counterOwner2, hedgingTimer, false);
                    hedgingTimer.setFuture(counterOwner2.scheduler.schedule(callbackTask6, counterOwner2.hedgingPolicy.delayNanos, TimeUnit.NANOSECONDS));
                }
                CallbackTask callbackTask7 = (CallbackTask) target;
                TaskState2 taskState22 = (TaskState2) argument;
                ((CounterOwner) callbackTask7.target).drain(taskState22);
                return;
            case 23:
                CounterOwner counterOwner3 = (CounterOwner) target;
                // Creates the next hedge attempt, numbered by the current hedging attempt count;
                // null means no substream was made and nothing more happens.
                TaskState2 substream = counterOwner3.createSubstream(counterOwner3.state.hedgingAttemptCount, false, true);
                if (substream == null) {
                    return;
                }
                // Runs type 22 on the call executor with this task as target, so type 22 can read
                // the owner and the timer from it.
                CallbackTask callbackTask8 = new CallbackTask(22, this, substream, false);
                counterOwner3.callExecutor.execute(callbackTask8);
                return;
            // Types 24 to 27 forward headers, drains and message batches from a substream adapter
            // to its owning CounterOwner.
            case 24:
                ((CounterOwner) ((TaskCallbackAdapter) argument).holder).masterListener.onHeaders((Metadata) target);
                return;
            case 25:
                ((CounterOwner) ((TaskCallbackAdapter) ((DispatchRunnable3) target).owner).holder).drain((TaskState2) argument);
                return;
            case 26:
                ((CounterOwner) ((TaskCallbackAdapter) target).holder).drain((TaskState2) argument);
                return;
            case 27:
                ((CounterOwner) ((TaskCallbackAdapter) target).holder).masterListener.onMessages((TaskBridge) argument);
                return;
            case 28:
                try {
                    ((CyclicBarrier) argument).await(1000L, TimeUnit.MILLISECONDS);
                    ((CountDownLatch) target).await();
                    return;
                } catch (BrokenBarrierException | TimeoutException unused) {
                    return;
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            default:
                // Default branch (type 29 and any unlisted type): delivers a finished future to
                // the callback, with zza for a failure and zzb for a value.
                zzdd callback = (zzdd) target;
                Future future = (zzdk) argument;
                // A zzdq future may yield its failure directly, skipping get; a null from zzdr.zza
                // falls through to the normal path.
                if (future instanceof zzdq) {
                    Throwable failure = zzdr.zza((zzdq) future);
                    if (failure != null) {
                        callback.zza(failure);
                        return;
                    }
                }
                Object result;
                try {
                    // The future must already be done; otherwise the IllegalStateException is
                    // caught below and passed to the callback as a failure.
                    if (!future.isDone()) {
                        throw new IllegalStateException(zzbo.zzb("Future was expected to be done: %s", future));
                    }
                    while (true) {
                        try {
                            result = future.get();
                            break;
                        } catch (InterruptedException unused2) {
                            i = 1;
                        } catch (Throwable t) {
                            if (i != 0) {
                                Thread.currentThread().interrupt();
                            }
                            throw t;
                        }
                    }
                    if (i != 0) {
                        Thread.currentThread().interrupt();
                    }
                } catch (ExecutionException e) {
                    // An ExecutionException is unwrapped, so the callback receives the future's
                    // own failure cause.
                    callback.zza(e.getCause());
                    return;
                } catch (Throwable t) {
                    callback.zza(t);
                    return;
                }
                // Reached only when get returned normally.
                callback.zzb(result);
                return;
        }
    }

    /**
     * Type 17 task: the resolver becomes the target and the non-null listener the argument, which
     * types 15 and 16 later read back from this task.
     */
    public CallbackTask(DnsResolver resolver, ResolutionListener listener) {
        taskType = 17;
        this.target = resolver;
        Preconditions.checkNotNull(listener, "savedListener");
        this.argument = listener;
    }

    /**
     * Unlike the three-argument form, obj becomes the target and obj2 the argument; types 22 and
     * 23 are built this way.
     */
    public CallbackTask(int i, Object obj, Object obj2, boolean z) {
        this.taskType = i;
        this.argument = obj2;
        this.target = obj;
    }

    /**
     * Here obj becomes the argument and obj2 the target.
     */
    public CallbackTask(int i, Object obj, Object obj2) {
        this.taskType = i;
        this.argument = obj;
        this.target = obj2;
    }

    /**
     * Type 18: the new address groups become the argument and the non-null subchannel the target.
     */
    public CallbackTask(Subchannel subchannel, List list) {
        taskType = 18;
        this.argument = list;
        Objects.requireNonNull(subchannel);
        this.target = subchannel;
    }

    /**
     * Type 21: runs the runnable, then drains the non-null pending call.
     */
    public CallbackTask(PendingCall pendingCall, ContextRunnable runnable) {
        taskType = 21;
        this.argument = runnable;
        Objects.requireNonNull(pendingCall);
        this.target = pendingCall;
    }

    /**
     * Type 28: the barrier is awaited first, then the latch; the owner is not stored.
     */
    public CallbackTask(BarrierOwner owner, CyclicBarrier cyclicBarrier, CountDownLatch countDownLatch) {
        taskType = 28;
        this.argument = cyclicBarrier;
        this.target = countDownLatch;
    }
}
