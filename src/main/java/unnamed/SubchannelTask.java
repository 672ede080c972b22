/*
 * Runs one of two transport events on a managed subchannel, chosen by kind. Kind 0 handles a
 * transport becoming ready, and any other value handles a transport terminating.
 */
package unnamed;

public final class SubchannelTask implements Runnable
{
    public final int kind;
    public final TransportEventListener holder;

    public SubchannelTask(TransportEventListener holder, int i)
    {
        this.kind = i;
        this.holder = holder;
    }

    @Override
    public final void run()
    {
        switch (this.kind) {
            case 0: {
                TransportEventListener holder = this.holder;
                ManagedSubchannel channel = (ManagedSubchannel)holder.subchannel;
                // The reconnect task is cleared first, whichever path follows.
                channel.reconnectTask = null;
                // If the subchannel has a shutdown reason, the new transport is shut down with it,
                // and no transport may be active.
                if (channel.shutdownReason != null) {
                    Guards.checkState("Unexpected non-null activeTransport", channel.activeTransport == null);
                    CallStatus transport =  channel.shutdownReason;
                    ((ConnectionTransport) holder.transport).shutdown(transport);
                } 
                else {
                    ConnectionTransport newTransport = (ConnectionTransport)holder.transport;
                    // A transport is promoted only while it is still the pending one; a stale
                    // transport is left alone.
                    if (channel.pendingTransport == newTransport) {
                        channel.activeTransport = newTransport;
                        channel.pendingTransport = null;
                        channel.addressGroups.currentAttributes();
                        channel.enterState(ChannelState.READY);
                        String address = TransportEventListener.addressLabel(channel.addressGroups.currentAttributes());
                        AttributeMap attributes = channel.addressGroups.currentAttributes();
                        AttributeKey key = ResolverAttributes.agentKey;
                        String agent = (String) attributes.entries.get(key);
                        // A missing agent attribute becomes an empty string, so no metric label is
                        // null.
                        if (agent == null) {
                            agent = "";
                        }
                        Object[] values = new Object[3];
                        AttributeMap other = channel.addressGroups.currentAttributes();
                        AttributeKey key2 = Guards.levelKey;
                        values[0] = TransportEventListener.levelLabel((TransportLevel) other.entries.get(key2));
                        values[1] = address;
                        values[2] = agent;

                        String serviceName = channel.targetName;
                        MetricsSink listeners = channel.metrics.recorder;
                        // Records the ready metric with the target name plus address and agent
                        // labels. It then adds 1 to the connection counter with level, address and
                        // agent labels.
                        listeners.record(MetricInstruments.readyCounter, ImmutableLists.ofOne(serviceName), ImmutableLists.ofTwo(address, agent));
                        CounterInstrument execArgs = MetricInstruments.connectionCounter;
                        ImmutableSeq name = ImmutableLists.ofOne(serviceName);

                        ArrayChecks.requireNonNullElements(3, values);

                        listeners.addCount(execArgs, 1L, name, ImmutableLists.fromArray(3, values));  
                    }
                }
                return;
            }
            default: {
                TransportEventListener holder = this.holder;
                ManagedSubchannel channel = (ManagedSubchannel)holder.subchannel;
                // Drops the terminated transport. Once the subchannel is SHUTDOWN with no
                // transports left, a kind 2 SubchannelAction is queued and the queue drained.
                channel.transports.remove((ConnectionTransport)holder.transport);
                if (channel.stateInfo.state == ChannelState.SHUTDOWN && channel.transports.isEmpty()) {
                    SubchannelAction task = new SubchannelAction(channel, 2);
                    TaskQueue queue = channel.taskQueue;
                    queue.enqueue(task);
                    queue.drain();
                }
            }
        }
    }
}
