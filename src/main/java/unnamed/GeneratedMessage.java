package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The base of the protobuf-lite style messages. A generated message answers dispatchMethod by
 * number: 1 whether it is initialized (a Byte), 3 its message info, 4 a new mutable instance, 5 a
 * new builder, 6 its default instance, 7 its parser. A message is mutable until it is built; the
 * registered default instance never is.
 */
public abstract class GeneratedMessage {
    private static final Map<Class<?>, GeneratedMessage> defaultInstances = new ConcurrentHashMap<>();

    private boolean mutable = true;

    public static void registerDefaultInstance(Class<?> type, GeneratedMessage defaultInstance) {
        defaultInstance.makeImmutable();
        defaultInstances.put(type, defaultInstance);
    }

    public abstract Object dispatchMethod(int method, GeneratedMessage argument);

    public final AbstractNodeWrapper createBuilder() {
        return (AbstractNodeWrapper) dispatchMethod(5, null);
    }

    public final GeneratedMessage newMutableInstance() {
        return (GeneratedMessage) dispatchMethod(4, null);
    }

    public final boolean isInitialized() {
        return ((Byte) dispatchMethod(1, null)) == 1;
    }

    public final boolean isMutable() {
        return mutable;
    }

    public final void makeImmutable() {
        mutable = false;
    }

    /** Copies every field of the message's class from one instance to another (lists as new lists). */
    static void copyFields(GeneratedMessage from, GeneratedMessage to) {
        for (Class<?> type = from.getClass(); type != GeneratedMessage.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Object value = field.get(from);
                    field.set(to, value instanceof List ? new ArrayList<>((List<?>) value) : value);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }
}
