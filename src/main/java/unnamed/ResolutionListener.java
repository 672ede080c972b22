package unnamed;

/** Gets the result of a name resolution. */
public interface ResolutionListener {
    void onResult(ResolutionResult result);
}
