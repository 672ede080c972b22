package unnamed;

/** Checks one element, throwing when it does not fit. */
public interface ElementChecker {
    void check(Object element);
}
