package unnamed;

/** Job state markers: PENDING while a completing job waits for its children. */
public final class JobStates {
    public static final NamedSymbol PENDING = new NamedSymbol("COMPLETING_WAITING_CHILDREN", 3);

    private JobStates() {
    }

    /** The value a final state stands for (a boxed incomplete state gives what it holds). */
    public static Object unwrapState(Object state) {
        if (state instanceof StateBox) {
            return ((StateBox) state).state;
        }
        return state;
    }

    /** A final value that would otherwise read as an incomplete state. */
    public static final class StateBox {
        public final Object state;

        public StateBox(Object state) {
            this.state = state;
        }
    }
}
