/*
 * Injects the recorder's helpers into TrackRecordService as the service is created, and offers a
 * static builder for intents that address this service class. The helpers are all looked up from
 * the service's own context, and the notification manager comes from its system services.
 */
package nz.co.lanmefen.topo.track.record;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import unnamed.AppServices;
import unnamed.AreaRepository;
import unnamed.GeoidElevationProvider;
import unnamed.LocationSource;
import unnamed.TrackFileStore;
import unnamed.TrackRecordService;
import unnamed.UiHelper;
import unnamed.ValueHolder;

/**
 * The track recorder service: TrackRecordService with its helpers injected. It is driven by
 * start intents whose action is one of "nz.co.lanmefen.topo.service.record.ACTION_START",
 * "...ACTION_PAUSE", "...ACTION_RESUME" and "...ACTION_STOP", built with intent(context).
 */
public final class RecordService_ extends TrackRecordService {
    public static final String ACTION_START = "nz.co.lanmefen.topo.service.record.ACTION_START";
    public static final String ACTION_STOP = "nz.co.lanmefen.topo.service.record.ACTION_STOP";

    /**
     * Each call makes a new builder; its intent already names RecordService_ as the component.
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    @Override
    public final void onCreate() {
        // init_ runs before super.onCreate, so every injected field is already set when
        // TrackRecordService's onCreate runs.
        init_();
        super.onCreate();
    }

    private void init_() {
        this.elevationProvider = GeoidElevationProvider.getInstance(this);
        this.eventBus = AppServices.getInstance(this);
        this.trackStore = TrackFileStore.getInstance(this);
        this.distanceCalculator = ValueHolder.getPrimary(this);
        this.distanceFormatter = UiHelper.getInstance(this);
        this.settings = AreaRepository.getInstance(this);
        this.recorder = LocationSource.getInstance(this);
        this.notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Builds the intents that drive the recorder. */
    public static final class IntentBuilder_ {
        public final Context context;
        public final Intent intent;

        public IntentBuilder_(Context context) {
            this.context = context;
            this.intent = new Intent(context, RecordService_.class);
        }

        /**
         * Returns the builder's single Intent object rather than a copy, so changes made to it
         * show in any later get() on the same builder.
         */
        public final Intent get() {
            return intent;
        }
    }
}
