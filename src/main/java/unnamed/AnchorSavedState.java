/*
 * Parcelable holder for a list anchor: the anchor position and its offset, written to a Parcel as
 * two ints.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class AnchorSavedState implements Parcelable {
    /**
     * The shared ParcelableCreator is reused here, with the argument 6 choosing this type.
     */
    public static final Parcelable.Creator<AnchorSavedState> CREATOR = new ParcelableCreator(6);

    public int anchorPosition;

    public int anchorOffset;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder("SavedState{mAnchorPosition=");
        sb.append(this.anchorPosition);
        sb.append(", mAnchorOffset=");
        return ListUtils.finish(sb, this.anchorOffset, '}');
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        // Position is written before offset, and whatever reads the Parcel must take the two ints
        // in this same order.
        parcel.writeInt(this.anchorPosition);
        parcel.writeInt(this.anchorOffset);
    }
}
