package unnamed;

import javax.inject.Provider;

/**
 * Provides one service made of two provided parts (the install status registry side and the
 * update side of the app-update graph); kind says which service.
 */
public final class ComposedProvider implements Provider {
    public final Provider first;
    public final Provider second;
    public final TaskBridge component;
    public final boolean flag;
    public final int kind;

    public ComposedProvider(Provider first, Provider second, TaskBridge component, boolean flag, int kind) {
        this.first = first;
        this.second = second;
        this.component = component;
        this.flag = flag;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new Composed(first.get(), second.get(), kind);
    }

    /** The service made of the two parts. */
    public static final class Composed implements Provided {
        public final Object first;
        public final Object second;
        public final int kind;

        public Composed(Object first, Object second, int kind) {
            this.first = first;
            this.second = second;
            this.kind = kind;
        }
    }
}
