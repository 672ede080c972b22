package unnamed;

import java.io.File;
import java.io.FileFilter;

/**
 * The entries of a tracks folder that the browser lists: folders and track files, but not the
 * ".meta" files kept beside the tracks.
 */
public final class TrackFileFilter implements FileFilter {
    public final TrackFileManager manager;

    public TrackFileFilter(TrackFileManager manager) {
        this.manager = manager;
    }

    @Override
    public final boolean accept(File file) {
        return file.isDirectory() || !file.getName().endsWith(".meta");
    }
}
