/*
 * Runs the markers list over three MapDataManager stores: tags in markerRepo, markers in store,
 * and GPX/KML parsing and writing in exporter. reload builds the rows for currentTag from the two
 * stores and passes them to the adapter's filter with the search text; openTag and onBackPressed
 * move currentTag down and up and reload. The selection lives in the adapter's selectedMarkers for
 * as long as an action mode runs, and onDestroyActionMode clears it. Import and export use the
 * system document pickers: onActivityResult sends the chosen uri to a background ActivityUriTask,
 * which reaches openUri or openUriFallback, and their outcomes return to the UI thread.
 */
package nz.co.lanmefen.topo.marker.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.ActionMode;
import androidx.appcompat.widget.SearchView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Objects;

import nz.co.lanmefen.topo.marker.edit.MarkerActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;
import nz.co.lanmefen.topo.R;
import unnamed.ActivityScope;
import unnamed.ActivityUriTask;
import unnamed.AreaRepository;
import unnamed.BackgroundExecutor;
import unnamed.BaseEdgeToEdgeActivity;
import unnamed.DialogHelper;
import unnamed.ItemClickAction;
import unnamed.KeyedComparator;
import unnamed.MapDataManager;
import unnamed.MarkerColourCallback;
import unnamed.MarkerListAdapter;
import unnamed.SearchQueryListener;
import unnamed.UiHelper;
import unnamed.ViewHook;
import unnamed.ViewHost;

/**
 * The markers screen. Tags are folders: the list shows the tags and markers of one tag (the top
 * level first), each with its visibility box. A tap opens a tag, or picks a marker (the result
 * carries its "key"); the search box filters the rows; a long press starts a multi-selection with
 * colour, export and delete. The menu adds a marker or tag here, imports a GPX/KML document and
 * exports the markers shown (GPX, or KML by the setting).
 */
public final class MarkersActivity_ extends BaseEdgeToEdgeActivity implements ViewHook, ViewHost, ActionMode.Callback {

    /**
     * Request codes for the document pickers; adding a marker or tag uses MarkerActivity_.C
     * instead, which onActivityResult checks first.
     */
    public static final int RC_IMPORT = 1;
    public static final int RC_EXPORT = 2;

    /**
     * Made the current scope during injection and notified on every content view change.
     */
    public final ActivityScope scope = new ActivityScope(19);

    public View rootView;
    public ListView listView;
    public SearchView searchView;
    public MarkerListAdapter markerListAdapter;
    public ActionMode actionMode;
    public AlertDialog pickerDialog;

    /** The tag store (MapDataManager kind 25). */
    public MapDataManager markerRepo;
    /** The marker store (MapDataManager kind 16). */
    public MapDataManager store;
    /** GPX/KML export and import (MapDataManager kind 17). */
    public MapDataManager exporter;
    /**
     * Read for the export format setting.
     */
    public AreaRepository settings;
    public UiHelper uiHelper;

    /** The tag whose content is shown; null for the top level. */
    public Tag currentTag;
    /** The markers the next export document receives. */
    public ArrayList exportList = new ArrayList();

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        this.scope.notifyViewChanged(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityScope previous = ActivityScope.current;
        // This scope is current only during injection and super.onCreate; then the previous one is
        // restored.
        ActivityScope.current = this.scope;
        ActivityScope.enter(this);
        this.flags = UiHelper.getAltInstance(this);
        this.uiHelper = UiHelper.getInstance(this);
        this.markerRepo = MapDataManager.getTagInstance(this);
        this.store = MapDataManager.getMarkerInstance(this);
        this.exporter = MapDataManager.getLocationInstance(this);
        this.settings = AreaRepository.getInstance(this);
        super.onCreate(savedInstanceState);
        ActivityScope.current = previous;
        setContentView(R.layout.activity_markers);
    }

    @Override
    public View getContentView() {
        return rootView;
    }

