/*
 * Builds the coroutine Main dispatcher once, when the class initializes. It reads the
 * fast-service-loader system property, gathers dispatcher factory candidates from a fixed list
 * holding one r1, and, if a candidate is found, wraps the main Looper in a g10 stored in a. If
 * there is no factory or no main looper, static initialization ends with an exception, and the
 * class then cannot be used.
 */
package unnamed;

import android.os.Looper;

import java.util.Arrays;
import java.util.Iterator;
import java.util.ServiceConfigurationError;

public abstract class MainDispatcherLoader {
    public static final g10 a;

    static {
        Object selectedFactory;
        int i = mx0.a;
        String str = null;
        // A security manager may forbid reading system properties. In that case the exception is
        // ignored and str stays null.
        try {
            str = System.getProperty("kotlinx.coroutines.fast.service.loader");
        } catch (SecurityException ignored) {
        }
        boolean found = false;
        if (str != null) {
            Boolean.parseBoolean(str);
        }
        Iterator it;
        try {
            it = Arrays.asList(new r1[]{new r1()}).iterator();
        } catch (Throwable e) {
            throw new ServiceConfigurationError(e.getMessage(), e);
        }
        it.getClass();
        cg sequence = new cg(2, it);
        Iterator candidates = mq0.A(new ei(sequence)).iterator();
        if (!candidates.hasNext()) {
            selectedFactory = null;
        } else {
            Object next = candidates.next();
            if (!candidates.hasNext()) {
                selectedFactory = next;
            } else {
                // With more than one candidate, the first is kept and the rest are only walked to
                // the end.
                r1 firstFactory = (r1) next;
                firstFactory.getClass();
                selectedFactory = firstFactory;
                do {
                    next = candidates.next();
                    r1 candidate = (r1) next;
                    candidate.getClass();
                } while (candidates.hasNext());
            }
        }
        if (((r1) selectedFactory) != null) {
            found = true;
        }
        if (found) {
            Looper mainLooper = Looper.getMainLooper();
            if (mainLooper != null) {
                a = new g10(h10.a(mainLooper), false);
            } else {
                uo0.h("The main looper is not available");
                throw null;
            }
        } else {
            uo0.h("Module with the Main dispatcher is missing. Add dependency providing the Main dispatcher, e.g. 'kotlinx-coroutines-android' and ensure it has the same version as 'kotlinx-coroutines-core'");
            throw null;
        }
    }
}
