/*
 * Bundles many unrelated deferred actions into one Runnable. The constructor stores an integer
 * kind and a target object; run switches on kind, casts target to the type that branch expects,
 * and performs one step on it. The branches cover several jobs: settling a bottom sheet, a
 * smoothed view rotation that reposts itself each frame, clearing a graph selection, and stopping
 * location updates. They also handle billing and Play services callbacks, channel, subchannel and
 * stream events, closing a socket writer, and doubling a keepalive backoff. Kinds without a case
 * label, including the 29 set by the backoff constructor, run the default branch.
 */
package unnamed;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.internal.NonGmsServiceBrokerClient;
import com.google.android.gms.common.api.internal.zaar;
import com.google.android.gms.common.api.internal.zabk;
import com.google.android.gms.common.api.internal.zacm;
import com.google.android.gms.internal.play_billing.zzc;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.gms.location.LocationServices;
import com.google.android.material.bottomsheet.BottomSheetAccess;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.textfield.TextInputLayout;

import java.io.IOException;
import java.net.Socket;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.Lock;
import java.util.logging.Level;

import nz.co.lanmefen.topo.settings.SettingsFragment_;
import nz.co.lanmefen.topo.view.GraphView_;

import okio.Buffer;
import okio.Sink;

public final class DispatchTask implements Runnable
{
    /**
     * Selects the branch of run. Values 0 to 28 each have their own case, and every other value
     * reaches the default backoff branch.
     */
    public final int kind;
    /**
     * Object the chosen branch acts on. Each branch casts it to the type it needs, so a kind
     * paired with the wrong target throws ClassCastException.
     */
    public final Object target;

