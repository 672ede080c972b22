/*
 * Adapts a ChannelHandle to BaseDescriptor: resolve builds a ChannelCall from the handle's channel
 * implementation and the call options, and getKey exposes the handle's key.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ChannelTransportAdapter extends BaseDescriptor {
    public final ChannelHandle channel;

    public ChannelTransportAdapter(ChannelHandle channel) {
        this.channel = channel;
    }

    @Override // unnamed.BaseDescriptor
    public final CallResult resolve(ConfigHolder holder, ResolveOptions options) {
        Object obj = ChannelCall.EMPTY;
        ChannelImpl channel = this.channel.impl;
        Executor executor = options.executor;
        // Options without their own executor fall back to the channel's default executor.
        if (executor == null) {
            executor = channel.defaultExecutor;
        }
        // A closed channel passes a null scheduled executor instead of its transport's one.
        ChannelCall channelCall = new ChannelCall(holder, executor, options, channel.pool, channel.closed ? null : channel.context.transport.scheduledExecutor, channel.converter);
        Limit limit = channel.limit;
        channelCall.limit = limit;
        return channelCall;
    }

    @Override // unnamed.BaseDescriptor
    public final String getKey() {
        return this.channel.key;
    }
}
