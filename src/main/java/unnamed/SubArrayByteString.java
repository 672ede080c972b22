/*
 * Views the range offset to offset+length of a byte array without copying it: reads, copies,
 * writes and hashing all add offset to the index they are given, and slicing returns another view
 * over the same array. Comparison against a literal or another sub-array string happens here;
 * other kinds are handed back to their own zzf with this view as the argument.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzacr;
import com.google.android.gms.internal.measurement.zzada;
import com.google.android.gms.internal.measurement.zzaed;

import java.io.IOException;

public final class SubArrayByteString extends ByteStringBase {
    public final int length;
    public final byte[] bytes;
    public final int offset;

    public SubArrayByteString(int offset, int length, byte[] bytes) {
        super();
        zzacr.e(offset, offset + length, bytes.length);
        this.bytes = bytes;
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(int i) {
        // The index is relative to the view: with offset 10, byteAt(2) reads bytes[12].
        return this.bytes[this.offset + i];
    }

    @Override
    public final void writeTo(zzada output) throws IOException {
        byte[] source = bytes;
        int start = this.offset;
        int count = this.length;
        output.zza(source, start, count);
    }

    @Override
    public final int zzb() {
        return this.length;
    }

    @Override
    public final zzacr zzc(int start, int end) {
        // The new length comes from zzacr.e; a zero length returns the shared zzacr.zza instance,
        // and any other length gives a view at offset+start over the same array, so slicing a view
        // at offset 10 from 2 with length 3 starts at index 12.
        int newLength = zzacr.e(start, end, length);
        if (newLength == 0) {
            return zzacr.zza;
        }
        return new SubArrayByteString(offset + start, newLength, bytes);
    }

    @Override
    public final void zzd(byte[] array, int targetOffset, int sourceOffset, int numberToCopy) {
        byte[] source = bytes;
        int start = offset;
        // sourceOffset counts from the start of this view, not from the start of the array.
        System.arraycopy(source, start + sourceOffset, array, targetOffset, numberToCopy);
    }

    @Override
    public final boolean zzf(zzacr other) {
        boolean isLiteral = other instanceof LiteralByteString;
        if (!isLiteral && !(other instanceof SubArrayByteString)) {
            return other.zzf(this);
        }
        int otherLength = other.zzb();
        if (length <= otherLength) {
            int otherLength1 = other.zzb();
            if (length <= otherLength1) {

                byte[] thisBytes = this.bytes;
                int thisOffset = offset;
                // A literal is read from its index 0 and a sub-array view from its own offset;
                // both spans have this view's length.
                if (isLiteral) {
                    byte[] literalBytes = ((LiteralByteString) other).bytes;
                    return zzacr.g(thisBytes, thisOffset, literalBytes, 0, this.length);
                }
                if (other instanceof SubArrayByteString) {
                    SubArrayByteString sub = (SubArrayByteString) other;
                    return zzacr.g(thisBytes, thisOffset, sub.bytes, sub.offset, this.length);
                }
                return other.zzc(0, length).equals(zzc(thisOffset, length + thisOffset));
            } else {
                int otherSize = other.zzb();
                ByteStringErrors.logRangeError(String.valueOf(length).length() + 27 + String.valueOf(otherSize).length(), "Ran off end of other: 0, ", length, ", ", otherSize);
                return false;
            }
        } else {

            // Reached when this view is longer than other: an error is logged and false is
            // returned without reading any bytes.
            ByteStringErrors.logError(String.valueOf(length).length() + 18 + String.valueOf(length).length(), length);
            return false;
        }
    }


    @Override
    public final int zzg(int h, int start, int size) {
        // Hashes size bytes beginning at start, relative to this view's offset.
        return zzaed.a(h, this.bytes, this.offset + start, size);
    }
}
