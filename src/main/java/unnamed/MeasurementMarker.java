/*
 * Declares the type as a zzqj and adds no members of its own.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzqj;

public final class MeasurementMarker implements zzqj {
}
