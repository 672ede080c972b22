package unnamed;

import com.google.android.gms.maps.GoogleMap;

import nz.co.lanmefen.topo.view.GraphView_;

/** Builds the main map's elevation graph in the background, highlighting a named place. */
public final class GraphLoadTask implements Runnable {
    public final GraphView_ graphView;
    public final GoogleMap map;
    public final String name;

    public GraphLoadTask(GraphView_ graphView, GoogleMap map, String name) {
        this.graphView = graphView;
        this.map = map;
        this.name = name;
    }

    @Override
    public void run() {
        graphView.updateChart(map, name);
    }
}
