package unnamed;

/** Writes JSON text pieces to a TextSink. */
public final class TextComposer {
    public final TextSink sink;

    public TextComposer(TextSink sink) {
        this.sink = sink;
    }

    public void print(String text) {
        sink.append(text);
    }

    /** The text as a JSON string, quoted and escaped. */
    public void printQuoted(String text) {
        StringBuilder sb = new StringBuilder(text.length() + 2);
        sb.append('"');
        for (int i = 0; i < text.length(); i++) {
            char ch = text.charAt(i);
            switch (ch) {
                case '"':
                    sb.append("\\\"");
                    break;
                case '\\':
                    sb.append("\\\\");
                    break;
                case '\n':
                    sb.append("\\n");
                    break;
                case '\r':
                    sb.append("\\r");
                    break;
                case '\t':
                    sb.append("\\t");
                    break;
                default:
                    if (ch < 0x20) {
                        sb.append(String.format("\\u%04x", (int) ch));
                    } else {
                        sb.append(ch);
                    }
            }
        }
        sb.append('"');
        sink.append(sb.toString());
    }
}
