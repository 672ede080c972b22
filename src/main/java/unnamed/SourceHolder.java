/*
 * Immutable holder for a single ModelSource reference.
 */
package unnamed;

public final class SourceHolder {
    public final ModelSource source;

    public SourceHolder(ModelSource source) {
        this.source = source;
    }
}
