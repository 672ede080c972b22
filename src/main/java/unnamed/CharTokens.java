package unnamed;

/**
 * The token class of a JSON character: 1 string quote, 2 escape, 3 whitespace, 4 comma, 5 colon,
 * 6 and 7 object start and end, 8 and 9 list start and end, 10 end of input, 0 any other.
 */
public final class CharTokens {
    public static final byte OTHER = 0;
    public static final byte STRING = 1;
    public static final byte STRING_ESC = 2;
    public static final byte WHITESPACE = 3;
    public static final byte COMMA = 4;
    public static final byte COLON = 5;
    public static final byte BEGIN_OBJ = 6;
    public static final byte END_OBJ = 7;
    public static final byte BEGIN_LIST = 8;
    public static final byte END_LIST = 9;
    public static final byte EOF = 10;

    private CharTokens() {
    }

    public static byte tokenOf(char ch) {
        switch (ch) {
            case '"':
                return STRING;
            case '\\':
                return STRING_ESC;
            case ' ':
            case '\n':
            case '\r':
            case '\t':
                return WHITESPACE;
            case ',':
                return COMMA;
            case ':':
                return COLON;
            case '{':
                return BEGIN_OBJ;
            case '}':
                return END_OBJ;
            case '[':
                return BEGIN_LIST;
            case ']':
                return END_LIST;
            default:
                return OTHER;
        }
    }
}
