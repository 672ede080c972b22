/*
 * Extension schema with nothing in it: zzc returns the immutable empty set, zza ignores both
 * arguments, and zzb reports zero.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzaaa;
import com.google.android.gms.internal.measurement.zzzq;

import java.util.Collections;
import java.util.Set;

public final class EmptyExtensionSchema extends zzaaa
{
    @Override
    public final Set zzc()
    {
        return Collections.EMPTY_SET;
    }

    @Override
    public final void zza( zzzq options, Object out )
    {
    }

    @Override
    public final int zzb()
    {
        return 0;
    }
}
