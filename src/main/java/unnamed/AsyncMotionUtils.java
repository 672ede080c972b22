/*
 * Static helpers for unrelated jobs: awaiting a Play services Task from continuation-based code,
 * turning an Executor into a coroutine dispatcher, resolving motion easing theme attributes into
 * TimeInterpolators, and measuring or filtering data such as UTF-8 lengths and coordinate steps.
 * resolveMotionEasing uses isFunctionCall to pick a format and parseControlPoint for each bezier
 * value. utf8Length hands any char at or above 0x800 to encodedLengthGeneral. The static fields
 * hold a shared config, reporter and executor holder that the methods here do not read.
 */
package unnamed;

import android.animation.TimeInterpolator;
import android.content.Context;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.animation.AnimationUtils;
import android.view.animation.PathInterpolator;

import androidx.core.graphics.PathParser;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;

import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public abstract class AsyncMotionUtils {
    public static volatile ConfigHolder cachedConfig;
    public static MapDataManager reporter;
    public static final MapDataManager DEFAULT_REPORTER = new MapDataManager(18, null, null, null);
    public static final ExecutorHolder defaultPool = new ExecutorHolder(12);

    /**
     * A completed task is answered at once: a stored exception is rethrown first, then
     * cancellation becomes a CancellationException, else the result is returned. An incomplete
     * task gets a completion listener on the DIRECT executor that feeds the holder wrapping the
     * intercepted continuation, and the holder's getResult value is returned.
     */
    public static final Object awaitTask(Task task, CancellationTokenSource cancellationToken, Continuation2 continuation) {
        try {
            if (task.isComplete()) {
                Exception exception = task.getException();

                if (exception != null) {
                    throw exception;
                }

                if (task.isCanceled()) {
                    throw new CancellationException("Task " + task + " was cancelled normally.");
                }

                return task.getResult();
            } else {
                ContinuationHolder continuationHolder = new ContinuationHolder(1, CoroutineUtils.intercepted(continuation));
                continuationHolder.initialize();

                ActivityScope activityScope = new ActivityScope(28, continuationHolder);
                task.addOnCompleteListener(MainExecutors.DIRECT, activityScope);

                // Configure cancellation if token provided
                if (cancellationToken != null) {
                    CancelHandler cancelHandler = new CancelHandler(1, cancellationToken);
                    continuationHolder.setCancelHandler(cancelHandler);
                }

                return continuationHolder.getResult();
            }
        } catch (Throwable thrown) {
            // Any Throwable, including checked ones from getException, is rethrown unchanged
            // through sneakyThrow instead of being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static void resetCallback(CoroutineJob job) {
        job.cancelWith(null);
    }

    public static final CoroutineDispatcher toCoroutineDispatcher(Executor executor) {
        DispatcherExecutor dispatcherExecutor;
        // An executor that is already a DispatcherExecutor yields its own dispatcher, avoiding a
        // second wrapper; any other executor is wrapped in a new ExecutorDispatcher.
        if (executor instanceof DispatcherExecutor) {
            dispatcherExecutor = (DispatcherExecutor) executor;
        } else {
            dispatcherExecutor = null;
        }

        if (dispatcherExecutor != null) {
            return dispatcherExecutor.dispatcher;
        }

        return new ExecutorDispatcher(executor);
    }

    public static void checkIteratorEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ListUtils.unexpectedElement(iterator);
        }
    }

    public static float parseControlPoint(String[] values, int index) {
        // NumberFormatException from parseFloat propagates. The range check is inclusive, so "0"
        // and "1" pass while "1.2" throws; "NaN" also throws because both comparisons are false
        // for NaN.
        float value = Float.parseFloat(values[index]);
        if (value >= 0.0F && value <= 1.0F) {
            return value;
        } else {
            StringBuilder message = new StringBuilder("Motion easing control point value must be between 0 and 1; instead got: ");
            message.append(value);
            throw new IllegalArgumentException(message.toString());
        }
    }

    public static final MotionSpec toSafeMotionSpec(MotionSpec spec) {
        MotionSpec result;
        if (spec.getConfig().isSafe()) {
            result = spec;
        } else {
            result = new WrappedMotionSpec(spec);
        }

        return result;
    }

    public static boolean isFunctionCall(String value, String functionName) {
        // Needs the name plus an opening parenthesis at the start and a closing one at the end, so
        // "path(M0,0)" matches "path" but a bare "path" does not.
        return value.startsWith(functionName.concat("(")) && value.endsWith(")");
    }

    public static Coordinate[] removeInvalidSteps(Coordinate[] coordinates) {
        // The scan starts at index 1 and stops at the first invalid element or element equal to
        // its predecessor; if none is found the same array is returned, so an empty array, a
        // one-element array or one whose only invalid element is at index 0 passes through
        // unchanged.
        int i = 1;
        while (true) {
            if (i >= coordinates.length)
                break;
            if (!coordinates[i].isValid() || coordinates[i - 1].equals(coordinates[i])) {
                // The rebuild keeps every valid element in order, including index 0, and drops
                // only invalid ones.
                CoordinateList filtered = new CoordinateList();
                for (int j = 0; j < coordinates.length; j++) {
                    if (coordinates[j].isValid()) {
                        filtered.add(coordinates[j]);
                    }
                }
                return (Coordinate[]) filtered.toArray(CoordinateList.EMPTY_ARRAY);
            } else {
                i++;
            }
        }

        return coordinates;
    }
    public static TimeInterpolator resolveMotionEasing(Context context, int attrEasing, TimeInterpolator defaultInterpolator) {
        TypedValue typedValue = new TypedValue();
        if (!context.getTheme().resolveAttribute(attrEasing, typedValue, true)) return defaultInterpolator;
        // A non-string value warns and yields null, while an unresolved attribute yields the
        // default.
        if (typedValue.type != TypedValue.TYPE_STRING) {
            AppLog.warn("Motion easing theme attribute must be an @interpolator resource for ?attr/motionEasing*Interpolator attributes or a string for ?attr/motionEasing* attributes.");
            return null;
        }
        String v = String.valueOf(typedValue.string);
        boolean isCubicBezier = isFunctionCall(v, "cubic-bezier");
        boolean isPath = isFunctionCall(v, "path");
        if (!isCubicBezier && !isPath) {
            // A string in neither function format is treated as a reference to an interpolator
            // resource and loaded by its resource id.
            return AnimationUtils.loadInterpolator(context, typedValue.resourceId);
        }
        if (isCubicBezier) {
            // Offset 13 skips "cubic-bezier(" and the trailing ")" is dropped, so
            // "cubic-bezier(0.4,0,0.2,1)" splits into four values; any other count throws.
            String[] cubic = v.substring(13, v.length() - 1).split(",");
            if (cubic.length != 4)
                throw new IllegalArgumentException("Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: " + cubic.length);
            float x1 = parseControlPoint(cubic, 0);
            float y1 = parseControlPoint(cubic, 1);
            float x2 = parseControlPoint(cubic, 2);
            float y2 = parseControlPoint(cubic, 3);
            return new PathInterpolator(x1, y1, x2, y2);
        }
        if (isPath) {
            // Offset 5 skips "path(" and the closing ")" is dropped, leaving SVG path data. Only
            // exceptions from PathParser.e are caught and logged with a null result; a failure in
            // PathParser.c propagates.
            String pathData = v.substring(5, v.length() - 1);
            Path path = new Path();
            PathParser.PathDataNode[] nodes = PathParser.c(pathData);
            try {
                PathParser.e(nodes, path);
            } catch (RuntimeException e) {
                ErrorLogger.logError("Error in parsing ".concat(pathData), e);
                return null;
            }
            return new PathInterpolator(path);
        }
        AppLog.warn("Invalid motion easing type: ".concat(v));
        return null;
    }
    /**
     * Returns the number of bytes {@code sequence} takes when encoded in UTF-8.
     * If it holds an unpaired surrogate, the length of
     * {@code getBytes(UTF_8)} is returned instead.
     */
    public static int utf8Length(String sequence) {
        int utf16Length = sequence.length();
        // Starts from one byte per UTF-16 char, so each later addition counts only the extra bytes
        // a char needs.
        int utf8Length = utf16Length;
        int i = 0;

        // This loop optimizes for pure ASCII.
        while (i < utf16Length && sequence.charAt(i) < 0x80) {
            i++;
        }

        // This loop optimizes for chars less than 0x800.
        for (; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                // (0x7f - c) >>> 31 is 1 when c is above 0x7f and 0 otherwise; for c = 0xE9 the
                // difference is negative, adding 1 for a two-byte encoding.
                utf8Length += ((0x7f - c) >>> 31);  // branch free!
            } else {
                try {
                    utf8Length += encodedLengthGeneral(sequence, i);
                } catch (Utf8Exception e) {
                    return sequence.getBytes(StandardCharsets.UTF_8).length;
                }
                break;
            }
        }

        // A total past Integer.MAX_VALUE wraps below the UTF-16 length; the message adds 2^32 to
        // report the true count.
        if (utf8Length < utf16Length) {
            throw new IllegalArgumentException(
                    "UTF-8 length does not fit in int: " + (utf8Length + (1L << 32)));
        }
        return utf8Length;
    }

    private static int encodedLengthGeneral(String sequence, int start) {
        int utf16Length = sequence.length();
        int utf8Length = 0;
        for (int i = start; i < utf16Length; i++) {
            char c = sequence.charAt(i);
            if (c < 0x800) {
                utf8Length += (0x7f - c) >>> 31;  // branch free!
            } else {
                // Adds 2 on top of the byte already counted in the starting length, giving 3 bytes
                // for such a char.
                utf8Length += 2;
                if (0xd800 <= c && c <= 0xdfff) {
                    // Check that we have a well-formed surrogate pair.
                    int cp = Character.codePointAt(sequence, i);
                    if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                        throw new Utf8Exception("Unpaired surrogate at index " + i + " of " + utf16Length);
                    }
                    // Skips the low surrogate: the pair was counted as 2 base bytes plus 2 here,
                    // so U+1F600 totals 4.
                    i++;
                }
            }
        }
        return utf8Length;
    }

    public static boolean isNotContinuationByte(byte b) {
        // As signed bytes, (byte) 0xBF is -65 and continuation bytes 0x80 to 0xBF are -128 to -65,
        // so any larger value, ASCII or a lead byte from 0xC0, returns true.
        return b > (byte) 0xBF;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to a type parameter is erased, so any Throwable is thrown without a throws
        // clause; the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
