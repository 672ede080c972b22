/*
 * Finds its name and colour views once, after inflation, and then shows whichever area file bind
 * gives it. It keeps that file, so its click handlers can read it.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

/**
 * One row of the area list: the area's name and a swatch of its colour (from its .meta file);
 * a selected row is highlighted.
 */
public final class AreaListItem extends LinearLayout {
    public AreaManager metadataStore;
    public File areaFile;
    public TextView nameText;
    public View colourView;

    public AreaListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups must run before any bind, or bind would write to null fields.
        nameText = findViewById(R.id.area_name);
        colourView = findViewById(R.id.area_colour);
    }

    public final void bind(AreaManager metadataStore, File areaFile, boolean selected) {
        this.metadataStore = metadataStore;
        this.areaFile = areaFile;
        String name = areaFile.getName();
        // Drops a ".wkb" suffix of 4 characters, so "ridge.wkb" shows as "ridge"; any other name
        // shows in full.
        nameText.setText(name.endsWith(".wkb") ? name.substring(0, name.length() - 4) : name);
        int colour;
        try {
            colour = Color.parseColor(AreaFileManager.readMetadata(areaFile).getColour());
        } catch (Exception e) {
            colour = Color.parseColor("#0080ff");
        }
        colourView.setBackgroundColor(colour);
        setBackgroundColor(selected ? getContext().getColor(R.color.row_selected) : Color.TRANSPARENT);
    }
}
