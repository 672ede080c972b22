package unnamed;

/** Base of LazyHolder2. */
public class HolderBase {
}
