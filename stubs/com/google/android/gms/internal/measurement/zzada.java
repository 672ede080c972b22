// Stand-in for a Play Services measurement internal (zzada): writes protobuf wire data to a byte buffer;
// a is the TaskBridge nested writes go through.
package com.google.android.gms.internal.measurement;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import unnamed.TaskBridge;

public class zzada {
    public final ByteArrayOutputStream out = new ByteArrayOutputStream();
    public TaskBridge a;

    /** A tag: field number and wire type. */
    public void zzb(int fieldNumber, int wireType) throws IOException {
        zzr((fieldNumber << 3) | wireType);
    }

    /** An unsigned varint. */
    public void zzr(int value) throws IOException {
        while ((value & ~0x7F) != 0) {
            out.write((value & 0x7F) | 0x80);
            value >>>= 7;
        }
        out.write(value);
    }

    /** A bytes field. */
    public void zzn(int fieldNumber, zzacr value) throws IOException {
        zzb(fieldNumber, 2);
        zzr(value.bytes.length);
        out.write(value.bytes);
    }

    /** A message field. */
    public void zzm(int fieldNumber, zzafc value) throws IOException {
        byte[] bytes = value.toByteArray();
        zzb(fieldNumber, 2);
        zzr(bytes.length);
        out.write(bytes);
    }

    public int size() {
        return out.size();
    }
}
