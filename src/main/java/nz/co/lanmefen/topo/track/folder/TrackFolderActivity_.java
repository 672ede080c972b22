/*
 * Renames one folder of tracks. onCreate injects the track store and file helper and reads the
 * "current" extra before super.onCreate, inside a scope swap that is undone before the layout is
 * set; setIntent reads the extra again, so a new intent changes the folder. bindViews fills the
 * name box with the folder's name and keeps the keyboard up. Saving checks the name and renames
 * the folder within its parent. When the active track lies inside that folder, saving clears it
 * before returning RESULT_OK.
 */
package nz.co.lanmefen.topo.track.folder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;

import nz.co.lanmefen.topo.R;
import unnamed.ActivityScope;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.FileStorage2;
import unnamed.TrackFileStore;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

/**
 * Renames one folder of the tracks directory, given as the "current" File extra. The rename
 * happens in the folder's own parent; a name already taken is refused.
 */
public final class TrackFolderActivity_ extends BaseEdgeToEdgeActivity implements ViewHook, ViewHost {
    public static final int resultCode = 0;

    public final ActivityScope contentHook = new ActivityScope(19);

    public View rootView;
    public EditText nameInput;
    public TextInputLayout nameLayout;
    public File currentFile;
    public TrackFileStore trackStore;
    public FileStorage2 fileHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        ActivityScope previousScope = ActivityScope.current;
        ActivityScope.current = this.contentHook;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.trackStore = TrackFileStore.getInstance(this);
        this.fileHelper = FileStorage2.getInstance(this);
        // Read before super.onCreate, so currentFile is set by the time the views are bound.
        readExtras();
        super.onCreate(savedInstanceState);
        ActivityScope.current = previousScope;
        setContentView(R.layout.activity_track_folder);
    }

    /** Reads the "current" extra; a missing key keeps the earlier folder. */
    public final void readExtras() {
        Bundle extras = getIntent().getExtras();
        // A missing bundle or key leaves currentFile as it was, possibly null; bindViews then
        // leaves the name box empty.
        if (extras != null && extras.containsKey("current")) {
            this.currentFile = (File) extras.getSerializable("current");
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // Re-read so that a later intent's folder replaces the old one.
        readExtras();
    }

    @Override
    public final View getContentView() {
        return rootView;
    }

    @Override
    public final void bindViews(ViewHost host) {
        rootView = host.findViewById(R.id.container);
        nameLayout = (TextInputLayout) host.findViewById(R.id.name_layout);
        nameInput = (EditText) host.findViewById(R.id.name_input);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.edit_folder);
        applyEdgeToEdge();
        if (currentFile != null) {
            nameInput.setText(currentFile.getName());
        }
        nameInput.requestFocus();
        // ALWAYS_VISIBLE shows the keyboard whenever the window gets focus, so the name can be
        // typed at once.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.track_folder, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        if (id != R.id.save_changes) {
            return super.onOptionsItemSelected(item);
        }
        // Any earlier error is cleared first, so only this attempt's outcome shows.
        nameLayout.setError(null);
        // The typed name goes through FileStorage2.sanitize; an empty result gets the
        // required-field error and the screen stays open.
        String newName = FileStorage2.sanitize(nameInput.getText().toString());
        if (TextUtils.isEmpty(newName)) {
            nameLayout.setError(getString(R.string.error_field_required));
            return true;
        }
        // The new folder is a sibling of the old one: /tracks/Trips renamed to Hills becomes
        // /tracks/Hills.
        File renamed = currentFile == null ? null : new File(currentFile.getParentFile(), newName);
        // A missing folder, an existing target and a failed renameTo all show the same name-taken
        // error; exists() is checked first, so renameTo is not tried onto a name in use.
        if (renamed == null || renamed.exists() || !currentFile.renameTo(renamed)) {
            nameLayout.setError(getString(R.string.folder_name_taken));
            return true;
        }
        // The active track loses its path when its folder is renamed, so it is let go.
        File active = trackStore.sourceFile;
        // currentFile still holds the old path after renameTo, which matches the active file's old
        // path. The added separator keeps /tracks/Trips2/a.gpx from matching /tracks/Trips, while
        // /tracks/Trips/a.gpx does.
        if (active != null && active.getPath().startsWith(currentFile.getPath() + File.separator)) {
            TrackFileStore.setActiveFile(trackStore, null);
        }
        // RESULT_OK tells the caller the folder was renamed; the Up arrow closes without setting
        // it.
        setResult(RESULT_OK);
        finish();
        return true;
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.contentHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view) {
        super.setContentView(view);
        this.contentHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.contentHook.notifyViewChanged(this);
    }
}
