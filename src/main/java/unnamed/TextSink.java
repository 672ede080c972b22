package unnamed;

/** A growing char buffer JSON text is written into; release gives the buffer back to the pool. */
public final class TextSink {
    public final int kind;
    public char[] buffer;
    public int size;

    public TextSink(int kind) {
        this.kind = kind;
    }

    public void append(String text) {
        int needed = size + text.length();
        if (buffer == null) {
            buffer = new char[Math.max(128, needed)];
        } else if (needed > buffer.length) {
            char[] grown = new char[Math.max(needed, buffer.length * 2)];
            System.arraycopy(buffer, 0, grown, 0, size);
            buffer = grown;
        }
        text.getChars(0, text.length(), buffer, size);
        size = needed;
    }

    public void release() {
        if (buffer != null) {
            CharArrayPool.INSTANCE.release(buffer);
            buffer = null;
        }
    }

    @Override
    public String toString() {
        return buffer == null ? "" : new String(buffer, 0, size);
    }
}
