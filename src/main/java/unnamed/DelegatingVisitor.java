/*
 * Routes each field callback to a handler chosen by the field. A single value goes to that field's
 * handler or else to the shared default handler. A run of values goes to a repeated handler, to
 * the fallback, or is split into single values. The handler maps are copied into new HashMaps at
 * construction, so later changes to the builder's maps do not reach this visitor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzyl;
import com.google.android.gms.internal.measurement.zzzm;
import com.google.android.gms.internal.measurement.zzzo;
import com.google.android.gms.internal.measurement.zzzp;
import com.google.android.gms.internal.measurement.zzzq;
import com.google.android.gms.internal.measurement.zzzt;

import java.util.HashMap;
import java.util.Iterator;

public final class DelegatingVisitor extends zzzq {
  public final HashMap<zzyl, zzzp> handlersByField;
  public final HashMap<zzyl, zzzo> repeatedHandlers;
  public final zzzo fallbackHandler;
  public final DefaultVisitor defaultHandler;

  public DelegatingVisitor(zzzm builder) {
    this.handlersByField = new HashMap<zzyl, zzzp>();
    this.repeatedHandlers = new HashMap<zzyl, zzzo>();

    this.handlersByField.putAll(builder.a);
    this.repeatedHandlers.putAll(builder.b);

    // The default handler is read from a static field, so every visitor shares the same instance.
    this.defaultHandler = zzzt.a;
    this.fallbackHandler = builder.c;
  }

  @Override
  public final void zza(zzyl field, Object value, Object context) {
    zzzp handler = handlersByField.get(field);
    if (handler != null) {
      handler.zza(field, value, context);
    } else {
      defaultHandler.zza(field, value, context);
    }
  }

  @Override
  public final void zzb(zzyl field, Iterator values, Object context) {
    zzzo handler = repeatedHandlers.get(field);
    if (handler != null) {
      handler.zza(field, values, context);
    } else {
      // The fallback is used only for fields with no single-value handler. A field that has one
      // gets its values one at a time, so that handler sees each element.
      if (fallbackHandler != null && !handlersByField.containsKey(field)) {
        fallbackHandler.zza(field, values, context);
      } else {
        while (values.hasNext()) {
          // Each element goes back through zza, which picks the field's own handler or the
          // default.
          zza(field, values.next(), context);
        }
      }
    }
  }
}
