package unnamed;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The kind of JSON container being read or written: object, list, map, or polymorphic object. */
public enum ContainerMode {
    OBJ('{', '}'),
    LIST('[', ']'),
    MAP('{', '}'),
    POLY_OBJ('[', ']');

    /** Every mode, in order. */
    public static final List<ContainerMode> ALL = Collections.unmodifiableList(Arrays.asList(values()));

    public final char begin;
    public final char end;

    ContainerMode(char begin, char end) {
        this.begin = begin;
        this.end = end;
    }
}
