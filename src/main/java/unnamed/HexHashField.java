/*
 * Field writer that emits a value's hashCode() through zzabi.zzc in HEX form, tagged with this
 * field's zzd() result; construction passes type and number to zzabh.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzabh;
import com.google.android.gms.internal.measurement.zzabi;
import com.google.android.gms.internal.measurement.zzyz;
import com.google.android.gms.internal.measurement.zzza;

public final class HexHashField extends zzabh {
    @Override
    public final void zzb(zzabi out, Object value) {
        int hash = value.hashCode();
        out.zzc(hash, zzyz.HEX, this.zzd());
    }

    public HexHashField(zzza type, int numeric) {
        super(type, numeric);
    }
}
