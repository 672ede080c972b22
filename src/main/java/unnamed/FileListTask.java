package unnamed;

import java.io.File;
import java.util.ArrayList;

/**
 * Background work on several area files, chosen by kind. Kind 1: merge them into one new area.
 */
public final class FileListTask implements Runnable {
    public final AreaManager manager;
    public final ArrayList<File> files;
    public final int kind;

    public FileListTask(AreaManager manager, ArrayList<File> files, int kind) {
        this.manager = manager;
        this.files = files;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            default:
                AreaManager.merge(this.manager, this.files);
                return;
        }
    }
}