    @Override
    public void bindViews(ViewHost host) {
        rootView = host.findViewById(R.id.markers_root);
        listView = host.findViewById(R.id.markers_list);
        searchView = host.findViewById(R.id.markers_search);
        // The adapter starts with no rows; reload at the end of bindViews fills it.
        markerListAdapter = new MarkerListAdapter(this, new ArrayList());
        listView.setAdapter(markerListAdapter);
        listView.setOnItemClickListener(new ItemClickAction(this, 0));
        listView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // The first long press starts the mode. actionMode must be set before
                // toggleSelection runs, because toggleSelection uses it.
                if (actionMode == null) {
                    actionMode = startSupportActionMode(MarkersActivity_.this);
                }
                toggleSelection((Marker) markerListAdapter.getItem(position));
                return true;
            }
        });
        searchView.setOnQueryTextListener(new SearchQueryListener(this));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        applyEdgeToEdge();
        // Called last, because reload reads both the adapter and the search view and both must
        // exist by then.
        reload();
    }

    /** Rebuilds the rows of the current tag: its child tags, then its markers, each sorted by name. */
    public void reload() {
        // Null at the top level, so Objects.equals matches the tags whose parent is null.
        String parentId = currentTag == null ? null : currentTag.getId();
        ArrayList rows = new ArrayList();
        for (Object o : (ArrayList) markerRepo.primary) {
            Tag tag = (Tag) o;
            if (Objects.equals(tag.getParent(), parentId)) {
                rows.add(Marker.forTag(tag));
            }
        }
        for (Object o : (ArrayList) store.primary) {
            Marker marker = (Marker) o;
            Tag tag = marker.getTag();
            // A marker whose tag is gone shows at the top level.
            Tag stored = tag == null ? null : markerRepo.findTag(tag.getId());
            // The tag a marker carries is looked up by id and the stored tag is compared. For
            // example, a marker tagged t1 shows under t1 while t1 is stored, and at the top level
            // once t1 is gone.
            if (currentTag == null ? stored == null : currentTag.equals(stored)) {
                rows.add(marker);
            }
        }
        Collections.sort(rows, new KeyedComparator(9));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(currentTag == null ? getString(R.string.markers) : currentTag.getName());
        }
        // The current query is passed along so the search keeps filtering across reloads.
        markerListAdapter.filter.setRows(rows, searchView.getQuery());
    }

    /** A row tap (ItemClickAction kind 0). */
    public void onItemClicked(int position) {
        Marker row = (Marker) markerListAdapter.getItem(position);
        // While selecting, a tap toggles the row instead of opening or picking it.
        if (actionMode != null) {
            toggleSelection(row);
        } else if (row.isTag()) {
            // The tag is fetched from the store by the row's id before it is opened.
            openTag(markerRepo.findTag(row.getTag().getId()));
        } else {
            // The caller receives only the marker's key, under "key".
            setResult(RESULT_OK, new Intent().putExtra("key", row.getKey()));
            finish();
        }
    }

    public void openTag(Tag tag) {
        currentTag = tag;
        // The query is cleared without submitting, so the old search does not filter the new tag's
        // rows.
        searchView.setQuery("", false);
        reload();
    }

    public void toggleSelection(Marker row) {
        HashSet selected = markerListAdapter.selectedMarkers;
        // remove returns false when the row was not selected, so the same call both deselects and
        // selects.
        if (!selected.remove(row)) {
            selected.add(row);
        }
        // Deselecting the last row ends the mode; onDestroyActionMode then clears the set and
        // redraws the rows.
        if (selected.isEmpty()) {
            actionMode.finish();
            return;
        }
        // The title shows the current count, for example 3 after three rows are picked.
        actionMode.setTitle(getString(R.string.selected_count, selected.size()));
        markerListAdapter.notifyDataSetChanged();
    }

    /** The markers of the given rows; a tag row stands for every marker in it and below it. */
    public ArrayList markersOf(Iterable rows) {
        ArrayList markers = new ArrayList();
        // Duplicates are dropped with contains. For example, a selected tag holding m1 and m2,
        // plus m1 selected on its own, yields [m1, m2].
        for (Object o : rows) {
            Marker row = (Marker) o;
            if (row.isTag()) {
                for (Object m : markerRepo.getMarkersByTag(row.getTag())) {
                    if (!markers.contains(m)) {
                        markers.add(m);
                    }
                }
            } else if (!markers.contains(row)) {
                markers.add(row);
            }
        }
        return markers;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_markers, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Up walks one tag level up like Back, and closes the screen only at the top level.
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        if (id == R.id.action_add_marker || id == R.id.action_add_tag) {
            Intent intent = new Intent(this, MarkerActivity_.class);
            // The "tag" extra asks for a new tag rather than a marker, and "parent" places the new
            // item under the tag shown.
            if (id == R.id.action_add_tag) {
                intent.putExtra("tag", Boolean.TRUE);
            }
            if (currentTag != null) {
                intent.putExtra("parent", currentTag.getId());
            }
            startActivityForResult(intent, MarkerActivity_.C);
            return true;
        }
        if (id == R.id.action_import) {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            // Any MIME type is offered; whether the document can be read is left to the parser.
            intent.setType("*/*");
            startActivityForResult(intent, RC_IMPORT);
            return true;
        }
        if (id == R.id.action_export) {
            // currentTag is null at the top level, and getMarkersByTag receives that null as it
            // is.
            startExport(markerRepo.getMarkersByTag(currentTag));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Asks for the document the markers go to, named for the chosen format. */
    public void startExport(ArrayList markers) {
        // The markers are copied now because the write happens later, after the picker answers and
        // in the background; ending the selection meanwhile does not change the copy.
        exportList = new ArrayList(markers);
        boolean kml = settings.getBoolean(R.string.pref_markers_kml, false);
        Intent intent = new Intent(Intent.ACTION_CREATE_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        // The suggested name follows the format: a tag named Huts with the KML setting on gives
        // Huts.kml, and at the top level the markers title is used.
        intent.setType(kml ? "application/vnd.google-earth.kml+xml" : "application/gpx+xml");
        String name = currentTag == null ? getString(R.string.markers) : currentTag.getName();
        intent.putExtra(Intent.EXTRA_TITLE, name + (kml ? ".kml" : ".gpx"));
        startActivityForResult(intent, RC_EXPORT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The rows reload after the add screen whatever its result, cancel included.
        if (requestCode == MarkerActivity_.C) {
            reload();
        } else if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            if (requestCode == RC_IMPORT) {
                // Kind 0 reaches openUri and kind 1 reaches openUriFallback.
                BackgroundExecutor.execute(new ActivityUriTask(this, data.getData(), 0));
            } else if (requestCode == RC_EXPORT) {
                BackgroundExecutor.execute(new ActivityUriTask(this, data.getData(), 1));
            }
        }
    }

    /**
     * Imports the markers of a GPX or KML document (ActivityUriTask kind 0, in the background).
     * They go into the tag shown, visible; a marker already stored at the same place is kept.
     */
    public static void openUri(final MarkersActivity_ activity, Uri uri) {
        ArrayList parsed;
        // The document is read on the background thread, and try-with-resources closes the stream.
        try (InputStream stream = activity.getContentResolver().openInputStream(uri)) {
            parsed = activity.exporter.parseMarkers(stream);
        } catch (IOException e) {
            // A read failure leaves parsed null, which the UI step reports as a failed import.
            parsed = null;
        }
        final ArrayList markers = parsed;
        // The stores and views are changed only on the UI thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (markers == null) {
                    Toast.makeText(activity, R.string.import_markers_failed, Toast.LENGTH_LONG).show();
                    return;
                }
                ArrayList stored = (ArrayList) activity.store.primary;
                int added = 0;
                for (Object o : markers) {
                    Marker marker = (Marker) o;
                    // A marker equal to one already stored is skipped and not counted: 5 parsed
                    // with 2 already stored gives 3 added.
                    if (stored.contains(marker)) {
                        continue;
                    }
                    marker.setVisible(true);
                    if (activity.currentTag != null) {
                        // Below the top level, each new marker is filed under the shown tag
                        // through that tag's skeleton.
                        marker.setTag(activity.currentTag.skeleton());
                    }
                    stored.add(marker);
                    added++;
                }
                // The stores are saved and the rows reloaded even when nothing was added.
                activity.store.save();
                activity.reload();
                Toast.makeText(activity, activity.getString(R.string.markers_imported, added), Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Writes exportList to the document as GPX, or KML when the setting says so (ActivityUriTask
     * kinds other than 0, in the background).
     */
    public static void openUriFallback(final MarkersActivity_ activity, Uri uri) {
        boolean written;
        try (OutputStream stream = activity.getContentResolver().openOutputStream(uri)) {
            // The exporter's text is written as UTF-8 bytes.
            stream.write(activity.exporter.exportMarkers(activity.exportList).getBytes(StandardCharsets.UTF_8));
            written = true;
        } catch (IOException e) {
            written = false;
        }
        // The message is chosen here, so the UI thread only has to show it.
        final int message = written ? R.string.markers_exported : R.string.export_markers_failed;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (currentTag != null) {
            // Goes up one level: a tag without a parent returns to the top level, and otherwise
            // the stored parent tag is opened.
            openTag(currentTag.getParent() == null ? null : markerRepo.findTag(currentTag.getParent()));
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Visibility boxes change the stores in place; keep what they changed.
        store.save();
        markerRepo.save();
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_marker_selection, menu);
        // The rows are redrawn as the mode starts.
        markerListAdapter.notifyDataSetChanged();
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false leaves the menu as it was created.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        final HashSet selected = markerListAdapter.selectedMarkers;
        int id = item.getItemId();
        if (id == R.id.action_select_all) {
            // Only the rows the adapter currently holds are added, so an active search limits what
            // select all picks.
            for (int i = 0; i < markerListAdapter.getCount(); i++) {
                selected.add(markerListAdapter.getItem(i));
            }
            mode.setTitle(getString(R.string.selected_count, selected.size()));
            markerListAdapter.notifyDataSetChanged();
            return true;
        }
        if (id == R.id.action_colour) {
            // The colour callback receives the live selected set.
            DialogHelper.showColorPicker(this, new MarkerColourCallback(1, this, selected));
            return true;
        }
        if (id == R.id.action_export) {
            startExport(markersOf(selected));
            // Ending the mode clears the selection, but only after startExport has copied the
            // markers into exportList.
            mode.finish();
            return true;
        }
        if (id == R.id.action_area) {
            // An area (their convex hull) from the selected markers, kept with the other areas.
            ArrayList points = new ArrayList();
            // The points are built on the UI thread from the selection, and the area itself is
            // made in the background.
            for (Object m : markersOf(selected)) {
                points.add(new com.google.android.gms.maps.model.LatLng(((Marker) m).getLatitude(), ((Marker) m).getLongitude()));
            }
            unnamed.AreaManager areas = unnamed.AreaManager.getInstance(this);
            BackgroundExecutor.execute(() -> unnamed.AreaManager.createFromMarkers(areas, points));
            mode.finish();
            return true;
        }
        if (id == R.id.action_delete) {
            // Deletion runs only once the user confirms in the dialog.
            DialogHelper.createDialog(this, R.string.delete_markers, R.string.delete_markers_prompt,
                    (dialog, which) -> deleteSelected(), null, null).show();
            return true;
        }
        return false;
    }

    /** Deletes the selected markers, and each selected tag with every tag and marker below it. */
    public void deleteSelected() {
        HashSet selected = markerListAdapter.selectedMarkers;
        ArrayList markers = (ArrayList) store.primary;
        ArrayList tags = (ArrayList) markerRepo.primary;
        // The markers are gathered first, while every selected tag is still in the store.
        markers.removeAll(markersOf(selected));
        for (Object o : selected) {
            Marker row = (Marker) o;
            if (row.isTag()) {
                // Child tags are removed before the tag itself.
                tags.removeAll(markerRepo.getChildTags(row.getTag()));
                tags.remove(row.getTag());
            }
        }
        store.save();
        markerRepo.save();
        // Ending the mode also clears the selection, and reload then rebuilds the rows without the
        // deleted ones.
        if (actionMode != null) {
            actionMode.finish();
        }
        reload();
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Cleared so that the next long press starts a new mode with an empty selection.
        actionMode = null;
        markerListAdapter.selectedMarkers.clear();
        markerListAdapter.notifyDataSetChanged();
    }
}
