/*
 * Logger that pairs a sink with a logging Level and passes the level and false to its superclass;
 * zzc hands back the sink and zzd returns the logger itself.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzxi;
import com.google.android.gms.internal.measurement.zzxo;
import com.google.android.gms.internal.measurement.zzxp;
import com.google.android.gms.internal.measurement.zzxs;
import com.google.android.gms.internal.measurement.zzyi;

import java.util.logging.Level;

public final class LevelLogger extends zzxo implements zzxp
{
    public final zzxs sink;

    public LevelLogger( zzxs sink, Level logLevel )
    {
        super( logLevel, false );
        this.sink = sink;
    }

    @Override
    public final zzxi zzc()
    {
        return sink;
    }

    @Override
    public final zzyi zzd()
    {
        return this;
    }
}
