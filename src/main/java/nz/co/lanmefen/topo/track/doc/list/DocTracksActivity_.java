/*
 * Lists DOC tracks in a RecyclerView. onCreate installs listHelper as b3_2.d and assigns the
 * session, repository, analytics and recorder instances. It then runs the base onCreate, restores
 * the previous b3_2.d and sets the layout. Every setContentView overload calls listHelper.a with
 * the activity. onViewChanged binds the list and progress bar, gives the list a vertical
 * LinearLayoutManager, styles the action bar and submits a LoadDocTracksTask for the repository.
 */
package nz.co.lanmefen.topo.track.doc.list;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.measurement.internal.b3_2;

import doc.DocTrackRepository;
import doc.LoadDocTracksTask;

import doclist.DocTracksActivity;

import executors.BackgroundTasks;

import helpers.AnalyticsHelper;
import helpers.TrackRecorder;

import nz.co.lanmefen.topo.world.R;

import session.SessionHelper;

import views.ViewChangedListener;
import views.ViewFinder;

public final class DocTracksActivity_
    extends DocTracksActivity
    implements ViewFinder, ViewChangedListener
{

    /**
     * Installed as b3_2.d during onCreate, and passed the activity by every setContentView
     * overload.
     */
    public final b3_2 listHelper = new b3_2();

    @Override
    public final void onCreate(Bundle bundle) {

        // injection and view binding go through this activity's notifier
        final b3_2 oldViewBinding = b3_2.d;
        // Swapped in only around injection and the base onCreate, and the previous value is put
        // back afterwards.
        b3_2.d = listHelper;

        b3_2.b(this);
        dataHelper = SessionHelper.getInstance(this);
        loader = DocTrackRepository.getInstance(this);
        analytics = AnalyticsHelper.getInstance(this);
        sync = TrackRecorder.getInstance(this);
        super.onCreate(bundle);
        b3_2.d = oldViewBinding;
        setContentView(R.layout.activity_tracks);

    }

    @Override
    public final void onViewChanged(ViewFinder finder) {

        rootLayout = finder.findView(R.id.rootLayout);
        tracksList = (RecyclerView) finder.findView(R.id.tracks);
        progressBar = (ProgressBar) finder.findView(R.id.progress_bar);
        // A RecyclerView lays out no items without a layout manager, so one is set as soon as the
        // list is bound.
        tracksList.setLayoutManager(new LinearLayoutManager(this));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        dataHelper.getClass();
        SessionHelper.attach(this);
        DocTrackRepository repository = loader;
        repository.getClass();
        // Loading starts only after the list, the progress bar and the session attachment are in
        // place, and it runs as a background task.
        BackgroundTasks.submit(new LoadDocTracksTask(repository));

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_doc_tracks, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Up in the action bar simply finishes the activity, with no parent navigation.
        if (id == android.R.id.home)
        {
          finish();
          return true;
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Each setContentView overload calls listHelper.a after the base call.
     */
    @Override
    public final void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        listHelper.a(this);

    }
    
    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {

        super.setContentView(view, params);
        listHelper.a(this);

    }
    
    @Override
    public void setContentView(View view) {

        super.setContentView(view);
        listHelper.a(this);

    }

}
