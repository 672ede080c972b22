/*
 * Applies the colour from a picked dialog choice, then cancels the dialog. The callback's kind
 * selects the target: 0 recolours an area by rewriting its metadata file, 5 recolours one marker
 * shown in an item view, and any other kind recolours every marker in a selected set. A marker
 * that is a tag passes the colour to its tag, to the markers carrying that tag and to its child
 * tags, then saves the repository; afterwards the marker store is saved and the list is refreshed.
 */
package unnamed;

import android.util.Pair;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import nz.co.lanmefen.topo.area.model.Metadata;
import nz.co.lanmefen.topo.marker.list.MarkersActivity_;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.marker.model.Tag;

public final class MarkerColourClickListener implements View.OnClickListener {
    public final MarkerColourCallback change;
    public final Pair choice;
    public final AlertDialog dialog;

    public MarkerColourClickListener(MarkerColourCallback change, Pair choice, AlertDialog dialog) {
        this.change = change;
        this.choice = choice;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The colour string is the pair's second element; only the kind 0 branch checks it for
        // null.
        String str = (String) this.choice.second;
        MarkerColourCallback change = this.change;
        int i = change.kind;
        int i2 = 0;
        if (i != 0) {
            if (i == 5) {
                MarkerItemView editor = (MarkerItemView) change.target;
                MarkersActivity_ screen = (MarkersActivity_) change.extra;
                if (editor.marker.isTag()) {
                    editor.marker.getTag().setColour(str);
                    ArrayList<Marker> r = editor.markerRepo.getMarkersByTag(editor.marker.getTag());
                    int size = r.size();
                    int i1 = 0;
                    while (i1 < size) {
                        r.get(i1).setColour(str);
                        i1++;
                    }
                    ArrayList<Tag> s = editor.markerRepo.getChildTags(editor.marker.getTag());
                    int size2 = s.size();
                    while (i2 < size2) {
                        s.get(i2).setColour(str);
                        i2++;
                    }
                    editor.markerRepo.save();
                } else {
                    editor.marker.setColour(str);
                }
                // The store is saved for both tag and plain markers, after the tag branch's own
                // repository save.
                editor.store.save();
                screen.markerListAdapter.notifyDataSetChanged();
            } else {
                MarkersActivity_ listScreen = (MarkersActivity_) change.target;
                Set set = (Set) change.extra;
                // An empty selection skips all saving, but action mode still ends below.
                if (!set.isEmpty()) {
                    Iterator it = set.iterator();
                    while (it.hasNext()) {
                        Marker marker2 = (Marker) it.next();
                        if (marker2.isTag()) {
                            marker2.getTag().setColour(str);
                            ArrayList<Marker> r2 = listScreen.markerRepo.getMarkersByTag(marker2.getTag());
                            int size3 = r2.size();
                            int i3 = 0;
                            while (i3 < size3) {
                                r2.get(i3).setColour(str);
                                i3++;
                            }
                            ArrayList<Tag> s2 = listScreen.markerRepo.getChildTags(marker2.getTag());
                            int size4 = s2.size();
                            for (int i4 = 0; i4 < size4; i4++) {
                                s2.get(i4).setColour(str);
                            }
                            listScreen.markerRepo.save();
                        } else {
                            marker2.setColour(str);
                        }
                    }
                    listScreen.store.save();
                }
                listScreen.actionMode.finish();
            }
        } else {
            AreaListItem areaItem = (AreaListItem) change.target;
            AreaListBaseActivity areaListBaseActivity = (AreaListBaseActivity) change.extra;
            String format;
            if (str != null) {
                Marker marker = new Marker();
                marker.setColour(str);
                // A temporary marker carrying the colour lets CameraHelper resolve it to an int.
                // The mask keeps the low 24 bits, so an int 0xFF3366CC becomes #3366CC.
                format = String.format("#%06X", new Object[]{Integer.valueOf(CameraHelper.getInstance(areaItem.getContext()).getMarkerColour(marker) & 16777215)});
            } else {
                // A null choice writes an empty colour into the metadata.
                format = "";
            }
            AreaFileManager metadataStore = areaItem.metadataStore;
            File file = areaItem.areaFile;
            metadataStore.getClass();
            // The metadata is read from the area file, changed, and written back to the same file
            // before the adapter redraws.
            Metadata readMetadata = AreaFileManager.readMetadata(file);
            readMetadata.setColour(format);
            areaItem.metadataStore.writeMetadata(areaItem.areaFile, readMetadata);
            areaListBaseActivity.adapter.notifyDataSetChanged();
        }
        // Every branch reaches this line, so the dialog closes whatever the kind.
        this.dialog.cancel();
    }
}
