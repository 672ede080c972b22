/*
 * Holds a MeasurementKey paired with a zzzd value; both fields are final and set only in the
 * constructor.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzzd;

public final class MeasurementPair {
    public final MeasurementKey first;
    public final zzzd second;

    public MeasurementPair(MeasurementKey key, zzzd value) {
        this.first = key;
        this.second = value;
    }
}
