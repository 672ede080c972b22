package unnamed;

import java.util.List;

/** A repeated field of a protobuf-lite message: a list that can be made immutable. */
public interface ProtoList extends List {
    boolean isModifiable();

    void makeImmutable();
}
