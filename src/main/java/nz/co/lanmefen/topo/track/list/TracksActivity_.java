package nz.co.lanmefen.topo.track.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import nz.co.lanmefen.topo.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.ActivityScope;
import unnamed.AppServices;
import unnamed.BackgroundExecutor;
import unnamed.DialogHelper;
import unnamed.FileStorage2;
import unnamed.FolderDropCallback;
import unnamed.MainThreadPoster;
import unnamed.MapDataManager;
import unnamed.SerialTask;
import unnamed.SnackbarManager;
import unnamed.TrackEventType;
import unnamed.TrackFileActivity;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

/**
 * The track file browser: folders and track files of the tracks directory, opened in place. A
 * file tapped becomes the active track and the screen closes; a long press starts the selection
 * mode (delete, move, export, share, merge), and selected rows can be dragged onto a folder. A
 * "uri" extra sent with a recent "timestamp" (and an optional "trackName") is imported.
 */
public final class TracksActivity_ extends TrackFileActivity implements ViewHook, ViewHost {
    public static final int INITIAL_STATE = 0;

    public final ActivityScope lifecycleHook = new ActivityScope(19);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This screen's scope is current while the helpers are looked up and the superclass is
        // created.
        ActivityScope previousScope = ActivityScope.current;
        ActivityScope.current = this.lifecycleHook;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.directoryManager = TrackFileStore.getInstance(this);
        this.fileUtils = FileStorage2.getInstance(this);
        this.progressReporter = MapDataManager.getMainInstance(this);
        this.dialogHelper = DialogHelper.getInstance(this);
        this.eventBusRegistry = AppServices.getInstance(this);
        this.menuUpdater = UiHelper.getAltInstance(this);
        this.messageHelper = SnackbarManager.getInstance(this);
        readIntentExtras();
        super.onCreate(savedInstanceState);
        ActivityScope.current = previousScope;
        // The browser always opens at the top of the tracks directory.
        this.directoryManager.setTracksDir(null);
        setContentView(R.layout.activity_tracks);
    }

    /**
     * Reads the "uri", "trackName" and "timestamp" extras; a missing key keeps the earlier value.
     */
    public final void readIntentExtras() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("uri")) {
                this.pendingUri = extras.getParcelable("uri");
            }
            if (extras.containsKey("trackName")) {
                this.pendingTrackName = extras.getString("trackName");
            }
            if (extras.containsKey("timestamp")) {
                this.pendingTimestamp = (Long) extras.getSerializable("timestamp");
            }
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        readIntentExtras();
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootView = host.findViewById(R.id.container);
        recyclerView = (RecyclerView) host.findViewById(R.id.recycler_view);
        progressBar = (ProgressBar) host.findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        itemTouchHelper = new ItemTouchHelper(new FolderDropCallback(this, recyclerView));
        itemTouchHelper.attachToRecyclerView(recyclerView);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.tracks);
        applyEdgeToEdge();
        // Back steps up one folder, and closes the screen at the top.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                navigateUp();
            }
        });
    }

    /** Lists the current folder in the background and shows it on the main thread. */
    @Override
    public final void refresh() {
        TracksActivity_ activity = this;
        BackgroundExecutor.execute(() -> {
            List files = new ArrayList(directoryManager.listTrackFiles());
            MainThreadPoster.postOnMainThread(new SerialTask(13, activity, files));
        });
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tracks, menu);
        importItem = menu.findItem(R.id.action_import);
        exportItem = menu.findItem(R.id.action_export);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            navigateUp();
            return true;
        }
        if (id == R.id.action_import) {
            // Picked documents come back as request 1.
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResultSafely(this, intent, 1);
            return true;
        }
        if (id == R.id.action_new_folder) {
            showNewFolderDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for a name and makes a folder of that name in the current folder. */
    public final void showNewFolderDialog() {
        EditText input = new EditText(this);
        input.setSingleLine(true);
        new AlertDialog.Builder(this)
                .setTitle(R.string.new_folder)
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    String name = FileStorage2.sanitize(input.getText().toString());
                    File folder = new File(directoryManager.tracksDir, name);
                    if (name.isEmpty() || folder.exists() || !folder.mkdirs()) {
                        messageHelper.showError(R.string.folder_not_created, rootView);
                    } else {
                        refresh();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * The end of the checked import of a track handed over with "trackName" ("open with", through
     * the main screen): once kept, it becomes the active track, so the screen closes (READY) and
     * the main map shows it; a refusal leaves the screen open with its message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onHandedOverTrack(TrackEventType event) {
        switch (event) {
            case IMPORTED:
                if (pendingTrackName != null) {
                    File file = new File(directoryManager.tracksDir, pendingTrackName.replaceAll("\\.[^.]+$", "") + ".gpx");
                    BackgroundExecutor.execute(() -> TrackFileStore.setActiveFile(directoryManager, file));
                }
            case ERROR:
            case ALREADY_EXISTS:
            case INVALID:
                pendingTrackName = null;
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.lifecycleHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.lifecycleHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.lifecycleHook.notifyViewChanged(this);
    }
}
