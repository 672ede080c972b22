package unnamed;

import java.io.ByteArrayOutputStream;

/**
 * Writes protobuf wire data to a byte buffer: tags (field number and wire type) and unsigned
 * varints. adapter is the MultiTypeDelegate nested writes go through.
 */
public final class ByteWriter {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public MultiTypeDelegate adapter;
    /** The list a StringListCollector adds to (this class's other role). */
    public Object list;

    public void writeTag(int fieldNumber, int wireType) {
        writeUInt32((fieldNumber << 3) | wireType);
    }

    public void writeUInt32(int value) {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    public byte[] toByteArray() {
        return out.toByteArray();
    }
}
