package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * The pieces of a text between separators. The strategy's payload is the separator: a Character
 * or a String.
 */
public final class SplitIterator implements Iterator<String> {
    public final Splitter splitter;
    public final CharSequence text;
    public final String separator;
    public int offset;
    public int count;
    public String next;

    public SplitIterator(ValueHolder strategy, Splitter splitter, CharSequence text) {
        this.splitter = splitter;
        this.text = text;
        this.separator = String.valueOf(strategy.payload);
    }

    private String computeNext() {
        String whole = text.toString();
        while (offset != -1) {
            int start = offset;
            int end;
            if (count + 1 >= splitter.limit) {
                end = whole.length();
                offset = -1;
            } else {
                int found = separator.isEmpty() ? -1 : whole.indexOf(separator, start);
                if (found == -1) {
                    end = whole.length();
                    offset = -1;
                } else {
                    end = found;
                    offset = found + separator.length();
                }
            }
            String piece = whole.substring(start, end);
            if (splitter.trimResults) {
                piece = piece.trim();
            }
            if (piece.isEmpty() && splitter.omitEmptyStrings) {
                continue;
            }
            count++;
            return piece;
        }
        return null;
    }

    @Override
    public boolean hasNext() {
        if (next == null) {
            next = computeNext();
        }
        return next != null;
    }

    @Override
    public String next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        String result = next;
        next = null;
        return result;
    }
}
