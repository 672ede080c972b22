/*
 * Wraps an HTML string as a value. Two instances are equal when their strings are equal, and the
 * hash is derived from the string alone.
 */
package unnamed;

public final class SafeHtml {
    public final String html;

    public SafeHtml(final String html) {
        this.html = html;
    }

    @Override
    public final boolean equals(final Object o) {
        if (!(o instanceof SafeHtml)) {
            return false;
        } else {
            final SafeHtml other = (SafeHtml) o;
            return this.html.equals(other.html);
        }
    }

    @Override
    public final int hashCode() {
        return this.html.hashCode() ^ 0x33B02FA9;
    }

    @Override
    public final String toString() {
        final String html = this.html;
        // The extra 10 is the length of SafeHtml plus the two braces, so the builder never has to
        // grow.
        final StringBuilder builder = new StringBuilder(html.length() + 10);

        builder.append("SafeHtml");
        builder.append('{');
        builder.append(html);
        builder.append('}');

        return builder.toString();
    }
}
