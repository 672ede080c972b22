/*
 * The operations a message schema performs on message objects. It creates instances, merges from
 * another message, a byte range or a field reader, and checks initialization. It also sizes,
 * writes, compares and hashes messages.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzadf;
import com.google.android.gms.internal.measurement.zzadu;

import java.io.IOException;

public interface MessageSchema2 {
    void makeImmutable(Object message);

    void mergeFrom(Object target, Object source);

    boolean isInitialized(Object message);

    /**
     * Sizing, equality and hashing take zzadu messages, while the other operations accept any
     * Object.
     */
    int getSerializedSize(zzadu message);

    void writeTo(Object message, TaskBridge writer) throws IOException;

    boolean isEqual(zzadu a, zzadu b);

    void mergeFromBytes(Object message, byte[] data,
                        int offset, int limit, DecodeRegisters extensionRegistry);

    void mergeFromReader(Object message, FieldReader reader,
                         zzadf extensionRegistry);

    int computeHashCode(zzadu message);

    Object newInstance();
}
