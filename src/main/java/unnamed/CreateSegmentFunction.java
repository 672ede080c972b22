/*
 * Function object of arity 2, shared as the CREATE_SEGMENT singleton; invoke builds a
 * ChannelSegment from a long id and an existing segment.
 */
package unnamed;

import java.util.Objects;

public final class CreateSegmentFunction extends sz implements hz {
    public static final CreateSegmentFunction CREATE_SEGMENT = new CreateSegmentFunction(2, rb.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);

    public CreateSegmentFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Number and the second a ChannelSegment, or the casts throw
        // ClassCastException.
        long longValue = ((Number) obj).longValue();
        ChannelSegment channelSegment = (ChannelSegment) obj2;
        ChannelSegment channelSegment2 = rb.a;
        // The existing segment's g must be non-null, or requireNonNull throws
        // NullPointerException.
        return new ChannelSegment(longValue, channelSegment, Objects.requireNonNull(channelSegment.g), 0);
    }
}
