/*
 * Immutable triple of kind, position and length, with a readable toString only for kind 0.
 */
package unnamed;

public final class Span {
    public final int kind;
    public final int position;
    public final int length;

    public static final Span EMPTY = new Span(0, 0, 0);

    /**
     * Always sets kind 1 and position 2 whatever length is given, so these spans print with the
     * inherited Object toString.
     */
    public Span(int length) {
        this.kind = 1;
        this.position = 2;
        this.length = length;
    }

    /**
     * Arguments come in the order position, length, kind, unlike the field order; EMPTY is kind 0
     * with position 0 and length 0.
     */
    public Span(int position, int length, int kind) {
        this.kind = kind;
        this.position = position;
        this.length = length;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            // For example new Span(3, 5, 0) prints as Span[position = 3, length = 5].
            case 0: return Span.class.getSimpleName() + "[position = " + this.position + ", length = " + this.length + "]";
            default:
                return super.toString();
        }
    }
}
