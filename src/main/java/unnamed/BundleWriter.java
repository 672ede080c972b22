/*
 * Callback contract for writing data into an Android Bundle, given a string argument.
 */
package unnamed;

import android.os.Bundle;

public interface BundleWriter {
    void writeToBundle(Bundle bundle, String str);
}
