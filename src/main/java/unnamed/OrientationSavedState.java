/*
 * Saved view state that stores a Bundle after the parent AbsSavedState data and reads them back in
 * the same order.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class OrientationSavedState extends AbsSavedState {
    public static final Parcelable.Creator<OrientationSavedState> CREATOR = new ParcelableCreator(4);
    public Bundle bundle;


    public OrientationSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // Must be read after the super constructor's data, in the same place where writeToParcel
        // writes it.
        this.bundle = parcel.readBundle(classLoader);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeBundle(this.bundle);
    }

    /**
     * Used when saving; bundle stays null until the caller sets it.
     */
    public OrientationSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
