/*
 * Reads arbitrary JSON into plain Java values: ArrayList for arrays, OrderedMap for objects, and
 * strings, numbers, booleans or null for scalars. Nested arrays and objects are read iteratively,
 * with the open containers kept on an explicit stack, so deep input does not grow the call stack.
 * Writing looks up the adapter for the value's runtime class through the codec and hands the value
 * to that adapter.
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class GenericObjectAdapter extends ValueAdapter {
    public static final ObjectAdapterFactory FACTORY = new ObjectAdapterFactory(1);
    public final JsonCodec codec;
    /**
     * Passed to TokenSupport.readNumber to decide how JSON numbers become Java values.
     */
    public final int numberPolicy;

    public GenericObjectAdapter(JsonCodec codec, int numberPolicy) {
        this.codec = codec;
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final Object read(JsonTokenReader reader) throws JsonReadException {
        Object container;
        Object child;
        int token = reader.peek();
        int kind = ListUtils.ordinalOf(token);
        // Token kind 0 opens an array and kind 2 opens an object; any other kind leaves container
        // null and is read as a single scalar.
        if (kind == 0) {
            reader.beginArray();
            container = new ArrayList();
        } else if (kind != 2) {
            container = null;
        } else {
            reader.beginObject();
            container = new OrderedMap(true);
        }
        if (container == null) {
            return readScalar(token, reader);
        }
        // Iterative walk: open containers are kept on a stack instead of recursing
        ArrayDeque stack = new ArrayDeque();
        while (true) {
            boolean hasNext = reader.hasNext();
            if (hasNext) {
                // Only objects have member names, and the name must be read before the member's
                // value is peeked.
                String name = container instanceof Map ? reader.nextName() : null;
                int childToken = reader.peek();
                int childKind = ListUtils.ordinalOf(childToken);
                if (childKind == 0) {
                    reader.beginArray();
                    child = new ArrayList();
                } else if (childKind != 2) {
                    child = null;
                } else {
                    reader.beginObject();
                    child = new OrderedMap(true);
                }
                boolean nested = child != null;
                if (child == null) {
                    child = readScalar(childToken, reader);
                }
                if (container instanceof List) {
                    ((List) container).add(child);
                } else {
                    ((Map) container).put(name, child);
                }
                // A new array or object becomes the current container once it has been added to
                // its parent. Example {"a":[1]}: the map is pushed, the list becomes current and
                // gets 1; at the list's end the map is popped and then closed.
                if (nested) {
                    stack.addLast(container);
                    container = child;
                }
            } else {
                if (container instanceof List) {
                    reader.endArray();
                } else {
                    reader.endObject();
                }
                // An empty stack means the outermost container has just been closed, so it is the
                // finished result.
                if (stack.isEmpty()) {
                    return container;
                }
                container = stack.removeLast();
            }
        }
    }

    @Override
    public final void write(JsonTokenWriter writer, Object obj) throws IOException {
        if (obj == null) {
            writer.nullValue();
            return;
        }
        Class<?> cls = obj.getClass();
        JsonCodec jsonCodec = this.codec;
        jsonCodec.getClass();
        ValueAdapter adapter = jsonCodec.adapterFor(new TypeKey(cls));
        // If the runtime class resolves back to this generic adapter, the value is written as an
        // empty JSON object instead of delegating again.
        if (adapter instanceof GenericObjectAdapter) {
            writer.beginObject();
            writer.endObject();
            return;
        }
        adapter.write(writer, obj);
    }

    public final Serializable readScalar(int token, JsonTokenReader reader) throws JsonReadException {
        // Kinds 5 to 8 are string, number, boolean and null; any other kind is reported through
        // Errors.illegalState, and null is returned only if that call returns.
        switch (ListUtils.ordinalOf(token)) {
            case 5:
                return reader.nextString();
            case 6:
                return TokenSupport.readNumber(this.numberPolicy, reader);
            case 7:
                return reader.nextBoolean();
            case 8:
                reader.nextNull();
                return null;
            default:
                Errors.illegalState("Unexpected token: ".concat(TokenSupport.tokenName(token)));
                return null;
        }
    }
}
