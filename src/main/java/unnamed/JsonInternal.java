/*
 * Static helpers for the JSON reader and writer and for coroutine code. They build format errors
 * around a shortened excerpt of the input, wrap and rethrow failures, run a coroutine block and
 * complete its job, and read files fully. The rest are small factory and check routines. The error
 * builders pass the input through shortenInput so that messages stay short.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.regex.MatchResult;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.TypeIntrinsics;

public abstract class JsonInternal {
    public static final NamedSymbol NULL_SYMBOL = new NamedSymbol("NULL", 3);
    public static final NamedSymbol UNINITIALIZED_SYMBOL = new NamedSymbol("UNINITIALIZED", 3);
    public static final SharedState SHARED_STATE = new SharedState();

    /**
     * The message is the given text followed by the excerpt. For a known offset such as 42 it is
     * prefixed with 'Unexpected JSON token at offset 42: ', and a negative offset leaves the
     * prefix off.
     */
    public static final JsonFormatException unexpectedTokenError(int i, String str, CharSequence charSequence) {
        charSequence.getClass();
        StringBuilder sb = new StringBuilder(str);
        sb.append("\nJSON input: ");
        sb.append((Object) shortenInput(charSequence, i));
        String message = sb.toString();
        if (i >= 0) {
            message = "Unexpected JSON token at offset " + i + ": " + message;
        }
        return new JsonFormatException(message);
    }

    // Cuts long input down to the part around the given offset, or to its tail when the offset is -1
    public static final CharSequence shortenInput(CharSequence charSequence, int i) {
        charSequence.getClass();
        int length = charSequence.length();
        if (length < 200) {
            return charSequence;
        }
        if (i != -1) {
            // For length 500 and offset 100, start is 70 and end is 130, so the result is '.....'
            // plus characters 70 to 129 plus '.....'. Offset 10 gives start -20, so there are no
            // leading dots and the excerpt begins at 0.
            int start = i - 30;
            int end = i + 30;
            String suffix = "";
            String prefix = start > 0 ? "....." : suffix;
            if (end < length) {
                suffix = "....." + "";
            }
            int from = 0;
            if (start >= 0) {
                from = start;
            }
            if (end > length) {
                end = length;
            }
            StringBuilder sb = new StringBuilder();
            sb.append(prefix);
            sb.append(charSequence.subSequence(from, end).toString());
            sb.append(suffix);
            return sb.toString();
        }
        // With offset -1 only the last 60 characters are kept, behind a '.....' marker.
        int tailStart = length - 60;
        if (tailStart <= 0) {
            return charSequence;
        }
        return "....." + charSequence.subSequence(tailStart, length).toString();
    }

    public static final FailureResult failure(Throwable th) {
        th.getClass();
        return new FailureResult(th);
    }

    public static final byte[] readAllBytes(FileInputStream fileInputStream) throws IOException {
        // The buffer starts at the larger of 8192 bytes and the stream's available estimate.
        // Reading stops only when read returns -1, so the stream is consumed to its end, and the
        // caller still closes it.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(Math.max(8192, fileInputStream.available()));
        byte[] bArr = new byte[8192];
        for (int read = fileInputStream.read(bArr); read >= 0; read = fileInputStream.read(bArr)) {
            byteArrayOutputStream.write(bArr, 0, read);
        }
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        byteArray.getClass();
        return byteArray;
    }

    /**
     * Runs block with receiver and coroutine as its continuation, and a thrown exception becomes a
     * FailedState that is completed like a normal result. If the block suspended, or completion
     * reports PENDING, the suspension marker is returned. A failed final state rethrows its cause;
     * otherwise the unwrapped final state is returned.
     */
    public static Object invoke(ScopedJob coroutine, ScopedJob receiver, Function2 block) {
        try {
            Object result;
            try {
                TypeIntrinsics.beforeCheckcastToFunctionOfArity(block, 2);
                result = block.invoke(receiver, coroutine);
            } catch (Throwable th) {
                result = new FailedState(false, th);
            }
            Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (result != suspended) {
                Object state = coroutine.complete(result);
                if (state != JobStates.PENDING) {
                    if (state instanceof FailedState) {
                        throw ((FailedState) state).cause;
                    }
                    suspended = JobStates.unwrapState(state);
                }
            }
            return suspended;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    public static final void nonFiniteValueFailure(WkbEncoder wkbEncoder, Number number) {
        WkbEncoder.failWithMessage(wkbEncoder, "Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification", 0, 2);
        throw null;
    }

    public static final ArrayList collectRanges(RangeList ranges) {
        ArrayList arrayList = new ArrayList();
        for (MatchResult range : (Iterable<MatchResult>) ranges) {
            int start = range.start();
            // Each match becomes a Span of its start and length; a match covering 5 to 9 becomes
            // Span(5, 4, 0).
            int length = range.end() - range.start();
            arrayList.add(new Span(start, length, 0));
        }
        return arrayList;
    }

    public static void ensureParentDirs(File file) throws IOException {
        file.getClass();
        // The canonical path lets relative names resolve to a real parent. A failed mkdirs is only
        // logged, not thrown.
        File parentFile = file.getCanonicalFile().getParentFile();
        if (parentFile != null) {
            parentFile.mkdirs();
            if (!parentFile.isDirectory()) {
                AppLog.error(TextUtil.join(file, "Unable to create parent directories of "));
                return;
            }
        }
    }

    public static final JsonFormatException nonFiniteValueError(Number number, String str) {
        // The excerpt is the tail of the output written so far.
        return new JsonFormatException("Unexpected special floating-point value " + number + ". By default, non-finite floating point values are prohibited because they do not conform JSON specification. It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\nCurrent output: " + ((Object) shortenInput(str, -1)));
    }

    public static void checkElementsNotNull(int count, Object[] objArr) {
        // Only the first count entries are checked, and only the first null is logged, with its
        // index.
        for (int i = 0; i < count; i++) {
            if (objArr[i] == null) {
                NullabilityLog.logNull(StringBuilderHelper.format(i, "at index "));
                break;
            }
        }
    }

    public static final void trailingCommaError(WkbEncoder wkbEncoder, String str) {
        // The error is reported one character before the current position.
        wkbEncoder.fail(wkbEncoder.position - 1, "Trailing comma before the end of JSON ".concat(str), "Trailing commas are non-complaint JSON and not allowed by default. Use 'allowTrailingCommas = true' in 'Json {}' builder to support them.");
        throw null;
    }

    // Picks the position type from the number of dimensions and measures
    public static Position createPosition(int i, int i2) {
        // With 2 dimensions the result is PositionXY whatever the measures, and 3 with 0 measures
        // gives a plain Position. 3 with 1 gives an XYM and 4 with 1 an XYZM, each with measure
        // 0.0, and any other pair falls back to a plain Position.
        if (i == 2) {
            return new PositionXY();
        }
        if (i == 3 && i2 == 0) {
            return new Position();
        }
        if (i == 3 && i2 == 1) {
            PositionXYM positionXYM = new PositionXYM();
            positionXYM.measure = 0.0;
            return positionXYM;
        } else if (i != 4 || i2 != 1) {
            return new Position();
        } else {
            PositionXYZM positionXYZM = new PositionXYZM();
            positionXYZM.measure = 0.0;
            return positionXYZM;
        }
    }

    public static Object castComponent(Class cls, Object obj) {
        // Casts only when obj implements ComponentHolder. Otherwise the IllegalStateException
        // names obj's class and the expected types.
        if (obj instanceof ComponentHolder) {
            return cls.cast(obj);
        }
        StringBuilder message = new StringBuilder("Given component holder ");
        message.append(obj.getClass());
        message.append(" does not implement ");
        message.append(ComponentHolder.class);
        message.append("");
        message.append(ComponentManager.class);
        throw new IllegalStateException(message.toString());
    }

    public static final void rethrowIfFailure(Object obj) {
        try {
            // Values that are not a FailureResult pass through untouched.
            if (obj instanceof FailureResult) {
                throw ((FailureResult) obj).exception;
            }
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
