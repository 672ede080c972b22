/*
 * Holds a fixed string behind TextProvider. Every kind returns the same stored text, so kind only
 * tags the instance.
 */
package unnamed;

public final class TextHolder implements TextProvider {
    public final int kind;
    public final String text;

    /**
     * Takes the text first and the kind second.
     */
    public TextHolder(String text, int kind) {
        this.kind = kind;
        this.text = text;
    }

    @Override
    public final String getText() {
        switch (this.kind) {
            case 0:
                return this.text;
            case 1:
                return this.text;
            case 2:
                return this.text;
            case 3:
                return this.text;
            case 4:
                return this.text;
            default:
                return this.text;
        }
    }
}
