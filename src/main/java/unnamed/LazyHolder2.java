package unnamed;

public final class LazyHolder2 extends HolderBase {
    /**
     * The constructor argument is ignored.
     */
    public LazyHolder2(int i) {}
}
