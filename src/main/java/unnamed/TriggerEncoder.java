/*
 * Casts the source event to i6 and writes its int a under the trigger descriptor through vh0.e;
 * any other event type fails the cast.
 */
package unnamed;

import java.io.IOException;

public final class TriggerEncoder implements uh0 {
  public static final TriggerEncoder INSTANCE = new TriggerEncoder();

  public static final tu TRIGGER_DESCRIPTOR = tu.a("trigger");

  @Override
  public final void a(Object source, Object target) throws IOException {
    gk event = (gk) source;
    vh0 value = (vh0) target;
    int trigger = ((i6) event).a;

    value.e(TRIGGER_DESCRIPTOR, trigger);
  }
}
