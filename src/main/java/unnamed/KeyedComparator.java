/*
 * Comparator that picks one of many orderings from the kind given at construction, covering map
 * coordinates, named places and markers, files, chart entries, cipher-suite names and plain
 * strings. Several kinds swap their arguments to sort in descending order. Outside kind 9, names
 * are not null-checked, so a null name makes compareTo throw NullPointerException.
 */
package unnamed;

import com.github.mikephil.charting.data.Entry;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import nz.co.lanmefen.topo.marker.doc.model.Campsite;
import nz.co.lanmefen.topo.marker.doc.model.Hut;
import nz.co.lanmefen.topo.marker.model.Marker;
import nz.co.lanmefen.topo.track.doc.model.DocTrack;

import okhttp3.CipherSuite;

public final class KeyedComparator implements Comparator {
    public final int kind;

    @Override
    public final int compare(Object obj, Object obj2) {
        double d;
        double d2;
        switch (this.kind) {
            // Compares longitude first and uses latitude only to break a tie.
            case 0:
                LatLng latLng = (LatLng) obj;
                LatLng latLng2 = (LatLng) obj2;
                d = latLng.longitude;
                d2 = latLng2.longitude;
                return d != d2 ? Double.compare(d, d2) : Double.compare(latLng.latitude, latLng2.latitude);
            case 1:
                return ((Campsite) obj).getName().compareTo(((Campsite) obj2).getName());
            case 2:
                return CipherSuite.Companion.getORDER_BY_NAME$okhttp().compare((String) obj, (String) obj2);
            // Arguments are swapped, so the newest lastModified comes first.
            case 3:
                return Long.compare(((File) obj2).lastModified(), ((File) obj).lastModified());
            // Also swapped, giving reverse alphabetical file names, with b.txt before a.txt.
            case 4:
                return ((File) obj2).getName().compareTo(((File) obj).getName());
            // Compares only the first FileNames.PREFIX_LENGTH characters. A shorter name makes
            // substring throw, and files that share that prefix compare equal.
            case 5:
                return ((File) obj).getName().substring(0, FileNames.PREFIX_LENGTH).compareTo(((File) obj2).getName().substring(0, FileNames.PREFIX_LENGTH));
            case 6:
                return TrackMapPresenter.normalize(((DocTrack) obj).getName()).compareTo(TrackMapPresenter.normalize(((DocTrack) obj2).getName()));
            // Uses the sign of the X difference: 1.5 minus 2.0 is -0.5, which gives -1. Case 13 is
            // identical.
            case 7:
                return Float.valueOf(((Entry) obj).getX() - ((Entry) obj2).getX()).compareTo(Float.valueOf(0.0f));
            case 8:
                return ((Hut) obj).getName().compareTo(((Hut) obj2).getName());
            // Tagged markers come before untagged ones. Two tagged markers compare by tag name and
            // two untagged ones by marker name, with a null name counted as the empty string.
            case 9:
                Marker marker = (Marker) obj;
                Marker marker2 = (Marker) obj2;
                if (marker.isTag() && !marker2.isTag()) {
                    return -1;
                }
                if (marker2.isTag() && !marker.isTag()) {
                    return 1;
                }
                if (marker.isTag() && marker2.isTag()) {
                    String name = marker.getTag().getName();
                    if (name == null) {
                        name = "";
                    }
                    String name2 = marker2.getTag().getName();
                    if (name2 == null) {
                        name2 = "";
                    }
                    return name.compareTo(name2);
                }
                String markerName = marker.getName();
                if (markerName == null) {
                    markerName = "";
                }
                String markerName2 = marker2.getName();
                if (markerName2 == null) {
                    markerName2 = "";
                }
                return markerName.compareTo(markerName2);
            case 10:
                return ((SortKey) obj).key.compareTo(((SortKey) obj2).key);
            case 11:
                return ((String) ((Map.Entry) obj).getKey()).compareTo((String) ((Map.Entry) obj2).getKey());
            // Unlike kind 9, the tag names here are not null-checked, and both markers must have
            // tags.
            case 12:
                return ((Marker) obj).getTag().getName().compareTo(((Marker) obj2).getTag().getName());
            case 13:
                return Float.valueOf(((Entry) obj).getX() - ((Entry) obj2).getX()).compareTo(Float.valueOf(0.0f));
            case 14:
                return ((String) obj).compareTo((String) obj2);
            // Any other kind hands both objects to an external static comparison.
            default:
                return com.applovin.impl.i8.b((com.applovin.impl.j8) obj, (com.applovin.impl.j8) obj2);
        }
    }

    public KeyedComparator(int i) {
        this.kind = i;
    }

    public KeyedComparator(BaseEdgeToEdgeActivity baseEdgeToEdgeActivity, int i) {
        this.kind = i;
    }
}
