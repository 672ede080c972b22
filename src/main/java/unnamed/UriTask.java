package unnamed;

import android.net.Uri;

import nz.co.lanmefen.topo.area.list.AreasActivity_;

/**
 * Background work on a document uri, chosen by kind: 0 imports the document as an area
 * (target AreaManager); 2 writes the next queued area into the document as GeoJSON
 * (target AreasActivity_).
 */
public final class UriTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Uri uri;

    public UriTask(int kind, Object target, Uri uri) {
        this.kind = kind;
        this.target = target;
        this.uri = uri;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AreaManager.importUri((AreaManager) this.target, this.uri);
                return;
            case 2:
            default:
                AreasActivity_.copyPendingFile((AreasActivity_) this.target, this.uri);
                return;
        }
    }
}
