/*
 * Trace span named "<skip trace>" whose context is the shared empty span state. The single
 * instance gets a random UUID when the class loads.
 */
package unnamed;

import java.util.UUID;

public final class SkipTraceSpan extends TraceSpan {
   public static final SkipTraceSpan SKIP_TRACE_INSTANCE = new SkipTraceSpan(UUID.randomUUID());
   public final SpanState spanContext;

   public SkipTraceSpan(UUID uuid) {
      // The id is the UUID's low 64 bits shifted right once, which makes the value non-negative,
      // written in base 36.
      super("<skip trace>", uuid, "tk-trace-id: " + Long.toString(uuid.getLeastSignificantBits() >>> 1, 36), TraceClock.now());
      SpanState emptyState = SpanStates.EMPTY;
      // Construction throws unless the empty state reports enabled.
      Preconditions2.checkState(emptyState.enabled);
      this.spanContext = emptyState;
   }

   @Override
   public final SpanState getSpanContext() {
      SpanState emptyState = SpanStates.EMPTY;
      SpanState state = this.spanContext;
      return state == emptyState ? emptyState : state;
   }
}
