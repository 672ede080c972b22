/*
 * Lets the user drag the selected rows of a file list onto a folder row, using ItemTouchHelper
 * only for its drag gestures. getMovementFlags allows vertical drags of selected rows while the
 * activity's action mode is on. onChildDraw records the finger position in touchY, carries the
 * other selected rows along and highlights the folder underneath. When the drag ends, clearView
 * resolves the same target from touchY, resets every row and hands the selected files to the
 * activity's moveFiles. onMove returning false keeps the list order untouched. touchY and
 * draggedHolder are the shared drag state, and clearView resets them.
 */
package unnamed;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.Set;

import nz.co.lanmefen.topo.track.list.TracksActivity_;

public final class FolderDropCallback extends ItemTouchHelper.Callback {
    public final TracksActivity_ activity;
    /**
     * -1 means no drag is in progress; findDropTargetFolder treats any negative value as "no
     * target".
     */
    public float touchY = -1f;
    public RecyclerView.ViewHolder draggedHolder;

    public final RecyclerView recyclerView;

    public FolderDropCallback(TracksActivity_ activity, RecyclerView recyclerView) {
        this.activity = activity;
        this.recyclerView = recyclerView;
    }

    public final FileListAdapter getFolderAdapter() {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter instanceof FileListAdapter) {
            return (FileListAdapter) adapter;
        }
        return null;
    }

    /**
     * Checks the visible rows other than the dragged one, top inclusive and bottom exclusive, and
     * answers for the first row whose span holds touchY. That row is the target only if it is a
     * folder that is not itself selected; otherwise the result is null and no further row is
     * tried. With rows at 0–80 and 80–160, a touchY of 80 picks the second row.
     */
    public final File findDropTargetFolder(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float touchY) {
        FileListAdapter folderAdapter = getFolderAdapter();
        if (folderAdapter == null || touchY < 0.0f) {
            return null;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            if (child == viewHolder.itemView) {
                continue;
            } else {
                if (touchY >= (float) child.getTop() && touchY < (float) child.getBottom()) {
                    int adapterPosition = recyclerView.getChildAdapterPosition(child);
                    File fileAt = adapterPosition != RecyclerView.NO_POSITION ? folderAdapter.getFileAt(adapterPosition) : null;
                    if (fileAt == null || !fileAt.isDirectory() || folderAdapter.selectedFiles.contains(fileAt)) {
                        return null;
                    }
                    return fileAt;
                }
            }
        }
        return null;
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        FileListAdapter folderAdapter = getFolderAdapter();
        // Dragging is allowed only while the activity's action mode is on; returning 0 disables
        // both drag and swipe for this row.
        if (folderAdapter == null || activity.actionMode == null) {
            return 0;
        }
        int bindingAdapterPosition = viewHolder.getBindingAdapterPosition();
        if (bindingAdapterPosition == RecyclerView.NO_POSITION) {
            return 0;
        }
        // When showsParent is set, row 0 is never draggable.
        if (folderAdapter.showsParent && bindingAdapterPosition == 0) {
            return 0;
        }
        File fileAt = folderAdapter.getFileAt(bindingAdapterPosition);
        if (fileAt == null || !folderAdapter.selectedFiles.contains(fileAt)) {
            return 0;
        }
        // Only selected rows start a drag, and only vertically; the swipe directions are 0.
        return makeMovementFlags(ItemTouchHelper.UP | ItemTouchHelper.DOWN, 0);
    }

    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // The target must be found before touchY is reset on the next line; otherwise the lookup
        // would see -1 and always return null.
        File findDropTargetFolder = findDropTargetFolder(recyclerView, viewHolder, touchY);
        touchY = -1f;
        draggedHolder = null;
        FileListAdapter folderAdapter = getFolderAdapter();
        // The selection is copied, keeping its order, so the set handed to moveFiles is a separate
        // set from selectedFiles. An empty selection means there is nothing to move.
        LinkedHashSet<File> linkedHashSet = (findDropTargetFolder == null || folderAdapter == null) ? null : new LinkedHashSet<>(folderAdapter.selectedFiles);
        if (linkedHashSet != null && linkedHashSet.isEmpty()) {
            linkedHashSet = null;
        }
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View child = recyclerView.getChildAt(i);
            // Rows that onChildDraw moved along are put back in place, since onMove never reorders
            // them.
            child.setTranslationX(0.0f);
            child.setTranslationY(0.0f);
            child.setTranslationZ(0.0f);
            File fileAt = null;
            if (folderAdapter != null) {
                int adapterPosition = recyclerView.getChildAdapterPosition(child);
                fileAt = adapterPosition != RecyclerView.NO_POSITION ? folderAdapter.getFileAt(adapterPosition) : null;
            }
            // Clears the highlight only from folders onChildDraw could have highlighted, using the
            // same condition.
            if ((child instanceof DropTargetView) && fileAt != null && fileAt.isDirectory() && folderAdapter != null && !folderAdapter.selectedFiles.contains(fileAt)) {
                ((DropTargetView) child).setDropTarget(false);
            }
            // Files about to be moved stay hidden until the move is done.
            child.setAlpha(linkedHashSet != null && linkedHashSet.contains(fileAt) ? 0.0f : 1.0f);
        }
        // With both a target and files, the move runs. Otherwise, if there is an adapter, a
        // SwitchedRunnable built from 29 and this callback is posted to the list's message queue.
        if (linkedHashSet != null) {
            activity.moveFiles(linkedHashSet, findDropTargetFolder);
        } else if (folderAdapter != null) {
            recyclerView.post(new SwitchedRunnable(29, this));
        }
    }

    /**
     * Rows never change places: the drop is handled in clearView.
     */
    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        return false;
    }

    /**
     * Swiping is not enabled by getMovementFlags.
     */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }

    /**
     * A row dropped on a folder skips the animation back to its slot.
     */
    @Override
    public final long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx, float animateDy) {
        // draggedHolder and touchY still hold the state from the last frame with the finger down,
        // so this check sees the same target clearView will use.
        if (animationType == ItemTouchHelper.ANIMATION_TYPE_DRAG && draggedHolder != null && findDropTargetFolder(recyclerView, draggedHolder, touchY) != null) {
            return 0L;
        }
        return super.getAnimationDuration(recyclerView, animationType, animateDx, animateDy);
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        Set selectedFiles;
        File findDropTargetFolder;
        super.onChildDraw(canvas, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        // Only drag frames get the extra handling; other states just get the default drawing.
        if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
            if (isCurrentlyActive) {
                // touchY is the dragged row's vertical centre in list coordinates: a top of 200,
                // dY of 50 and height of 80 give 200 + 50 + 40 = 290. It updates only while the
                // finger is down, so the release animation keeps the drop position.
                touchY = viewHolder.itemView.getTop() + dY + (viewHolder.itemView.getHeight() / 2.0f);
                draggedHolder = viewHolder;
            }
            FileListAdapter folderAdapter = getFolderAdapter();
            if (folderAdapter == null) {
                selectedFiles = null;
            } else {
                selectedFiles = folderAdapter.selectedFiles;
            }
            if (isCurrentlyActive) {
                findDropTargetFolder = findDropTargetFolder(recyclerView, viewHolder, touchY);
            } else {
                findDropTargetFolder = null;
            }
            for (int i = 0; i < recyclerView.getChildCount(); i++) {
                View child = recyclerView.getChildAt(i);
                if (child != viewHolder.itemView) {
                    File fileAt = null;
                    if (folderAdapter != null) {
                        int adapterPosition = recyclerView.getChildAdapterPosition(child);
                        fileAt = adapterPosition != RecyclerView.NO_POSITION ? folderAdapter.getFileAt(adapterPosition) : null;
                    }
                    // Unselected rows, and every row once the finger is up, stay in place.
                    // Selected rows follow the dragged one with the same offset, raised and half
                    // transparent.
                    if (!isCurrentlyActive || selectedFiles == null || !selectedFiles.contains(fileAt)) {
                        child.setTranslationX(0.0f);
                        child.setTranslationY(0.0f);
                        child.setTranslationZ(0.0f);
                        // After release, alpha is left alone, so selected rows stay half
                        // transparent until clearView sets their final alpha.
                        if (isCurrentlyActive) {
                            child.setAlpha(1.0f);
                        }
                    } else {
                        child.setTranslationX(dX);
                        child.setTranslationY(dY);
                        child.setTranslationZ(1.0f);
                        child.setAlpha(0.5f);
                    }
                    // Highlights only the folder under the finger and unhighlights every other
                    // unselected folder each frame. After release the target is null, so all
                    // highlights clear.
                    if ((child instanceof DropTargetView) && fileAt != null && fileAt.isDirectory() && selectedFiles != null && !selectedFiles.contains(fileAt)) {
                        ((DropTargetView) child).setDropTarget(fileAt.equals(findDropTargetFolder));
                    }
                }
            }
        }
    }
}
