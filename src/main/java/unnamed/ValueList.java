package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/** A list of values being built: copyOf takes them from a collection or array, build freezes them. */
public final class ValueList {
    public final List values;

    private ValueList(List values) {
        this.values = values;
    }

    public static ValueList copyOf(Object source) {
        if (source instanceof Collection) {
            return new ValueList(new ArrayList((Collection) source));
        }
        if (source instanceof Object[]) {
            return new ValueList(new ArrayList(Arrays.asList((Object[]) source)));
        }
        List single = new ArrayList();
        single.add(source);
        return new ValueList(single);
    }

    public static List build(ValueList list) {
        return Collections.unmodifiableList(list.values);
    }
}
