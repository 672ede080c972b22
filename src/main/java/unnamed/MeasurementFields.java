/*
 * Holds one static value, built once at class load by the measurement library with STRING for both
 * of its type arguments.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaev;
import com.google.android.gms.internal.measurement.zzagm;

public abstract class MeasurementFields {
    public static final zzaev stringField;

    static {
        zzagm stringType = zzagm.STRING;
        stringField = zzaev.zza(stringType, "", stringType, "");
    }
}
