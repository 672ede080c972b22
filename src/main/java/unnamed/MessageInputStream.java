/*
 * Exposes a message as an InputStream without serializing it until bytes are actually read. While
 * the message is pending, available reports its serialized size. A bulk read that can take the
 * whole message serializes it straight into the caller's buffer. Any smaller read, and every
 * single-byte read, first turns the message into a ByteArrayInputStream and then serves bytes from
 * it. At most one of message and byteStream is in use at a time.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

public final class MessageInputStream extends InputStream implements SizedStream {
    public ByteArrayInputStream byteStream;
    public final MessageParser parser;
    /**
     * Set until the message is consumed or converted to bytes; after that, reads come from
     * byteStream, or return end of stream if that is null too.
     */
    public MessageValue message;

    public MessageInputStream(MessageValue message, MessageParser parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override // java.io.InputStream
    public final int available() {
        MessageValue current = this.message;
        if (current != null) {
            return ((LiteMessage) current).serializedSize();
        }
        ByteArrayInputStream stream = this.byteStream;
        if (stream != null) {
            return stream.available();
        }
        return 0;
    }

    @Override // java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) {
        MessageValue current = this.message;
        if (current != null) {
            int size = ((LiteMessage) current).serializedSize();
            // An empty message is finished at once: both sources are cleared and -1 is returned.
            if (size == 0) {
                this.message = null;
                this.byteStream = null;
                return -1;
            } else if (length >= size) {
                // Serialize straight into the caller's buffer when the whole message fits
                MessageOutput output = new ArrayMessageOutput(offset, size, buffer);
                ((LiteMessage) this.message).writeTo(output);
                // checkFilled confirms that the output buffer's size bytes were all written.
                output.checkFilled();
                this.message = null;
                this.byteStream = null;
                return size;
            } else {
                // A partial read needs the bytes held somewhere. Example: a 10-byte message read
                // with length 4 returns 4 bytes now, and later reads drain the other 6 from this
                // stream.
                this.byteStream = new ByteArrayInputStream(this.message.toBytes());
                this.message = null;
            }
        }
        ByteArrayInputStream stream = this.byteStream;
        if (stream != null) {
            return stream.read(buffer, offset, length);
        }
        return -1;
    }

    @Override // java.io.InputStream
    public final int read() {
        MessageValue current = this.message;
        if (current != null) {
            // A single-byte read always converts the whole message first, so later bulk reads also
            // come from the stream.
            this.byteStream = new ByteArrayInputStream(current.toBytes());
            this.message = null;
        }
        ByteArrayInputStream stream = this.byteStream;
        if (stream != null) {
            return stream.read();
        }
        return -1;
    }
}