    public DispatchTask(int kind, Object target)
    {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only target is stored. Kind 29 has no case label, so run uses the default branch to double
     * the keepalive backoff.
     */
    public DispatchTask(KeepAliveScheduler owner, BackoffState target)
    {
        this.kind = 29;
        this.target = target;
    }

    /**
     * Kind 27 makes run call refresh on the source. A null source is rejected here rather than
     * when the task runs.
     */
    public DispatchTask(DelegatingSource prefetcher)
    {
        this.kind = 27;

        Objects.requireNonNull(prefetcher);
        this.target = prefetcher;
    }

    @Override
    public final void run()
    {
        int kind = this.kind;
        // Loop index used only by kind 20 when it scans the in-use objects.
        int i = 0;

        switch (kind) {
            case 0: {
                SheetSettler sheetCallback = (SheetSettler) this.target;
                // Cleared before anything else, so the flag is false on every path out of this
                // branch.
                sheetCallback.pending = false;
                BottomSheetBehavior behavior = (BottomSheetBehavior) sheetCallback.behavior;
                ViewDragHelper helper = BottomSheetAccess.viewDragHelper(behavior);
                // While the drag helper is still moving the sheet, settle is called again with the
                // same stored state. Once motion stops and the behavior's state equals 2, the
                // stored state is applied directly.
                if (helper != null && helper.continueSettling(true)) {
                    sheetCallback.settle(sheetCallback.state);
                } 
                else if (behavior.getState() == 2) {
                    BottomSheetAccess.setStateInternal(behavior, sheetCallback.state);
                }
                return;
            }

            case 1: {
                RotationAnimator rotationHandler = (RotationAnimator) this.target;

                RotationListener listener = rotationHandler.listener;
                View view = rotationHandler.view;

                // A cleared animating flag ends the loop: the task returns without reposting
                // itself.
                if (!rotationHandler.animating) {
                    return;
                }
                float view_angle = view.getRotation();
                float angle = rotationHandler.targetAngle;

                // shortest signed turn from the current to the target angle
                float delta = (((angle - view_angle) % 360) + 540) % 360 - 180;

                // Example of the wrap above: current 350 and target 10 give (-340 + 540) % 360 -
                // 180 = 20, a 20 degree turn forward rather than 340 back. Within 0.08 degrees the
                // view snaps to the exact target, the listener gets that value, and the animation
                // stops.
                if (Math.abs(delta) <= 0.08f) {
                    view.setRotation(rotationHandler.targetAngle);
                    listener.onRotationChanged(rotationHandler.targetAngle);
                    rotationHandler.animating = false;
                    return;
                }

                // Otherwise the view moves 22 percent of the remaining turn per frame. A 20 degree
                // gap becomes a 4.4 degree step, so the gap shrinks geometrically toward the snap
                // threshold.
                float smoothAngle = view_angle + 0.22f * delta;
                view.setRotation(smoothAngle);
                listener.onRotationChanged(smoothAngle);
                // Reposting this same task on the next animation frame keeps the loop going.
                view.postOnAnimation(this);
                return;                
            }

            case 2: {
                // Resets the elevation graph selection: chart highlight, info text, both markers,
                // stored entries and keys, and the route polyline.
                TrackElevationView view = (GraphView_) this.target;

                view.chart.highlightValues(null);
                view.infoText.setText(null);

                // Markers and the polyline are removed from display before their references are
                // dropped; null ones are skipped.
                if (view.startMarker != null) {
                    view.startMarker.remove();
                    view.startMarker = null;
                }

                if (view.endMarker != null) {
                    view.endMarker.remove();
                    view.endMarker = null;
                }

                view.startEntry = null;
                view.endEntry = null;
                view.highlightStartKey = null;
                view.highlightEndKey = null;

                if (view.routePolyline != null) {
                    view.routePolyline.remove();
                    view.routePolyline = null;
                }

                AppServices service = view.trackCleaner;
                // Listeners are told only after all selection state has been cleared.
                service.post(GraphEvent.SELECTION_CLEARED);
                return;
            }

            case 3: {
                LocationSource source = (LocationSource) this.target;
                // Only the call that flips running from true to false stops the updates, so
                // repeated or concurrent runs do nothing after the first.
                if (!source.running.compareAndSet(true, false)) {
                    return;
                }

                LocationServices.getFusedLocationProviderClient(
                                        source.context)
                                    .removeLocationUpdates(source.locationCallback);

                // Buffered locations are discarded before the STOP event is posted.
                source.locations.clear();
                AppServices service = source.appServices;
                service.post(LocationEventType.STOP);
                return;
            }

            case 4: {
                SettingsFragment_ fragment = (SettingsFragment_) this.target;
                SettingsFragment_.runDeferred(fragment);
                return;
            }

            case 5: {
                TextInputLayout layout = (TextInputLayout) this.target;

                // Simulates a tap on the text field's end icon, then skips its pressed-state
                // drawable animation.
                View target = layout.findViewById(com.google.android.material.R.id.text_input_end_icon);
                target.performClick();
                target.jumpDrawablesToCurrentState();
                return;
            }

            case 6: {
                zaar apiManager = (zaar) this.target;
                apiManager.d.cancelAvailabilityErrorNotifications(apiManager.c);
                return;
            }

            case 7: {
                zabk client = (zabk) this.target;

                client.a();
                return;
            }

            case 8: {
                NonGmsServiceBrokerClient managerClient = (NonGmsServiceBrokerClient) this.target;

                managerClient.i = false;
                managerClient.h = null;
                managerClient.b();

                // The connection callback is told of a suspension with cause 1, after the fields
                // above are reset.
                managerClient.e.onConnectionSuspended(1);
                return;
            }

            case 9: {
                zacm runner = (zacm) this.target;

                ConnectionResult result = new ConnectionResult(4);
                runner.n.zaa(result);
                return;
            }

            case 10: {
                com.google.android.gms.common.api.internal.h handler = (com.google.android.gms.common.api.internal.h) this.target;
                Lock l = handler.t;
                // The lock is held for the call and released in finally, even when d throws.
                l.lock();
                try {
                    handler.d();
                    return;
                } finally {
                    l.unlock();
                }
            }

            case 11: {
                PendingWork task = (PendingWork) this.target;

                // The work runs only if it has not finished, and it is marked fired before
                // processing.
                if (!task.finished) {
                    task.fired = true;
                    task.process();
                }
                return;
            }

            case 12: {
                UnaryCallObserver task = (UnaryCallObserver) this.target;

                // onReady reaches the listener only while no value has been recorded.
                if (!task.hasValue) {
                    ((CallListener) task.target).onReady();
                }
                return;
            }

            case 13: {
                DeferredJob task = (DeferredJob) this.target;

                task.start();
                return;
            }
            case 14: {
                TaskCallbackAdapter info = (TaskCallbackAdapter) this.target;
                // Any Throwable from the disconnect callback is logged under the BillingClient tag
                // instead of escaping run.
                try {
                    ((BillingConnection)info.holder).stateListener.onCancel();
                } 
                catch (Throwable e) {
                    zzc.zzo("BillingClient", "Exception calling onBillingServiceDisconnected.", e);
                }
                return;
            }

            case 15: {
                ConnectionHolder runner = (ConnectionHolder) this.target;

                BillingConnection connection = runner.connection;
                // On this timeout path the connection state is set to 0 and the failure is logged
                // with the runner's code and the EXECUTE_ASYNC_TIMEOUT reason. The same TIMEOUT
                // result is then dispatched.
                connection.setState(0);

                zzjs reason = zzjs.EXECUTE_ASYNC_TIMEOUT;
                BillingResult result = BillingResults.TIMEOUT;
                connection.logFailure(
                                    runner.code,
                                    result,
                                    reason);

                runner.dispatch(result);
                return;
            }

            case 16: {
                ResolverOwner call = (ResolverOwner) this.target;

                TaskCallbackAdapter task = call.callback;
                // A scheduled callback is cancelled only if its payload has neither been cancelled
                // nor started. The future reference is dropped in every case.
                if (task != null) {
                    CancellableTask payload = (CancellableTask) task.payload;

                    if (!payload.cancelled && !payload.started) {
                        task.cancelScheduled();
                    }
                }

                call.future = null;
                return;
            }
            
            case 17: {
                DelayedListener listener = (DelayedListener) this.target;

                // onReady is skipped once a failure is recorded. A throw records a failure and
                // cancels the call, so later runs do nothing.
                if (listener.failure == null) {
                    try {
                        listener.delegate.onReady();
                    }
                    catch (Throwable t) {
                        listener.failure = ChannelContext.FAILED.withCause(t).withDescription("Failed to call onReady.");
                        listener.call.cancel("Failed to call onReady.", t);
                    }
                }
                return;
            }

            case 18: {
                ScaleHelper helper = (ScaleHelper) this.target;

                StreamEvents ping = (StreamEvents) helper.wrapped;
                ping.onStreamReady();
                return;
            }

            case 19: {
                CallbackTask task = (CallbackTask) this.target;

                Subchannel channel = (Subchannel) task.target;
                // Clears the pending shutdown task, then shuts the old transport down with
                // UNAVAILABLE and the address-change description and forgets it.
                channel.shutdownTask = null;
                ChannelContext failure = ChannelContext.UNAVAILABLE;
                failure = failure.withDescription("InternalSubchannel closed transport due to address change");

                channel.closingTransport.shutdown(failure);
                channel.closingTransport = null;
                return;
            }

            case 20: {
                ChannelImpl impl = (ChannelImpl) this.target;
                DelayedTransport state = impl.delayedTransport;

                // Returns at once when no helper is active.
                if (impl.activeHelper == null) {
                    return;
                }

                // Shuts the resolver down, reprocesses the delayed transport with null, logs the
                // change and moves the channel to IDLE.
                impl.shutdownResolver(true);

                state.reprocess(null);

                impl.channelLogger.log(2, "Entering IDLE state");

                impl.stateManager.moveTo(ConnectivityState.IDLE);

                // leave idle again at once if anything is still in use
                Object[] inUse = new Object[]{impl.pendingCallsKey, state};
                // i starts at 0 from the top of run. The first in-use match calls exitIdle and
                // ends the scan.
                InUseTracker tracker = impl.inUseState;
                for (; i < 2; i++) {
                    if (tracker.inUseObjects.contains(inUse[i])) {
                        impl.exitIdle();
                        return;
                    }
                }
                return;
            }

            case 21: {
                ChannelImpl channel = ((ChannelCallback) this.target).channel;

                // checkThread is called before the idle timer is touched; the timer is cancelled
                // only while it is marked active.
                channel.syncContext.checkThread();

                if (channel.idleTimerActive) {
                    channel.idleTimer.cancel();
                }

                return;
            }
            case 22: {
                ChannelEventHandler task = (ChannelEventHandler) this.target;
                task.receiver.handleUpdate();
                return;
            }

            case 23: {
                Subchannel pool = ((SubchannelWrapper) this.target).subchannel;
                ChannelContext failure = ChannelImpl.subchannelShutdownStatus;

                // The shutdown action is enqueued on the subchannel's sync context and then
                // drained right away.
                ShutdownAction shutdown = new ShutdownAction(pool, failure, 0);

                SyncContext runner = pool.sync;

                runner.enqueue(shutdown);
                runner.drain();
                
                return;
            }

            case 24: {
                QueuedTask task = (QueuedTask) this.target;

                task.execute();
                return;
            }

            case 25: {
                CounterOwner owner = (CounterOwner) ((TaskCallbackAdapter) this.target).holder;
                // Marked closed before onClosed, so a later kind 26 run on the same owner skips
                // onStreamReady.
                owner.listenerClosed = true;

                // The saved status, progress and trailers are replayed to the master listener.
                CloseArgs task = owner.savedClose;
                owner.masterListener.onClosed(task.status,
                                    task.progress,
                                    task.trailers);
                return;
            }
            case 26: {
                CounterOwner owner = (CounterOwner) this.target;
                if (owner.listenerClosed) {
                    return;
                }
                owner.masterListener.onStreamReady();
                return;
            }

            case 27: {
                DelegatingSource source = (DelegatingSource) this.target;
                source.refresh();
                return;
            }

            case 28: {
                SocketWriter task = (SocketWriter) this.target;
                Buffer buffer = task.buffer;
                TransportErrorHandler logger = task.errorHandler;
                try {
                    // Pending bytes are flushed only when a sink exists and the buffer is not
                    // empty.
                    if (task.sink != null && buffer.size() > 0)
                        task.sink.write(buffer, buffer.size());
                } 
                catch (IOException e) {
                    logger.onException(e);
                }

                // Buffer, sink and socket are closed in that order, each in its own try, so one
                // IOException does not stop the later closes. Every exception goes to the error
                // handler.
                buffer.close();
                try {
                    Sink sink = task.sink;
                    if (sink != null) sink.close();
                } 
                catch (IOException e) {
                    logger.onException(e);
                }
                try {
                    Socket socket = task.socket;
                    if (socket != null) socket.close(); 
                }
                catch (IOException e) {
                    logger.onException(e);
                }
                return;
            }

            default: {
                BackoffState backoff = (BackoffState) this.target;
                AtomicLong value = ((BackoffCounter) backoff.owner).value;
                // Example: a value of 1000 becomes 2000. A value above Long.MAX_VALUE / 2 turns
                // negative when doubled, so max keeps the old value.
                long oldValue = backoff.currentValue;
                // doubles the value, keeping it when doubling overflows
                long newValue = Math.max(oldValue + oldValue, oldValue);

                // The counter changes only if it still holds the value this state saw, so
                // concurrent doublings apply once. The warning is logged only on success.
                if (value.compareAndSet(oldValue, newValue)) {
                    Object[] pair = new Object[]{"keepalive time nanos", newValue};
                    BackoffCounter.logger.logp(
                        Level.WARNING, "io.grpc.internal.AtomicBackoff$State", "backoff",
                            "Increased {0} to {1}", pair);
                }
            }
        }
    }
}
