package unnamed;

import java.io.File;

/**
 * Background work on an area file, chosen by kind. Kind 1: load the file as the current area
 * (AreaManager.load), e.g. right after an area was made from markers.
 */
public final class AreaTask implements Runnable {
    public final int kind;
    public final AreaManager manager;
    public final File file;

    public AreaTask(int kind, AreaManager manager, File file) {
        this.kind = kind;
        this.manager = manager;
        this.file = file;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
            default:
                AreaManager.load(this.manager, this.file);
                return;
        }
    }
}
