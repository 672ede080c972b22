/*
 * Lists the stored areas, imports files through the system document picker, and exports or shares
 * areas as GeoJSON. Most fields it uses (importer, adapter, filesToExport, messenger, pendingUri)
 * are inherited from AreaListBaseActivity. onCreate assigns the helper singletons and reads the
 * "uri" and "timestamp" extras before the superclass is created under lifecycleHook.
 * copyPendingFile and shareFiles take the activity as a parameter and post their progress and
 * results back to the UI thread as numbered ActivityTask or ChartPostAction steps. Export starts
 * as a DelayedTask on BackgroundExecutor, and the import picker is started with RC_OPEN_DOCUMENT.
 */
package nz.co.lanmefen.topo.area.list;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcher;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.safedk.android.utils.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;

import nz.co.lanmefen.topo.R;
import unnamed.ActivityScope;
import unnamed.ActivityTask;
import unnamed.AppServices;
import unnamed.AreaListBaseActivity;
import unnamed.AreaManager;
import unnamed.BackPressedCallback;
import unnamed.BackgroundExecutor;
import unnamed.ChartPostAction;
import unnamed.DelayedTask;
import unnamed.DialogHelper;
import unnamed.FileStorage2;
import unnamed.MapDataManager;
import unnamed.SnackbarManager;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

public final class AreasActivity_ extends AreaListBaseActivity implements ViewHook, ViewHost {

    /**
     * Request code with which the import picker is started, so its result comes back under this
     * value.
     */
    public static final int RC_OPEN_DOCUMENT = 1;
    public static final int NONE = 0;
    /**
     * Scope that is made current during the superclass onCreate call and notified by each
     * setContentView override.
     */
    public final ActivityScope lifecycleHook = new ActivityScope(19);

    public AreasActivity_() {
        new HashMap<>();
    }

    /**
     * Logs the call and forwards it to
     * {@link ComponentActivity#startActivityForResult(Intent, int)}; a null intent is ignored.
     * @param activity the activity performing the call
     * @param intent the intent to start
     * @param requestCode to identify the request
     */
    public static void startActivityForResultSafely(
        ComponentActivity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    // Copies the next pending area file into the document at the given uri
    public static void copyPendingFile(final AreasActivity_ me, final Uri contentUri) {
        // Returns without posting any UI step when there is no target document or nothing is left
        // to export.
        if (contentUri == null || me.filesToExport == null || me.filesToExport.isEmpty()) {
            return;
        }
        // Step 0 is posted before copying; step 1 follows success, step 2 follows any exception,
        // and step 3 always runs last.
        me.runOnUiThread(
            new ActivityTask(me, 0));
        // The file leaves the queue before the copy, so each call consumes exactly one entry in
        // order, and a failed copy is not retried.
        final File src = me.filesToExport.remove(0);
        // All streams are closed by try-with-resources. The buffered one closes before the
        // document stream, which flushes it into the document.
        // The document receives the GeoJSON conversion of the area, not the stored file
        // itself.
        try (OutputStream outputStream = me.getContentResolver().openOutputStream(contentUri);
                OutputStream buffered = new BufferedOutputStream(outputStream);
                FileInputStream inputStream = new FileInputStream(me.importer.convertToGeoJson(src))) {
            // The copy goes through the buffered stream, whose close flushes it before the
            // document stream closes.
            FileStorage2.copy(inputStream, buffered);
            me.runOnUiThread(
                new ActivityTask(me, 1));
        }
        catch (Exception e) {
            e.getMessage();
            me.runOnUiThread(
                new ActivityTask(me, 2));
        }
        me.runOnUiThread(
            new ActivityTask(me, 3));
    }

    // Shares the selected areas as files
    public static void shareFiles(final AreasActivity_ me) {
        final ArrayList<Uri> uriList = new ArrayList<>();
        // Step 5 is posted before any conversion, so the UI is told before the loop starts.
        me.runOnUiThread(
            new ActivityTask(me, 5));

        for (final File file : me.adapter.selectedItems) {
            try {
                // Each selected area is converted to GeoJSON and exposed through the app's
                // FileProvider, whose authority is the package name plus ".fileprovider".
                uriList.add(FileProvider.getUriForFile(me,
                    me.getApplicationContext().getPackageName() + ".fileprovider",
                    me.importer.convertToGeoJson(file)));
            }
            catch (Exception e) {
                e.getMessage();
                // A failing file is recorded and reported with step 6, and the loop goes on with
                // the remaining selections.
                me.messenger.recordException(e);
                me.runOnUiThread(
                    new ActivityTask(me, 6));
            }
        }

        // When every conversion fails, no share intent is built.
        if (!uriList.isEmpty()) {
            final Intent intent;
            // A single file uses ACTION_SEND with the URI as both stream and data and no type,
            // while several use ACTION_SEND_MULTIPLE typed as email.
            if (uriList.size() == 1) {
                intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(android.content.Intent.EXTRA_STREAM, uriList.get(0));
                intent.setData(uriList.get(0));
            } else {
                intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("message/rfc822");
                intent.putParcelableArrayListExtra(android.content.Intent.EXTRA_STREAM, uriList);
            }

            // The read grant lets the receiving app open the content URIs without access to this
            // app's storage.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_SUBJECT, me.getString(R.string.app_share_message));
            // The intent is handed to ChartPostAction on the UI thread rather than started from
            // this calling thread.
            me.runOnUiThread(new ChartPostAction(6, me, intent));
        }
    }

    @Override
    public final void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.lifecycleHook.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View iView) {
        super.setContentView(iView);
        this.lifecycleHook.notifyViewChanged(this);
    }

