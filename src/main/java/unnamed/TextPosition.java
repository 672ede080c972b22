package unnamed;

/** A position in a text: the index, the offset and the text (ListCursor.copy makes one). */
public final class TextPosition {
    public int index;
    public int offset;
    public String text;
}
