/*
 * Rebuilds saved state objects from a Parcel for Android's Parcelable machinery, one creator per
 * kind. Both methods switch on the same kind, so the object and the array types match. Any kind
 * not listed falls through to Snapshot.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import nz.co.lanmefen.topo.snapshot.Snapshot;

/**
 * Parcelable.Creator chosen by kind. Kind 3: SavedViewState, 4: OrientationSavedState,
 * 6: AnchorSavedState, 7: ErrorSavedState, 10: Snapshot.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        switch (this.kind) {
            case 3:
                return new SavedViewState(parcel, null);
            case 4:
                return new OrientationSavedState(parcel, null);
            case 6:
                // AnchorSavedState is read field by field here, so the two ints must be read in
                // the order its writer put them: position, then offset.
                AnchorSavedState anchorState = new AnchorSavedState();
                anchorState.anchorPosition = parcel.readInt();
                anchorState.anchorOffset = parcel.readInt();
                return anchorState;
            case 7:
                return new ErrorSavedState(parcel, null);
            case 10:
            default:
                return new Snapshot(parcel);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // The framework supplies the size, and every entry of the new array starts as null.
        switch (this.kind) {
            case 3:
                return new SavedViewState[size];
            case 4:
                return new OrientationSavedState[size];
            case 6:
                return new AnchorSavedState[size];
            case 7:
                return new ErrorSavedState[size];
            case 10:
            default:
                return new Snapshot[size];
        }
    }
}
