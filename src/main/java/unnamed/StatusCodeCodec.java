/*
 * Decodes a three-digit ASCII status code from bytes; encoding is not supported.
 */
package unnamed;

public final class StatusCodeCodec implements StatusCodec {
    @Override
    public final byte[] encode(Object obj) {
        Integer num = (Integer) obj;
        // Every call throws, whatever value is given.
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object decode(byte[] bArr) {
        // Only the first three bytes are read, each minus '0' (48); "404" gives 4*100+0*10+4 =
        // 404. Fewer than three bytes throws NumberFormatException.
        if (bArr.length >= 3) {
            return Integer.valueOf(((bArr[0] - 48) * 100) + ((bArr[1] - 48) * 10) + (bArr[2] - 48));
        }
        throw new NumberFormatException("Malformed status code ".concat(new String(bArr, java.nio.charset.StandardCharsets.US_ASCII)));
    }
}
