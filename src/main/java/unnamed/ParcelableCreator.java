package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import nz.co.lanmefen.topo.snapshot.Snapshot;

/**
 * Parcelable.Creator chosen by kind. Kind 10: Snapshot.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 10:
            default:
                return new Snapshot(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.kind) {
            case 10:
            default:
                return new Snapshot[size];
        }
    }
}
