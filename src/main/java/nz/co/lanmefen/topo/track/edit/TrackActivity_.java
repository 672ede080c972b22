/*
 * Lets the user rename a track file. onCreate reads the File from the "file" extra, then sets the
 * layout, and onViewChanged fills the name field from the file and focuses it. On save the cleaned
 * name is checked: an empty one shows an error, and one whose b_2.c result with the extension
 * equals the current file name just closes the screen. Any other name renames the file to the name
 * plus its extension, renames the matching ".meta" file too, and finishes. If the track rename
 * fails, the name layout shows the track-exists error and the screen stays open.
 */
package nz.co.lanmefen.topo.track.edit;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;

import com.google.android.gms.measurement.internal.b3_2;
import com.google.android.material.textfield.TextInputLayout;

import helpers.FileHelper;
import helpers.TextHelper;
import helpers.TextHelper_;

import java.io.File;

import maps.MapHelper;

import nz.co.lanmefen.topo.world.R;

import trackedit.TrackActivity;

import views.ViewChangedListener;
import views.ViewFinder;

public final class TrackActivity_
    extends TrackActivity
    implements ViewFinder, ViewChangedListener
{
    public final static int DEFAULT_FLAGS = 0;
    /**
     * Installed as b3_2.d during onCreate, and called with the activity from every setContentView
     * overload.
     */
    public final b3_2 viewHelper = new b3_2();

    @Override
    public final void onCreate(Bundle bundle) {
      
        // injection and view binding go through this activity's notifier
        final b3_2 oldViewBinding = b3_2.d;
        b3_2.d = viewHelper;
        b3_2.b(this);
        textHelper = TextHelper_.getInstance(this);
        MapHelper.getInstance(this);
        fileHelper = FileHelper.getInstance(this);
        
        Bundle extras = getIntent().getExtras();
        // file is used later without null checks, both to fill the name field and on save, so the
        // intent is expected to carry it.
        if ((extras != null) && (extras.containsKey("file"))) {
            this.file = ((File)extras.getSerializable("file"));

        }
        super.onCreate(bundle);
        b3_2.d = oldViewBinding;
        setContentView(R.layout.activity_track);

    }

    @Override
    public final void onViewChanged(ViewFinder finder) {
  
        nameLayout = (TextInputLayout) finder.findView(R.id.name_layout);
        this.nameField = (AppCompatEditText) finder.findView(R.id.name);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(ContextCompat.getColor(this, R.color.action_bar)));
        TextView nameField = this.nameField;
        FileHelper fileHelper = this.fileHelper;
        File file = this.file;
        fileHelper.getClass();
        // Only the typed name is edited. On save the extension from FileHelper.getExtension is
        // appended to it, so the file keeps its extension.
        nameField.setText(FileHelper.getBaseName(file));
        this.nameField.requestFocus();
        // keep the soft keyboard visible
        getWindow().setSoftInputMode(5);

    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_track, menu);
        return super.onCreateOptionsMenu(menu);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();
        if (id == android.R.id.home)
        {
          finish();
          return true;
        }
        if (id == R.id.action_save)
        {
          String name;
          FileHelper fileHelper = this.fileHelper;
          TextHelper_ textHelper = this.textHelper;
          AppCompatEditText nameField = this.nameField;
          textHelper.getClass();
          name = TextHelper.getText(nameField);
          fileHelper.getClass();
          // The empty check below runs on the cleaned name, so input that cleanName reduces to
          // nothing is rejected as missing.
          name = FileHelper.cleanName(name);

          if (name.isEmpty()) {
            nameLayout.setError(getString(R.string.required));
          }
          else {
            fileHelper = this.fileHelper;
            File file = this.file;
            fileHelper.getClass();
            String extension = FileHelper.getExtension(file);
            // When this matches the current file name there is nothing to rename, so the activity
            // just closes.
            if (androidx.concurrent.futures.b_2.c(name, extension).equals(this.file.getName()))
            {
              finish();
            }
            else
            {
              fileHelper = this.fileHelper;
              file = this.file;
              String nameWithExtension = name + extension;
              fileHelper.getClass();

              // Only a successful track rename moves the metadata. On failure nothing is renamed,
              // and the error is shown on the name layout.
              if (FileHelper.rename(file, nameWithExtension)) {
                fileHelper = this.fileHelper;
    
                // the metadata file follows the track's new name
                file = new File(this.file.getParent(), this.file.getName() + ".meta");
                nameWithExtension = name + extension + ".meta";
                fileHelper.getClass();
                // The result of the metadata rename is ignored, so a missing .meta file does not
                // keep the activity open.
                FileHelper.rename(file, nameWithExtension);
                finish();
              }
              else {
                nameLayout.setError(getString(R.string.error_track_exists));
              }
    
            }

          }

          // Save is reported as handled whether or not anything was renamed.
          return true;

        }
    
        return super.onOptionsItemSelected(item);

    }

    @Override
    public final void setIntent(Intent intent) {
    
        super.setIntent(intent);
        Bundle extras = getIntent().getExtras();
        // A new intent replaces file only when it carries the "file" extra.
        if ((extras != null) && (extras.containsKey("file"))) {
          file = ((File)extras.getSerializable("file"));
        }

    }

    /**
     * All three setContentView overloads call viewHelper.a after the base call.
     */
    @Override
    public final void setContentView(int layoutResID) {

        super.setContentView(layoutResID);
        viewHelper.a(this);

    }

    @Override
    public final void setContentView(View view, ViewGroup.LayoutParams params) {

        super.setContentView(view, params);
        viewHelper.a(this);

    }

    @Override
    public void setContentView(View view) {

        super.setContentView(view);
        viewHelper.a(this);

    }

}
