/*
 * Builds the MapState that the view model exposes: a counter and a loadStatus, each a
 * MediatorLiveData, and three mediators, each fed by its own MutableLiveData source. The four
 * injected dependencies are checked for null but are not kept in any field. Each mediator sits at
 * the same index in mediators as its source does in sources, so the two lists stay parallel.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Objects;

public class MapViewModel extends AppViewModel {

    public final MutableLiveData liveData = new MutableLiveData<>();

    public final MapState state;

    public MapViewModel(Application app,
            ConfigRepository configRepo,
            TrackRepository trackRepository,
            UserSettingsStore settingsStore,
            SyncManager syncManager) {

        super(app);
        // A null dependency fails construction with NullPointerException.
        Objects.requireNonNull(configRepo);
        Objects.requireNonNull(trackRepository);
        Objects.requireNonNull(settingsStore);
        Objects.requireNonNull(syncManager);

        new MutableLiveData<>();
        new MutableLiveData<>();
        new MutableLiveData<>(null);

        MapState mapState = new MapState();
        mapState.mediators = new ArrayList<>();
        mapState.sources = new ArrayList<>();
        new ArrayList<>();
        LiveData counter = new MediatorLiveData<>();
        counter.j(0);
        mapState.counter = counter;
        LiveData loadStatus = new MediatorLiveData<>();
        // loadStatus starts from LoadStatus.DEFAULT.
        loadStatus.j(LoadStatus.DEFAULT);
        mapState.loadStatus = loadStatus;

        // Creates three mediators, each fed by its own source and the optional shared sources
        while (true) {
            ArrayList mediators = (ArrayList) mapState.mediators;
            // The loop stops once three mediators exist. Index 0 to 2 is taken from the list size
            // before adding.
            if (mediators.size() >= 3) {
                break;
            }
            int index = mediators.size();
            MediatorLiveData mediator = new MediatorLiveData<>();
            MutableLiveData source = new MutableLiveData<>();
            mediators.add(mediator);
            ((ArrayList) mapState.sources).add(source);
            // The third MediatorUpdate argument tells the sources apart: 2 for the mediator's own
            // source, 3 for sharedSource and 4 for extraSource.
            MediatorUpdate sourceUpdate = new MediatorUpdate(mapState, index, 2);
            mediator.addSource(source, new ObserverAdapter(sourceUpdate));
            // sharedSource and extraSource are attached only if they are already set when this
            // loop runs. A value assigned later is not added to these mediators.
            MutableLiveData sharedSource = (MutableLiveData) mapState.sharedSource;
            if (sharedSource != null) {
                MediatorUpdate sharedUpdate = new MediatorUpdate(mapState, index, 3);
                mediator.addSource(sharedSource, new ObserverAdapter(sharedUpdate));
            }
            MutableLiveData extraSource = (MutableLiveData) mapState.extraSource;
            if (extraSource != null) {
                MediatorUpdate extraUpdate = new MediatorUpdate(mapState, index, 4);
                mediator.addSource(extraSource, new ObserverAdapter(extraUpdate));
            }
        }

        this.state = mapState;
    }
}
