package unnamed;

/** A position in a text: a the index, b the offset, c the text (ListCursor.copy makes one). */
public final class TextPosition {
    public int a;
    public int b;
    public String c;
}
