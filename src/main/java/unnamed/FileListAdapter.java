package unnamed;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * The rows of the track file browser. A click opens a folder or makes a file the active track
 * (ClickHandler); while the selection mode is on, a click toggles the row instead. A long click
 * starts the selection mode. When showsParent is set, the first row is the parent folder, shown
 * as "..".
 */
public final class FileListAdapter extends RecyclerView.Adapter<FileHolder> implements View.OnLongClickListener {
    public final TrackFileActivity activity;
    public final Context context;
    public final List files;
    public final boolean showsParent;
    public final FileStorage2 fileUtils;
    public final LinkedHashSet selectedFiles = new LinkedHashSet();
    public ActionMode actionMode;

    public FileListAdapter(TrackFileActivity activity, List files, boolean showsParent, FileStorage2 fileUtils) {
        this.activity = activity;
        this.context = activity;
        this.files = files;
        this.showsParent = showsParent;
        this.fileUtils = fileUtils;
    }

    /** The file of a row, or null outside the list. */
    public final File getFileAt(int position) {
        if (position < 0 || position >= files.size()) {
            return null;
        }
        return (File) files.get(position);
    }

    public final void setActionMode(ActionMode actionMode) {
        this.actionMode = actionMode;
        if (actionMode == null) {
            selectedFiles.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return files.size();
    }

    @Override
    public final FileHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.track_file_item, parent, false);
        return new FileHolder(view);
    }

    @Override
    public final void onBindViewHolder(FileHolder holder, int position) {
        File file = (File) files.get(position);
        holder.file = file;
        boolean parentEntry = showsParent && position == 0;
        if (parentEntry) {
            holder.nameView.setText("..");
        } else if (file.isDirectory()) {
            holder.nameView.setText(file.getName());
        } else {
            holder.nameView.setText(fileUtils.getBaseName(file));
        }
        holder.iconView.setImageResource(file.isDirectory() ? R.drawable.ic_folder : R.drawable.ic_track_file);
        holder.detailsView.setText(file.isDirectory() ? null : DateFormat.getDateFormat(context).format(file.lastModified()));
        // The parent entry has no actions; a folder can be edited but has no track info.
        holder.editButton.setVisibility(parentEntry || actionMode != null ? View.GONE : View.VISIBLE);
        holder.infoButton.setVisibility(parentEntry || actionMode != null || file.isDirectory() ? View.GONE : View.VISIBLE);
        holder.itemView.setBackgroundColor(selectedFiles.contains(file) ? context.getColor(R.color.row_selected) : 0);
        holder.itemView.setAlpha(1.0f);
        holder.itemView.setTag(file);
        holder.itemView.setOnClickListener(new ClickHandler(5, this, file));
        holder.itemView.setOnLongClickListener(parentEntry ? null : this);
    }

    /** Starts the selection mode with the long-clicked row selected. */
    @Override
    public final boolean onLongClick(View view) {
        if (actionMode != null || activity.actionMode != null) {
            return false;
        }
        File file = (File) view.getTag();
        ActionMode mode = activity.startActionMode(activity);
        activity.actionMode = mode;
        actionMode = mode;
        selectedFiles.add(file);
        notifyDataSetChanged();
        if (mode != null) {
            mode.setTitle(context.getString(R.string.selected_count, Integer.valueOf(selectedFiles.size())));
        }
        return true;
    }
}
