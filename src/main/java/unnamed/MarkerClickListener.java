/*
 * Click handler for a marker list row, where action picks what a click does: 0 opens a colour
 * picker, 1 applies the row's visibility checkbox, and any other value opens the marker editor.
 * For tags, visibility spreads to the tag's markers and child tags before the repository is saved,
 * and editing passes the tag id with a tag flag instead of a marker key. Both launch helpers log
 * the call, skip a null intent and otherwise start the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.safedk.android.utils.Logger;

import java.util.Iterator;

import nz.co.lanmefen.topo.marker.edit.MarkerActivity_;
import nz.co.lanmefen.topo.marker.list.MarkersActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;

public final class MarkerClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch: 0, 1, or any other value.
     */
    public final int action;
    public final MarkerItemView owner;

    public MarkerClickListener(MarkerItemView panel, int i) {
        this.action = i;
        this.owner = panel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.action;
        MarkerItemView markerPanel = this.owner;
        switch (i) {
            case 0:
                // The row's context must be a MarkersActivity_, or this cast throws
                // ClassCastException.
                MarkersActivity_ topoMapActivity = (MarkersActivity_) markerPanel.getContext();
                // Only one picker is shown at a time: a click while pickerDialog is set does
                // nothing.
                if (topoMapActivity.pickerDialog == null) {
                    DialogHelper.showColorPicker(topoMapActivity, new MarkerColourCallback(5, markerPanel, topoMapActivity));
                    return;
                }
                return;
            case 1:
                // The checkbox state is read at click time and written to the model.
                boolean isChecked = markerPanel.visibleCheckBox.isChecked();
                Marker marker = markerPanel.marker;
                if (marker.isTag()) {
                    Tag tag = marker.getTag();
                    tag.setVisible(isChecked);
                    Iterator it = markerPanel.markerRepo.getMarkersByTag(tag).iterator();
                    while (it.hasNext()) {
                        ((Marker) it.next()).setVisible(isChecked);
                    }
                    Iterator it2 = markerPanel.markerRepo.getChildTags(tag).iterator();
                    while (it2.hasNext()) {
                        ((Tag) it2.next()).setVisible(isChecked);
                    }
                    // Only the tag branch saves the repository; a plain marker's visibility is set
                    // on the model alone.
                    markerPanel.markerRepo.save();
                    return;
                }
                marker.setVisible(isChecked);
                return;
            default:
                Marker marker2 = markerPanel.marker;
                if (marker2.isTag()) {
                    Context context = markerPanel.getContext();
                    int i2 = MarkerActivity_.C;
                    Intent intent = new Intent(context, MarkerActivity_.class);
                    intent.putExtra("key", markerPanel.marker.getTag().getId());
                    // The tag flag and the tag id as key set this launch apart from the
                    // plain-marker launch below.
                    intent.putExtra("tag", Boolean.TRUE);
                    // Only an Activity can start for a result; other contexts fall back to plain
                    // startActivity, so no result with code 1002 comes back.
                    if (context instanceof Activity) {
                        startActivityForResultLogged((Activity) context, intent, 1002);
                        return;
                    } else {
                        startActivityLogged(context, intent);
                        return;
                    }
                }
                Context context2 = markerPanel.getContext();
                int i3 = MarkerActivity_.C;
                Intent intent2 = new Intent(context2, MarkerActivity_.class);
                intent2.putExtra("key", marker2.getKey());
                if (context2 instanceof Activity) {
                    startActivityForResultLogged((Activity) context2, intent2, 1002);
                    return;
                } else {
                    startActivityLogged(context2, intent2);
                    return;
                }
        }
    }

    public static void startActivityForResultLogged(Activity activity, Intent intent, int requestCode) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivityForResult(Landroid/content/Intent;I)V");
        // A null intent is skipped after logging, so the call never reaches the activity.
        if (intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
