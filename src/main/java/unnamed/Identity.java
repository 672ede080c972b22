package unnamed;

import com.google.common.base.Function;

/** The function that returns what it is given. */
public enum Identity implements Function {
    INSTANCE;

    @Override
    public Object apply(Object input) {
        return input;
    }
}
