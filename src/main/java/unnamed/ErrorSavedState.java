/*
 * View saved state that stores an error text and a boolean flag in a Parcel after the superclass
 * state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.customview.view.AbsSavedState;

public final class ErrorSavedState extends AbsSavedState {
    public static final Parcelable.Creator<ErrorSavedState> CREATOR = new ParcelableCreator(7);

    public CharSequence error;

    public boolean flag;

    public ErrorSavedState(Parcel parcel, ClassLoader classLoader) {
        // Superclass state is read first, then the error text, then the flag, matching the order
        // writeToParcel writes them. Changing one order without the other breaks the restore.
        super(parcel, classLoader);
        this.error = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel);
        // The flag travels as int 1 or 0, and any value other than 1 reads back as false.
        this.flag = parcel.readInt() == 1;
    }

    @Override // java.lang.Object
    public final String toString() {
        return "TextInputLayout.SavedState{" + Integer.toHexString(System.identityHashCode(this)) + " error=" + ((Object) this.error) + "}";
    }

    @Override // androidx.customview.view.AbsSavedState, android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        TextUtils.writeToParcel(this.error, parcel, flags);
        parcel.writeInt(this.flag ? 1 : 0);
    }

    /**
     * Wraps the superstate; error stays null and flag false until they are assigned.
     */
    public ErrorSavedState(Parcelable parcelable) {
        super(parcelable);
    }
}
