package unnamed;

import com.google.android.gms.internal.measurement.zzyc;

/**
 * Frame information whose accessors return fixed values: "<unknown class>", "<unknown method>",
 * zero, and null.
 */
public final class UnknownFrameInfo extends zzyc {

  @Override public final String zza() {
    return "<unknown class>";
  }

  @Override public final String zzb() {
    return "<unknown method>";
  }

  @Override public final int zzc() {
    return 0;
  }

  @Override public final String zzd() {
    return null;
  }
}
