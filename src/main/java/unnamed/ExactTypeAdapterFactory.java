/*
 * Gson factory that hands out one fixed TypeAdapter for exactly two classes. It returns null for
 * every other type, so Gson falls through to its next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class ExactTypeAdapterFactory implements TypeAdapterFactory {
    public final Class boxed;
    public final TypeAdapter typeAdapter;
    public final Class unboxed;

    public ExactTypeAdapterFactory(Class cls, Class cls2, TypeAdapter typeAdapter) {
        this.boxed = cls;
        this.unboxed = cls2;
        this.typeAdapter = typeAdapter;
    }

    @Override // unnamed.TypeAdapterFactory
    public final TypeAdapter create(Gson jsonCodec, TypeToken typeToken) {
        Class cls = typeToken.getRawType();
        // Uses reference equality on the raw type, so a subclass gets null. A request for either
        // class returns the same adapter instance.
        if (cls == this.boxed || cls == this.unboxed) {
            return this.typeAdapter;
        }
        return null;
    }

    @Override
    public final String toString() {
        return "Factory[type=" + this.unboxed.getName() + "+" + this.boxed.getName() + ",adapter=" + this.typeAdapter + "]";
    }
}
