package unnamed;

/** Holds the object a callback works on (for FontLoadCallback, the text helper). */
public final class DistanceCalculator {
    public Object payload;
}
