package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of the places parcelables, chosen by kind; kind 4 reads MapsLinks. */
public final class IndexedCreator implements Parcelable.Creator<MapsLinks> {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public MapsLinks createFromParcel(Parcel in) {
        ClassLoader loader = Uri.class.getClassLoader();
        return new MapsLinks(in.readParcelable(loader), in.readParcelable(loader), in.readParcelable(loader),
                in.readParcelable(loader), in.readParcelable(loader));
    }

    @Override
    public MapsLinks[] newArray(int size) {
        return new MapsLinks[size];
    }
}
