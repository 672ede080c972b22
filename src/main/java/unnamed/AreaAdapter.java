/*
 * Backs the area list with a list of files, and the adapter and every row holder share a set of
 * selected files and the current action mode. Every selection change goes through toggle, which
 * redraws the list and keeps the action mode's title and lifetime in step with the selection.
 * Passing null to setActionMode empties the selection.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import nz.co.lanmefen.topo.area.edit.EditAreaActivity_;

/**
 * Rows of the area list. A tap opens the area's rename screen (EditAreaActivity_ with the
 * "current" file), or, while a selection is open, selects or unselects the row; a long press
 * starts the selection (the screen is the action-mode callback); the colour swatch opens the
 * colour picker for the area.
 */
public final class AreaAdapter extends RecyclerView.Adapter<AreaAdapter.Holder> {
    public final AreaListBaseActivity activity;
    public final Context context;
    public final List<File> items;
    /**
     * This is an insertion-ordered set, so the selection keeps the order in which rows were
     * picked; files match by File.equals.
     */
    public final Set<File> selectedItems = new LinkedHashSet<>();
    public ActionMode actionMode;

    public AreaAdapter(AreaListBaseActivity activity, List<File> items) {
        this.activity = activity;
        this.context = activity;
        this.items = items;
    }

    public final void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
        if (actionMode == null) {
            selectedItems.clear();
            notifyDataSetChanged();
        }
    }

    public final void toggle(File file) {
        // remove returns false when the file was not selected, so this one call either unselects
        // or selects.
        if (!selectedItems.remove(file)) {
            selectedItems.add(file);
        }
        notifyDataSetChanged();
        if (actionMode != null) {
            // Unselecting the last row finishes the action mode; otherwise the title shows the new
            // count through R.string.selected_count.
            if (selectedItems.isEmpty()) {
                actionMode.finish();
            } else {
                actionMode.setTitle(context.getString(R.string.selected_count, selectedItems.size()));
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder((AreaListItem) LayoutInflater.from(context).inflate(R.layout.area_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        File file = items.get(position);
        // Passing the selected flag on every bind lets a recycled row drop a highlight left from
        // an earlier file.
        holder.row.bind(activity.importer, file, selectedItems.contains(file));
    }

    public final class Holder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
        public final AreaListItem row;

        public Holder(AreaListItem row) {
            super(row);
            this.row = row;
            row.setOnClickListener(this);
            row.setOnLongClickListener(this);
            row.colourView.setOnClickListener(v -> DialogHelper.showColorPicker(activity, new MarkerColourCallback(0, this.row, activity)));
        }

        @Override
        public void onClick(View view) {
            // The file comes from the row, which bind sets, so it is the file this holder shows
            // now.
            File file = row.areaFile;
            if (actionMode != null) {
                toggle(file);
            } else {
                Intent intent = new Intent(context, EditAreaActivity_.class);
                intent.putExtra("current", file);
                context.startActivity(intent);
            }
        }

        @Override
        public boolean onLongClick(View view) {
            if (actionMode == null) {
                // The activity serves as the action-mode callback, and the mode is stored on the
                // activity and the adapter before the toggle, so toggle finds an open mode and
                // sets its title.
                activity.actionMode = activity.startActionMode(activity);
                setActionMode(activity.actionMode);
            }
            toggle(row.areaFile);
            // Returning true consumes the long press, so no click follows it.
            return true;
        }
    }
}
