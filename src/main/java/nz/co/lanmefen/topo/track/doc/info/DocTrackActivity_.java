/*
 * Shows one DOC track with its map, distance and travel times, and offers to import it. onCreate
 * installs trackingHelper as b3_2.d, assigns shared helper instances and reads the serialized
 * track from the intent extras. It then runs the base onCreate, puts the previous b3_2.d back and
 * sets the layout. Every setContentView overload calls trackingHelper.a with the activity.
 * onViewChanged binds the views, wires the import button and sets up the action bar with the
 * track's name. load runs the base load on a background task, and setIntent re-reads the track
 * from a new intent.
 */
package nz.co.lanmefen.topo.track.doc.info;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import doc.DocTrackRepository;

import docinfo.DocTrackActivity;
import docinfo.ImportTrackAction;

import executors.BackgroundTasks;

import helpers.AnalyticsHelper;
import helpers.DialogHelper;
import helpers.SettingsHelper;
import helpers.TextHelper_;
import helpers.TrackRecorder;

import maps.MapHelper;

import nz.co.lanmefen.topo.track.doc.model.DocTrack;
import nz.co.lanmefen.topo.world.R;

import services.LocationHelper;

import session.SessionHelper;

import storage.CacheHelper;

import views.ViewChangedListener;
import views.ViewFinder;

public final class DocTrackActivity_
    extends DocTrackActivity
    implements ViewFinder, ViewChangedListener
{

    /**
     * One instance per activity. onCreate installs it as b3_2.d only for the span of injection and
     * the base onCreate, and every setContentView overload passes the activity to it.
     */
    public final b3_2 trackingHelper = new b3_2();

    /**
     * Casts each findView result directly to its widget type. track must already be set from the
     * "track" extra, because its name becomes the action bar title.
     */
    @Override
    public final void onViewChanged(ViewFinder finder) {

        rootLayout = (ConstraintLayout) finder.findView(R.id.rootLayout);
        this.importButton = (FloatingActionButton) finder.findView(R.id.import_track);
        thumbnail = (ImageView) finder.findView(R.id.thumbnail);
        introduction = (TextView) finder.findView(R.id.introduction);
        information = (TextView) finder.findView(R.id.information);
        distance = (TextView) finder.findView(R.id.distance);
        walking = (TextView) finder.findView(R.id.walking);
        biking = (TextView) finder.findView(R.id.biking);
        overlay = finder.findView(R.id.overlay);

        View importButton = this.importButton;
        // The listener is attached only when the layout has the import button. A tap opens a
        // confirmation built from the import title and message strings, and passes it an
        // ImportTrackAction for this activity.
        if (importButton != null) {
            importButton.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View view) {        
                        DocTrackActivity_ activity = DocTrackActivity_.this;
                        activity.exportHelper.confirm(activity, R.string.import_doc_track, R.string.import_doc_track_message,
                                new ImportTrackAction(activity));
                    }
                }
            );
        }

        // The map fragment is found by id in the inflated layout, so it can only be found after
        // the content view is set.
        mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.smf);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(track.getName());
        sessionHelper.getClass();
        SessionHelper.attach(this);
        this.importButton.h(null, true);

    }

    @Override
    public final void onCreate(Bundle bundle) {

        // injection and view binding go through this activity's notifier
        final b3_2 oldViewBinding = b3_2.d;
        // The value saved above is restored right after super.onCreate, so this activity's
        // notifier replaces the static one only for this block.
        b3_2.d = trackingHelper;
        b3_2.b(this);
        sessionHelper = SessionHelper.getInstance(this);
        userHelper = DocTrackRepository.getInstance(this);
        cacheHelper = CacheHelper.getInstance(this);
        trackHelper = TextHelper_.getInstance(this);
        settingsHelper = SettingsHelper.getInstance(this);
        exportHelper = DialogHelper.getInstance(this);
        mapHelper = MapHelper.getInstance(this);

        recorder = TrackRecorder.getInstance(this);
        locationHelper = LocationHelper.getInstance(this);
        analyticsHelper = AnalyticsHelper.getInstance(this);

        // The track comes in as a Serializable extra under "track". It is read before
        // super.onCreate so the base class sees it, and without the extra, track keeps its
        // previous value.
        Bundle extras = getIntent().getExtras();
        if ((extras != null) && (extras.containsKey("track"))) {
            track = ((DocTrack)extras.getSerializable("track"));

        }
        // Runs only after every helper and the track are assigned, and the layout is set only once
        // it returns.
        super.onCreate(bundle);
        b3_2.d = oldViewBinding;
        setContentView(R.layout.activity_doc_track);

    }

    /**
     * Returns immediately. The base load runs for the given id on a background task, and any
     * failure goes to the default uncaught-exception handler.
     */
    @Override
    public final void load(final String id) {
    
        BackgroundTasks.submit(new BackgroundTasks.Task("", "", 0L) {
        
            @Override
            public final void execute() {
        
                try {
                    DocTrackActivity_.super.load(id);
                } catch (Throwable t) {
                    Thread.getDefaultUncaughtExceptionHandler().uncaughtException(Thread.currentThread(), t);
                }
        
            }
        
        }
        );

    }

    @Override 
    public final boolean onOptionsItemSelected(MenuItem item) {
    
        int id = item.getItemId();
        // The action bar's up arrow closes this screen and reports the item as handled.
        if (id == android.R.id.home)
        {
          finish();
          return true;
        }
        return super.onOptionsItemSelected(item);
    
    }

    @Override
    public final void setIntent(Intent intent) {
    
        // The base call must come first: getIntent then returns the new intent, so the track
        // follows it whenever it carries a "track" extra.
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if ((extras != null) && (extras.containsKey("track"))) {
          track = ((DocTrack)extras.getSerializable("track"));

        }
    
    }

    /**
     * All three setContentView overloads call trackingHelper.a after the base call, so the layout
     * goes through it whichever way it is set.
     */
    @Override
    public final void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        trackingHelper.a(this);

    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {

        super.setContentView(view, params);
        trackingHelper.a(this);

    }

    @Override
    public void setContentView(View view) {

        super.setContentView(view);
        trackingHelper.a(this);

    }

}
