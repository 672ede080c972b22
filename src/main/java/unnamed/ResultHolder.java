/*
 * Immutable holder for one AppGraph reference fixed at construction.
 */
package unnamed;

public final class ResultHolder {
    public final AppGraph value;

    public ResultHolder(AppGraph value) {
        super();
        this.value = value;
    }
}
