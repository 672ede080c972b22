package unnamed;

import android.app.Application;

import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

/**
 * The getClass calls throw NullPointerException at once on null dependencies. The first two
 * combined flows share the currentPlan, selectedTrack and isVisible states, and the third combines
 * filter, selectedPlan and isVisible, so updating one state re-emits every flow that includes it. The order of entries in sources sets the order of the mapper's
 * arguments. The launched coroutine runs in viewModelScope and is cancelled when the ViewModel is
 * cleared.
 */
public final class TrackListViewModel2 extends TrackListViewModelImpl {

    public final MutableFlowState selectedTrack;

    public TrackListViewModel2(Application app, ConfigRepository configRepository, TrackRepository trackRepository, UserSettingsStore userSettingsStore, SyncManager syncManager) {
        super(app, configRepository, trackRepository, userSettingsStore, syncManager);

        configRepository.getClass();
        trackRepository.getClass();
        userSettingsStore.getClass();
        syncManager.getClass();

        MutableLiveData summary = new MutableLiveData();
        MutableFlowState selectedPlan = ObjectsUtil.stateFlowOf(null);
        this.selectedTrack = ObjectsUtil.stateFlowOf(null);
        MutableFlowState isVisible = ObjectsUtil.stateFlowOf(Boolean.FALSE);
        MutableFlowState filter = ObjectsUtil.stateFlowOf(null);
        MutableFlowState currentPlan = ObjectsUtil.stateFlowOf(null);
        FlowSource trackLive = FlowLiveDataConversions.asFlow(tracksLiveData);

        TrackListCombiner mapper = new TrackListCombiner(5, null, 2);
        FlowSource[] sources = new FlowSource[]{ trackLive, currentPlan, selectedTrack, isVisible} ;

        CombinedFlow tracks = new CombinedFlow(sources, mapper, 5);
        FlowLiveDataConversions.asLiveData(new FlowWrapper(0, tracks));

        FlowSource planLive = FlowLiveDataConversions.asFlow(plansLiveData);
        TrackListLambda planMapper = new TrackListLambda(2, null);
        MappedFlow mappedPlans = new MappedFlow(planMapper, planLive);
        mapper = new TrackListCombiner(5, null, 1);
        sources = new FlowSource[]{ mappedPlans, currentPlan, selectedTrack, isVisible};
        CombinedFlow plans = new CombinedFlow(sources, mapper, 5);
        FlowLiveDataConversions.asLiveData(plans);

        mapper = new TrackListCombiner(5, null, 0);
        FlowSource trackLive2 = FlowLiveDataConversions.asFlow(tracksLiveData);
        sources = new FlowSource[]{ trackLive2, filter, selectedPlan, isVisible};
        CombinedFlow zip = new CombinedFlow(sources, mapper, 5);

        FlowLiveDataConversions.asLiveData(new FlowWrapper(0, zip));

        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new TrackListLambda(this, null, 1), 3);
    }
}
