package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipInputStream;

/**
 * Files in the app's storage: names, copies of shared content into the cache, whole-file reads
 * and writes, and zipped track files.
 */
public final class FileStorage2 {
    public static FileStorage2 instance;

    /** The extension of a file name, without its dot, in group 1. */
    public static final Pattern EXTENSION_PATTERN = Pattern.compile("\\.([^.]*)$");
    /** The extension of a file name, with its dot, in group 1. */
    public static final Pattern SUFFIX_PATTERN = Pattern.compile("(\\.[^.]*)$");
    /** Characters a file name may not hold. */
    public static final Pattern UNSAFE_CHARS = Pattern.compile("[\\\\/:*?\"<>|\\p{Cntrl}]");

    public Context context;

    public static FileStorage2 getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            ActivityScope.current = null;
            FileStorage2 storage = new FileStorage2();
            storage.context = context.getApplicationContext();
            instance = storage;
            ActivityScope.current = scope;
        }
        return instance;
    }

    /** The file name without its last extension: "walk.gpx" gives "walk". */
    public String getBaseName(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    /** What files are sorted by: the name, ignoring case. */
    public String getSortKey(File file) {
        return file.getName().toLowerCase(Locale.ROOT);
    }

    /** The name shared content is offered under, or the fallback when it has none. */
    public String resolveName(Uri uri, String fallback) {
        String name = null;
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    name = cursor.getString(0);
                }
            } catch (Exception e) {
                e.getMessage();
            }
        } else if (uri.getLastPathSegment() != null) {
            name = uri.getLastPathSegment();
        }
        return TextUtils.isEmpty(name) ? fallback : name;
    }

    /** Copies shared content into a new file of the cache directory and returns that file. */
    public File toFile(Uri uri) throws IOException {
        // A copy even for a file:// Uri: the importers delete the file they are given.
        File file = File.createTempFile("import", null, context.getCacheDir());
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        copy(in, new FileOutputStream(file, false));
        return file;
    }

    /** A name that is safe as a file name: forbidden characters become "_". */
    public static String sanitize(String name) {
        return UNSAFE_CHARS.matcher(name == null ? "" : name.trim()).replaceAll("_");
    }

    /** Copies in to out and closes both. */
    public static void copy(InputStream in, OutputStream out) throws IOException {
        try {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
        } finally {
            in.close();
            out.close();
        }
    }

    /** Writes the stream into the file, replacing what it held; the stream is closed. */
    public static void write(File file, InputStream in) throws IOException {
        File parent = file.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        copy(in, new FileOutputStream(file, false));
    }

    public static InputStream openInputStream(File file) throws IOException {
        return new FileInputStream(file);
    }

    /** The whole content of a file. */
    public static byte[] readBytes(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            return JsonInternal.readAllBytes(in);
        }
    }

    /** True when the file is a zip archive (it starts with the "PK" local header). */
    public static boolean isArchive(File file) {
        try (InputStream in = new FileInputStream(file)) {
            return in.read() == 'P' && in.read() == 'K' && in.read() == 3 && in.read() == 4;
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * A stream over a track file: for an archive, its first entry; for a plain file, the file
     * itself.
     */
    public static ZipInputStream openZipStream(File file) throws IOException {
        if (isArchive(file)) {
            ZipInputStream zip = new ZipInputStream(new BufferedInputStream(new FileInputStream(file)));
            zip.getNextEntry();
            return zip;
        }
        return new PlainStream(new FileInputStream(file));
    }

    /** The files of a selection, in its order. */
    public static ArrayList toFileList(Collection files) {
        return new ArrayList(files);
    }

    /** A plain file read through the zip stream type: every read goes to the file. */
    static final class PlainStream extends ZipInputStream {
        private final InputStream source;

        PlainStream(InputStream source) {
            super(source);
            this.source = source;
        }

        @Override
        public int read() throws IOException {
            return source.read();
        }

        @Override
        public int read(byte[] b, int off, int len) throws IOException {
            return source.read(b, off, len);
        }

        @Override
        public long skip(long n) throws IOException {
            return source.skip(n);
        }

        @Override
        public int available() throws IOException {
            return source.available();
        }

        @Override
        public void close() throws IOException {
            source.close();
        }
    }
}
