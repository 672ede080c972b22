package unnamed;

import java.io.IOException;

import nz.co.lanmefen.topo.marker.model.Marker;

/**
 * Background work on a pair of objects; kind 10 keeps the edits of a marker (MarkerInfoView): a
 * waypoint of the open track file is written back into that file, any other marker into the
 * marker store.
 */
public final class PairRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public PairRunnable(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        TrackFileStore store = (TrackFileStore) first;
        Marker marker = (Marker) second;
        if (store.hasSourceFile() && store.getTracks().contains(marker)) {
            try {
                store.writeFile(store.sourceFile, store.getRoutes(), store.getTracks());
            } catch (IOException e) {
                store.kmlParser.recordException(e);
            }
        } else {
            MapDataManager.getMarkerInstance(store.context).save();
        }
    }
}
