package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of the places parcelables; MapsLinks makes it with kind 4, the one it reads. */
public final class IndexedCreator implements Parcelable.Creator<MapsLinks> {

    public IndexedCreator(int kind) {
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
