/*
 * Holds one shared static HashMap, created empty when the class loads; the class is abstract, so
 * its state is reached only through that static field.
 */
package unnamed;

import android.os.Process;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

public abstract class AnalyticsConstants {
    public static final HashMap entries;

    static {
        new HashSet<>(Arrays.asList(new String[]{"app_update", "review"}));
        new HashSet<>(Arrays.asList(new String[]{"native", "unity"}));
        entries = new HashMap<>();
        StringBuilderHelper.join("UID: [", Process.myUid(), "]  PID: [", Process.myPid(), "] ")
                .concat("PlayCoreVersion");
    }
}