    @Override
    public final void setContentView(View iView, ViewGroup.LayoutParams iLayoutParams) {
        super.setContentView(iView, iLayoutParams);
        this.lifecycleHook.notifyViewChanged(this);
    }

    @Override
    public final void bindViews(ViewHost iViewHost) {
        rootView = iViewHost.findViewById(R.id.container);
        progressBar = (ProgressBar) iViewHost.findViewById(R.id.progress_bar);
        recyclerView = (RecyclerView) iViewHost.findViewById(R.id.recycler_view);

        this.applyEdgeToEdge();
        // The progress bar starts hidden.
        progressBar.setVisibility(View.GONE);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getColor(R.color.action_bar_background)));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        // Back presses go through this callback on the dispatcher.
        BackPressedCallback callback = new BackPressedCallback(this, 0);
        onBackPressedDispatcher.addCallback(callback);
    }

    /**
     * Keys that are absent leave pendingUri and pendingUriTime at their earlier values, and the
     * "timestamp" extra must hold a Long.
     */
    public final void readIntentExtras() {
        final Bundle extras = this.getIntent().getExtras();
        if (extras != null) {
            if (extras.containsKey("uri")) {
                this.pendingUri = extras.getParcelable("uri");
            }
            if (extras.containsKey("timestamp")) {
                this.pendingUriTime = (Long)extras.getSerializable("timestamp");
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Make this activity's scope current while the superclass is created
        ActivityScope previousScope = ActivityScope.current;
        ActivityScope.current = this.lifecycleHook;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.importer = AreaManager.getInstance(this);
        this.fileHelper = FileStorage2.getInstance(this);
        this.analytics = AppServices.getInstance(this);
        this.snackbars = SnackbarManager.getInstance(this);
        this.dialogs = DialogHelper.getInstance(this);
        this.menuController = UiHelper.getAltInstance(this);
        this.messenger = MapDataManager.getMainInstance(this);
        // Extras are read before super.onCreate, so pendingUri and pendingUriTime are already set
        // when the superclass is created.
        this.readIntentExtras();
        super.onCreate(savedInstanceState);
        ActivityScope.current = previousScope;
        this.setContentView(R.layout.activity_areas);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.areas, menu);
        // The import and export items are kept in fields so they can be reached after the menu is
        // inflated.
        this.importMenuItem = menu.findItem(R.id.action_import);
        this.exportMenuItem = menu.findItem(R.id.action_export);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {
        final int id = menuItem.getItemId();

        if (id == android.R.id.home) {
            // App icon in action bar clicked
            finish();
            return true;
        }
        if (id == R.id.action_import) {
            // The picker allows several files, offers only openable documents and accepts any MIME
            // type.
            final Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("*/*");
            startActivityForResultSafely(this, intent, RC_OPEN_DOCUMENT);
            return true;
        }
        else if (id == R.id.action_export) {
            // Export is tracked as a data-category event before the work starts.
            this.messenger.trackEvent(R.string.category_data, R.string.action_export);

            final AreaManager areaManager = this.importer;
            // Export runs on the background executor so the UI thread is not blocked.
            BackgroundExecutor.execute(new DelayedTask(0, areaManager));

            return true;
        }
        else {
            return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    public final void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent is read the same way as in onCreate, updating the pending URI and timestamp
        // when present.
        this.readIntentExtras();
    }
}
