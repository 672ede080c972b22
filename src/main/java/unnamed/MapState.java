package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import nz.co.lanmefen.topo.track.model.LatLngEle;

/**
 * The track editor's shared edit state, made once per process (EditTrackActivity_.onCreate), so
 * edits survive the editor being recreated. segments holds the track's segments (lists of
 * LatLngEle), currentSegment the one new points go to, markers the track's waypoints. busy is the
 * ready flag: false while the lists are being replaced, true once they hold a loaded track.
 * undoStack and redoStack keep snapshots of segments and markers taken before each edit.
 */
public final class MapState {
    public static MapState instance;

    public Context context;
    public AtomicBoolean busy;
    public List segments;
    public List currentSegment;
    public List markers;
    public Stack undoStack;
    public final Stack redoStack = new Stack<>();

    /** True once a track is loaded into the lists. */
    public final boolean isReady() {
        return busy != null && busy.get();
    }

    /** The segments, the list itself (empty when none is loaded). */
    public final ArrayList getSegments() {
        if (segments == null) {
            segments = new ArrayList<>();
        }
        return (ArrayList) segments;
    }

    /** A copy of the segments for the elevation chart, so an edit never changes a list being read. */
    public final synchronized ArrayList getElevationPoints() {
        ArrayList copy = new ArrayList<>();
        for (Object segment : getSegments()) {
            copy.add(new ArrayList<>((List) segment));
        }
        return copy;
    }

    /** Drops the loaded track and its history, so the next editor loads its file again. */
    public final synchronized void clear() {
        if (busy != null) {
            busy.set(false);
        }
        segments = new ArrayList<>();
        currentSegment = null;
        markers = new ArrayList<>();
        if (undoStack != null) {
            undoStack.clear();
        }
        redoStack.clear();
    }

    /** Remembers the current segments and markers, before an edit changes them. */
    public final synchronized void pushUndo() {
        if (undoStack == null) {
            undoStack = new Stack<>();
        }
        undoStack.push(snapshot());
        redoStack.clear();
    }

    /** Goes back to the state before the last edit; false when there is none. */
    public final synchronized boolean undo() {
        if (undoStack == null || undoStack.isEmpty()) {
            return false;
        }
        redoStack.push(snapshot());
        restore((Object[]) undoStack.pop());
        return true;
    }

    /** Repeats the last undone edit; false when there is none. */
    public final synchronized boolean redo() {
        if (redoStack.isEmpty()) {
            return false;
        }
        if (undoStack == null) {
            undoStack = new Stack<>();
        }
        undoStack.push(snapshot());
        restore((Object[]) redoStack.pop());
        return true;
    }

    private Object[] snapshot() {
        ArrayList copy = getElevationPoints();
        int current = currentSegment == null ? -1 : indexOfIdentity(getSegments(), currentSegment);
        return new Object[]{copy, markers == null ? new ArrayList<>() : new ArrayList<>(markers), current};
    }

    private void restore(Object[] state) {
        segments = (ArrayList) state[0];
        markers = (ArrayList) state[1];
        int current = (Integer) state[2];
        ArrayList list = getSegments();
        currentSegment = current >= 0 && current < list.size() ? (List) list.get(current)
                : (list.isEmpty() ? null : (List) list.get(list.size() - 1));
    }

    private static int indexOfIdentity(List list, Object item) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) == item) {
                return i;
            }
        }
        return -1;
    }

    /** The segment and the index in it of a point, matched by identity; null when absent. */
    public final int[] find(LatLngEle point) {
        ArrayList list = getSegments();
        for (int s = 0; s < list.size(); s++) {
            int i = indexOfIdentity((List) list.get(s), point);
            if (i >= 0) {
                return new int[]{s, i};
            }
        }
        return null;
    }
}
