package unnamed;

import androidx.datastore.core.CorruptionException;

import kotlin.jvm.functions.Function1;

/** Kind 1: what a corrupt data store file is replaced with, the serializer's default value. */
public final class CorruptionFallback implements Function1<CorruptionException, Object> {
    public final int kind;
    public final StoreSerializer serializer;

    public CorruptionFallback(int kind, StoreSerializer serializer) {
        this.kind = kind;
        this.serializer = serializer;
    }

    @Override
    public Object invoke(CorruptionException e) {
        return serializer.getDefaultValue();
    }
}
