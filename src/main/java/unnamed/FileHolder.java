/*
 * Caches the views of one file-list row and keeps the file currently bound to it, so the row's
 * buttons can be tied to whatever file it shows now.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

/**
 * One row of the track file list: a folder, a track file, or the parent folder entry.
 */
public final class FileHolder extends RecyclerView.ViewHolder {
    public final ImageView iconView;
    public final TextView nameView;
    public final TextView detailsView;
    public final View editButton;
    public final View infoButton;
    public File file;

    public FileHolder(View itemView) {
        super(itemView);
        iconView = itemView.findViewById(R.id.file_icon);
        nameView = itemView.findViewById(R.id.file_name);
        detailsView = itemView.findViewById(R.id.file_details);
        editButton = itemView.findViewById(R.id.file_edit);
        infoButton = itemView.findViewById(R.id.file_info);
        // Both listeners are made once per holder and get the holder rather than a file; the
        // adapter's bind updates the file field each time the row is reused.
        editButton.setOnClickListener(new FileClickListener(this, 0));
        infoButton.setOnClickListener(new FileClickListener(this, 1));
    }

    public final Context getContext() {
        return itemView.getContext();
    }
}
