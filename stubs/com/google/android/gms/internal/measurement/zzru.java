// Stand-in for a Play Services measurement internal (zzru): the file storage of the flag store, over
// file: URIs on the local file system.
package com.google.android.gms.internal.measurement;

import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;

public class zzru {
    public static File file(Uri uri) {
        return new File(uri.getPath());
    }

    /** Whether the file exists. */
    public boolean zzc(Uri uri) {
        return file(uri).exists();
    }

    /** Renames from to to, replacing to. */
    public void zzd(Uri from, Uri to) throws IOException {
        File target = file(to);
        if (!file(from).renameTo(target)) {
            throw new IOException("Cannot rename " + from + " to " + to);
        }
    }

    /** The file's bytes. */
    public byte[] zze(Uri uri) throws IOException {
        return Files.readAllBytes(file(uri).toPath());
    }

    /** Replaces the file's bytes. */
    public void zzf(Uri uri, byte[] bytes) throws IOException {
        File target = file(uri);
        File parent = target.getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(target)) {
            out.write(bytes);
        }
    }
}
