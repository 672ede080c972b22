package unnamed;

import java.util.function.Function;

/** A list view whose elements are mapped through function. */
public class MapFunction {
    public final Function function;

    public MapFunction(Function function) {
        this.function = function;
    }
}
