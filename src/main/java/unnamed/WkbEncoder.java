package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Reads JSON text (kotlinx's string lexer): source is the text and position the next character.
 * readValue reads one value as plain Java values: objects as maps, arrays as lists, strings,
 * numbers (Long when whole, else Double), booleans and null. Errors throw a JsonFormatException.
 */
public final class WkbEncoder {
    public final Object source;
    public int position;

    public WkbEncoder(String source) {
        this.source = source;
    }

    private String text() {
        return (String) source;
    }

    /** Throws the error for the reader's position. */
    public static void fail(WkbEncoder reader, String message, int unused, int mask) {
        reader.fail(reader.position, message, "");
    }

    public static void failWithMessage(WkbEncoder reader, String message, int unused, int mask) {
        fail(reader, message, unused, mask);
    }

    public void fail(int at, String message, String hint) {
        String full = hint.isEmpty() ? message : message + '\n' + hint;
        throw JsonInternal.unexpectedTokenError(at, full, text());
    }

    public void skipWhitespace() {
        String text = text();
        while (position < text.length() && CharTokens.tokenOf(text.charAt(position)) == CharTokens.WHITESPACE) {
            position++;
        }
    }

    public Object readValue() {
        skipWhitespace();
        String text = text();
        if (position >= text.length()) {
            fail(position, "Unexpected end of input", "");
        }
        char ch = text.charAt(position);
        switch (CharTokens.tokenOf(ch)) {
            case CharTokens.BEGIN_OBJ:
                return readObject();
            case CharTokens.BEGIN_LIST:
                return readList();
            case CharTokens.STRING:
                return readString();
            case CharTokens.OTHER:
                return readLiteral();
            default:
                fail(position, "Unexpected symbol '" + ch + "'", "");
                return null;
        }
    }

    private void expect(char ch) {
        skipWhitespace();
        String text = text();
        if (position >= text.length() || text.charAt(position) != ch) {
            fail(position, "Expected '" + ch + "'", "");
        }
        position++;
    }

    private boolean peek(char ch) {
        skipWhitespace();
        String text = text();
        return position < text.length() && text.charAt(position) == ch;
    }

    private Map readObject() {
        Map map = new LinkedHashMap();
        expect('{');
        if (peek('}')) {
            position++;
            return map;
        }
        while (true) {
            skipWhitespace();
            String key = readString();
            expect(':');
            map.put(key, readValue());
            if (peek(',')) {
                position++;
                if (peek('}')) {
                    JsonInternal.trailingCommaError(this, "object");
                }
                continue;
            }
            expect('}');
            return map;
        }
    }

    private List readList() {
        List list = new ArrayList();
        expect('[');
        if (peek(']')) {
            position++;
            return list;
        }
        while (true) {
            list.add(readValue());
            if (peek(',')) {
                position++;
                if (peek(']')) {
                    JsonInternal.trailingCommaError(this, "array");
                }
                continue;
            }
            expect(']');
            return list;
        }
    }

    private String readString() {
        String text = text();
        if (position >= text.length() || text.charAt(position) != '"') {
            fail(position, "Expected quotation mark '\"'", "");
        }
        position++;
        StringBuilder sb = new StringBuilder();
        while (true) {
            if (position >= text.length()) {
                fail(position, "Unexpected EOF during string", "");
            }
            char ch = text.charAt(position++);
            if (ch == '"') {
                return sb.toString();
            }
            if (ch != '\\') {
                sb.append(ch);
                continue;
            }
            if (position >= text.length()) {
                fail(position, "Unexpected EOF after escape character", "");
            }
            char esc = text.charAt(position++);
            switch (esc) {
                case 'n':
                    sb.append('\n');
                    break;
                case 't':
                    sb.append('\t');
                    break;
                case 'r':
                    sb.append('\r');
                    break;
                case 'b':
                    sb.append('\b');
                    break;
                case 'f':
                    sb.append('\f');
                    break;
                case 'u':
                    if (position + 4 > text.length()) {
                        fail(position, "Unexpected EOF during unicode escape", "");
                    }
                    sb.append((char) Integer.parseInt(text.substring(position, position + 4), 16));
                    position += 4;
                    break;
                default:
                    sb.append(esc);
                    break;
            }
        }
    }

    private Object readLiteral() {
        String text = text();
        int start = position;
        while (position < text.length() && CharTokens.tokenOf(text.charAt(position)) == CharTokens.OTHER) {
            position++;
        }
        String literal = text.substring(start, position);
        switch (literal) {
            case "null":
                return null;
            case "true":
                return Boolean.TRUE;
            case "false":
                return Boolean.FALSE;
            default:
                try {
                    if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                        return Long.parseLong(literal);
                    }
                    double value = Double.parseDouble(literal);
                    if (Double.isNaN(value) || Double.isInfinite(value)) {
                        JsonInternal.nonFiniteValueFailure(this, value);
                    }
                    return value;
                } catch (NumberFormatException e) {
                    fail(start, "Unexpected JSON literal '" + literal + "'", "");
                    return null;
                }
        }
    }
}
