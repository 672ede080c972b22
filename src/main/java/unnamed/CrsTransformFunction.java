/*
 * A Function that casts its input to String and passes it, along with the stored name, to a static
 * CRSCache method. Mode 0 calls e, and any other mode calls d.
 */
package unnamed;

import java.util.function.Function;

import org.locationtech.proj4j.util.CRSCache;

public final class CrsTransformFunction implements Function {

    public final int mode;

    public final String name;

    public CrsTransformFunction(String name, int mode) {
        this.mode = mode;
        this.name = name;
    }

    @Override // java.util.function.Function
    public final Object apply(Object input) {
        // Any input that is not a String fails here with ClassCastException.
        String code = (String) input;
        switch (this.mode) {
            case 0:
                return CRSCache.e(this.name, code);
            default:
                return CRSCache.d(this.name, code);
        }
    }
}
