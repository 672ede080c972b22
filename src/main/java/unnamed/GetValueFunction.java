/*
 * Evaluator function registered under the name "getValue". It evaluates its two arguments, looks
 * up the first one's string form through the resolver, and returns the found string wrapped in
 * zzas, or otherwise the evaluated second argument.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzn;
import com.google.android.gms.internal.measurement.zzo;

import java.util.List;

public final class GetValueFunction extends zzai {
    public final zzo resolver;

    public GetValueFunction(zzn evaluationContext, zzo resolver) {
        super("getValue");
        this.resolver = resolver;
    }

    @Override
    public final zzao zza(zzg evaluator, List args) {
        zzh.zza("getValue", 2, args);
        zzao keyObj = evaluator.zza((zzao)args.get(0));
        zzao defaultObj = evaluator.zza((zzao)args.get(1));
        String key = keyObj.zzc();
        String value = resolver.zza(key);
        // For example, getValue("k", "d") gives "d" when the resolver returns null for "k".
        return value != null ? new zzas(value) : defaultObj;
    }
}
