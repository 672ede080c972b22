package unnamed;

import android.os.Parcelable;

/** The base of the places model parcelables. */
public abstract class BaseParcelable implements Parcelable {
}
