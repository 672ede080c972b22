// Stand-in for a Play Billing internal (zzfx): writes protobuf wire data to a byte buffer; a is the
// MultiTypeDelegate nested writes go through.
package com.google.android.gms.internal.play_billing;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.MultiTypeDelegate;

public class zzfx {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public MultiTypeDelegate a;

    /** A tag: field number and wire type. */
    public void zzs(int fieldNumber, int wireType) throws IOException {
        zzu((fieldNumber << 3) | wireType);
    }

    /** An unsigned varint. */
    public void zzu(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /** A bytes field. */
    public void zzp(int fieldNumber, zzfp value) throws IOException {
        zzs(fieldNumber, 2);
        zzu(value.bytes.length);
        out.write(value.bytes);
    }

    /** A message field. */
    public void zzo(int fieldNumber, zzhr value) throws IOException {
        byte[] bytes = value.toByteArray();
        zzs(fieldNumber, 2);
        zzu(bytes.length);
        out.write(bytes);
    }

    public int size() {
        return out.size();
    }
}
