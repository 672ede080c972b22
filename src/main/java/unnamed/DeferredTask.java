package unnamed;

import com.google.android.gms.maps.GoogleMap;

import nz.co.lanmefen.topo.view.GraphView_;

/**
 * Kind 24 (posted on the chart's queue when a graph is asked for while one is loaded): clears the
 * loaded graph, then builds it again off the UI thread (kind 25).
 */
public final class DeferredTask implements Runnable {
    public final int kind;
    public final GraphView_ view;
    public final GoogleMap map;

    public DeferredTask(int kind, GraphView_ view, GoogleMap map) {
        this.kind = kind;
        this.view = view;
        this.map = map;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 24:
                view.clearTrack();
                BackgroundExecutor.execute(new DeferredTask(25, view, map));
                return;
            default:
                view.updateChart(map, null);
        }
    }
}
