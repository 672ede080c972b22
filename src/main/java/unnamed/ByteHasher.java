package unnamed;

/** Hashes bytes as protobuf does. */
public final class ByteHasher {
    private ByteHasher() {
    }

    /** Folds bytes[offset..offset+length) into h, one multiply by 31 per byte. */
    public static int partialHash(int h, byte[] bytes, int offset, int length) {
        for (int i = offset; i < offset + length; i++) {
            h = h * 31 + bytes[i];
        }
        return h;
    }
}
