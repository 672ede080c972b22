/*
 * Renames one stored area file, with its metadata companion, from a single name field. onCreate
 * reads the "current" File extra and the helper singletons, runs the superclass creation with
 * contentHook as the current ActivityScope, then sets the layout. bindViews looks up the views,
 * styles the action bar and prefills the field from currentFile. Saving trims and sanitizes the
 * typed name and renames the file within its own directory. It closes the screen on success and
 * otherwise shows an error on the field and stays open.
 */
package nz.co.lanmefen.topo.area.edit;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.core.graphics.Insets;

import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.HashMap;

import nz.co.lanmefen.topo.R;
import unnamed.ActivityScope;
import unnamed.AreaManager;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.FileStorage2;
import unnamed.ListUtils;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

public final class EditAreaActivity_ extends BaseEdgeToEdgeActivity implements ViewHook, ViewHost {

    public static final int NONE = 0;

    /**
     * Scope that is made current only during the superclass onCreate call and is notified by every
     * setContentView override.
     */
    public final ActivityScope contentHook = new ActivityScope(19);

    public View rootView;
    public EditText nameInput;
    public TextInputLayout nameLayout;

    /**
     * Area file being renamed, taken from the "current" extra; while it is null every save attempt
     * fails with the existing-name error.
     */
    public File currentFile;
    public AreaManager storage;
    public UiHelper utils;
    public FileStorage2 fileHelper;

    public EditAreaActivity_() {
        new HashMap<>();
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.contentHook.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View iView) {
        super.setContentView(iView);
        this.contentHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View iView, ViewGroup.LayoutParams iLayoutParams) {
        super.setContentView(iView, iLayoutParams);
        this.contentHook.notifyViewChanged(this);
    }

    @Override
    public final View getContentView() {
        return rootView;
    }

    @Override
    public final void applyInsets(Insets insets) {
        // The 8dp margin is added on top of each side's system inset, so content keeps that
        // spacing clear of the bars.
        final int margin = utils.dpToPx(8);
        rootView.setPadding(insets.left + margin, insets.top + margin,
            insets.right + margin, insets.bottom + margin);
    }

    @Override
    public final void bindViews(ViewHost iViewHost) {
        rootView = iViewHost.findViewById(R.id.container);
        nameLayout = (TextInputLayout) iViewHost.findViewById(R.id.name_layout);
        nameInput = (EditText) iViewHost.findViewById(R.id.name_input);
        applyEdgeToEdge();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.action_bar_background)));
        getSupportActionBar().setTitle(R.string.edit_area);
        // Prefills the field with the current file's base name from fileHelper, so currentFile
        // must already be set.
        nameInput.setText(fileHelper.getBaseName(currentFile));
        nameInput.requestFocus();
        // Keeps the soft keyboard shown whenever this window has focus, matching the focus request
        // above.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public final void onCreate(Bundle iBundle) {
        // Make this activity's scope current while the superclass is created
        ActivityScope previousScope = ActivityScope.current;
        ActivityScope.current = this.contentHook;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.utils = UiHelper.getAltInstance(this);
        this.fileHelper = FileStorage2.getInstance(this);
        this.storage = AreaManager.getInstance(this);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current")) {
                this.currentFile = (File)extras.getSerializable("current");
            }
        }
        // The previous scope is restored right after the superclass is created, so the swap covers
        // only that call.
        super.onCreate(iBundle);
        ActivityScope.current = previousScope;
        // The layout is set only once currentFile and the helpers are assigned, since this call
        // notifies contentHook through the override above.
        setContentView(R.layout.activity_edit_area);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.edit_area, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            // App icon in action bar clicked
            finish();
            return true;
        }

        if (id == R.id.save_changes) {
            // Errors from an earlier attempt are cleared first, so a shown error always belongs to
            // this attempt.
            this.utils.clearErrors(this.nameLayout);
            if (this.utils.allEmpty(this.nameInput)) {
                this.nameLayout.setError(getString(R.string.error_field_required));
            }
            else {
                final EditText editText = this.nameInput;
                // Sanitizing can leave nothing of a non-empty input, which the empty check below
                // catches.
                final String newName = FileStorage2.sanitize(UiHelper.getTrimmedText(editText));
                final File file = this.currentFile;
                boolean success = false;
                if (file != null && !TextUtils.isEmpty(newName)) {
                    // The target stays in the same directory and gets the ".wkb" suffix through
                    // ListUtils.withSuffix.
                    final File dst = new File(file.getParentFile(), ListUtils.withSuffix(newName, ".wkb"));
                    // An existing file with the target name is never overwritten; that case falls
                    // through to the existing-name error.
                    if (!dst.exists()) {
                        success = file.renameTo(dst);
                        if (success) {
                            // Move the metadata file along with the area
                            final File src = new File(file.getAbsolutePath() + ".meta");
                            // The metadata file is renamed to the new name plus ".wkb.meta"; its
                            // result is not checked, so a missing meta file still counts as
                            // success.
                            src.renameTo(new File(file.getParentFile(),
                                ListUtils.withSuffix(newName, ".wkb.meta")));
                        }
                    }
                }
                if (!success) {
                    // One message covers every failure: no current file, an empty sanitized name,
                    // an existing target, or a failed rename.
                    this.nameLayout.setError(getString(R.string.existing_name));
                }
                else {
                    finish();
                }
            }
        }
        else {
            return super.onOptionsItemSelected(menuItem);
        }
        return true;
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("current")) {
                // A later intent replaces currentFile only when it carries the "current" key;
                // otherwise the old file is kept.
                this.currentFile = (File) extras.getSerializable("current");
            }
        }
    }
}
