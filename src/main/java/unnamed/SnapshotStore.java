/*
 * Lazily creates one store bound to the application context. It keeps the snapshot list, read from
 * snapshots.json with Gson on first use and cached after that. save writes the cached list back,
 * replacing the file. The methods that touch the list or file are synchronized on the store, so a
 * load and a save never overlap.
 */
package unnamed;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.util.ArrayList;

import nz.co.lanmefen.topo.snapshot.Snapshot;

/**
 * The saved offline snapshots (areas whose tiles were downloaded), kept as JSON in the app's files.
 */
public final class SnapshotStore {
    public static SnapshotStore instance;

    public Context context;
    public ArrayList<Snapshot> snapshots;

    public static SnapshotStore getInstance(Context context) {
        if (instance == null) {
            ActivityScope previousScope = ActivityScope.current;
            ActivityScope.current = null;
            SnapshotStore store = new SnapshotStore();
            store.context = context.getApplicationContext();
            instance = store;
            ActivityScope.current = previousScope;
        }
        return instance;
    }

    public final File getFile() {
        return new File(context.getFilesDir(), "snapshots.json");
    }

    /** Reads the saved list again; a missing or unreadable file gives an empty list. */
    public final synchronized ArrayList<Snapshot> loadSnapshots() {
        // Stays null when the file is missing, empty or cannot be parsed, which yields an empty
        // list.
        ArrayList<Snapshot> list = null;
        File file = getFile();
        if (file.exists()) {
            try (Reader reader = new FileReader(file)) {
                list = new Gson().fromJson(reader, new TypeToken<ArrayList<Snapshot>>() {
                }.getType());
            } catch (Exception e) {
                // A read failure is dropped here, so callers cannot tell an unreadable file from
                // no snapshots.
                e.getMessage();
            }
        }
        snapshots = list != null ? list : new ArrayList<>();
        return snapshots;
    }

    public final synchronized ArrayList<Snapshot> getSnapshots() {
        // The file is read only once; later file changes are seen only after an explicit
        // loadSnapshots.
        if (snapshots == null) {
            loadSnapshots();
        }
        return snapshots;
    }

    public final synchronized void save() {
        try (Writer writer = new FileWriter(getFile())) {
            // If nothing was read yet, getSnapshots loads the file first, so save writes back what
            // was already stored.
            new Gson().toJson(getSnapshots(), writer);
        } catch (Exception e) {
            e.getMessage();
        }
    }
}
