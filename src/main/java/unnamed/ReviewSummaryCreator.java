package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** Parcelable.Creator of the places parcelables; ReviewSummary makes it with kind 22, the one it reads, as ReviewSummary writes itself. */
public final class ReviewSummaryCreator implements Parcelable.Creator<ReviewSummary> {

    public ReviewSummaryCreator(int kind) {
    }

    @Override
    public ReviewSummary createFromParcel(Parcel in) {
        ClassLoader loader = Uri.class.getClassLoader();
        String text = readString(in);
        String textLanguageCode = readString(in);
        Uri flagContentUri = in.readParcelable(loader);
        String disclosureText = readString(in);
        String disclosureTextLanguageCode = readString(in);
        return new ReviewSummary(text, textLanguageCode, flagContentUri, disclosureText, disclosureTextLanguageCode, in.readParcelable(loader));
    }

    /** A string written after 0, or null where 1 was written. */
    private static String readString(Parcel in) {
        return in.readInt() == 0 ? in.readString() : null;
    }

    @Override
    public ReviewSummary[] newArray(int size) {
        return new ReviewSummary[size];
    }
}
