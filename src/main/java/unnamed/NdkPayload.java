/*
 * Wraps a list of native crash file names as a value whose equality and hash code follow the
 * list's.
 */
package unnamed;

import java.util.List;

/** The native crash files a crash report carries. */
public final class NdkPayload {
    public final List<String> files;

    public NdkPayload(List<String> files) {
        this.files = files;
    }

    /**
     * Two payloads are equal when their lists hold equal names in the same order, as List.equals
     * compares.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof NdkPayload && files.equals(((NdkPayload) o).files);
    }

    @Override
    public int hashCode() {
        return files.hashCode();
    }

    @Override
    public String toString() {
        return "FilesPayload{files=" + files + "}";
    }
}
