/*
 * Saved view state that adds one boolean to what AbsSavedState stores, written and read as an int
 * after the superclass data.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.customview.view.AbsSavedState;

public final class SavedViewState extends AbsSavedState
{
  public static final Parcelable.Creator<SavedViewState> CREATOR = new ParcelableCreator(3);
  public boolean hasFlag;
  
  public SavedViewState(Parcel paramParcel, ClassLoader paramClassLoader)
  {
    super(paramParcel, paramClassLoader);
    if (paramClassLoader == null) {
      paramClassLoader = SavedViewState.class.getClassLoader();
    }
    // Read after super so the order matches writeToParcel; only 1 reads as true, and any other int
    // reads as false.
    hasFlag = paramParcel.readInt() == 1;
  }
  
  public SavedViewState(Parcelable paramParcelable)
  {
    super(paramParcelable);
  }
  
  @Override
  public final void writeToParcel(Parcel paramParcel, int paramInt)
  {
    super.writeToParcel(paramParcel, paramInt);
    // Written last, after the superclass state, as 1 or 0.
    paramParcel.writeInt(hasFlag ? 1 : 0);
  }
}
