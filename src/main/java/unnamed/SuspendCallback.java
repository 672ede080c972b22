/*
 * A callback with two parts: resume takes a Continuation and a value, and transform maps one value
 * to another.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface SuspendCallback {
    Object resume(Continuation context, Object value);

    Object transform(Object value);
}
