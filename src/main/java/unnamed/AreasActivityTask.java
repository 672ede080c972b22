package unnamed;

import java.io.File;
import java.util.ArrayList;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

/**
 * Background work of the area screen, chosen by kind: 0 lists the area files (.wkb) and hands
 * them to the list (SerialTask kind 0, on the UI thread); 1 loads the first selected area to be
 * drawn on the map (READY then closes the screen).
 */
public final class AreasActivityTask implements Runnable {
    public final AreasActivity_ activity;
    public final int kind;

    public AreasActivityTask(AreasActivity_ activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        AreasActivity_ activity = this.activity;
        switch (this.kind) {
            case 0: {
                ArrayList<File> list = new ArrayList<>();
                File[] files = activity.importer.getAreasDir().listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile() && file.getName().endsWith(".wkb")) {
                            list.add(file);
                        }
                    }
                }
                activity.runOnUiThread(new SerialTask(0, activity, list));
                return;
            }
            case 1:
            default: {
                ArrayList<File> selected = new ArrayList<>(activity.adapter.selectedItems);
                if (!selected.isEmpty()) {
                    AreaManager.load(activity.importer, selected.get(0));
                }
                return;
            }
        }
    }
}
