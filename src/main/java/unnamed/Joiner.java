package unnamed;

/**
 * Merged small holder; the constructor picks the role:
 * <ul>
 * <li>{@code Joiner(String)}: a text joiner with its separator ({@link #separator}, {@link #toText}).</li>
 * <li>{@code Joiner(0)}: the parameters of a purchase acknowledgement ({@link #token}).</li>
 * </ul>
 */
public final class Joiner {
    public final int kind;
    public final String separator;
    /** Kind 0: the purchase token to acknowledge. */
    public String token;

    public Joiner(String separator) {
        this.kind = -1;
        this.separator = separator;
    }

    public Joiner(int kind) {
        this.kind = kind;
        this.separator = null;
    }

    /** The text a joined part stands as. */
    public static CharSequence toText(Object part) {
        part.getClass();
        return part instanceof CharSequence ? (CharSequence) part : part.toString();
    }
}
