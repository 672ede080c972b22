/*
 * Immutable parcelable value holding two localized texts, a content Uri, a disclosure string and
 * that string's language code, any of which may be null. equals, hashCode and toString all cover
 * the same five fields, so summaries equal by content also hash alike. writeToParcel fixes the
 * order the fields are written in, and whatever reads the parcel has to follow that same order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class NeighborhoodSummary extends ParcelableBase {
    public static final Parcelable.Creator<NeighborhoodSummary> CREATOR = new NeighborhoodSummaryCreator(11);
    public final LocalizedText description;
    public final LocalizedText overview;
    public final Uri flagContentUri;
    public final String disclosureText;
    public final String disclosureTextLanguageCode;

    public NeighborhoodSummary(LocalizedText overview, LocalizedText description, Uri flagContentUri, String disclosureText, String disclosureTextLanguageCode) {
        this.overview = overview;
        this.description = description;
        this.flagContentUri = flagContentUri;
        this.disclosureText = disclosureText;
        this.disclosureTextLanguageCode = disclosureTextLanguageCode;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        // A same-reference check returns true at once. Otherwise the fields are compared with
        // null-safe checks, and the first mismatch or a non-NeighborhoodSummary argument falls
        // through to false.
        if (obj != this) {
            if (obj instanceof NeighborhoodSummary) {
                NeighborhoodSummary summary = (NeighborhoodSummary) obj;
                LocalizedText localizedText = this.overview;
                if (localizedText == null ? summary.overview == null : localizedText.equals(summary.overview)) {
                    LocalizedText localizedText2 = this.description;
                    if (localizedText2 == null ? summary.description == null : localizedText2.equals(summary.description)) {
                        Uri uri = this.flagContentUri;
                        if (uri == null ? summary.flagContentUri == null : uri.equals(summary.flagContentUri)) {
                            String str = this.disclosureText;
                            if (str == null ? summary.disclosureText == null : str.equals(summary.disclosureText)) {
                                String str2 = this.disclosureTextLanguageCode;
                                if (str2 == null ? summary.disclosureTextLanguageCode == null : str2.equals(summary.disclosureTextLanguageCode)) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        LocalizedText localizedText = this.overview;
        int hashCode = localizedText == null ? 0 : localizedText.hashCode();
        LocalizedText localizedText2 = this.description;
        int hashCode2 = localizedText2 == null ? 0 : localizedText2.hashCode();
        Uri uri = this.flagContentUri;
        // Each field's hash, or 0 when null, is folded in by multiplying the running value by
        // 1000003 and XOR-ing. Int overflow just wraps, and field order matters, so swapping the
        // overview and description values generally changes the result.
        int m = (((((1000003 * (hashCode ^ 1000003)) ^ hashCode2) * 1000003) ^ (uri == null ? 0 : uri.hashCode())) * 1000003) ^ (this.disclosureText == null ? 0 : this.disclosureText.hashCode());
        String str = this.disclosureTextLanguageCode;
        return (m * 1000003) ^ (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String localizedText = String.valueOf(this.overview);
        String localizedText2 = String.valueOf(this.description);
        String uri = String.valueOf(this.flagContentUri);
        // These lengths only set the StringBuilder's starting capacity; a null field is printed by
        // String.valueOf as the text null and counted as four characters.
        int length = localizedText.length() + 43;
        int length2 = localizedText2.length() + length + 17;
        int length3 = uri.length() + length2 + 17;
        String str = this.disclosureText;
        int length4 = length3 + String.valueOf(str).length() + 29;
        String str2 = this.disclosureTextLanguageCode;
        int length5 = length4 + String.valueOf(str2).length();
        StringBuilder sb = new StringBuilder(length5 + 1);
        ListUtils.appendPairs(sb, "NeighborhoodSummary{overview=", localizedText, ", description=", localizedText2);
        ListUtils.appendPairs(sb, ", flagContentUri=", uri, ", disclosureText=", str);
        return ListUtils.appendLast(sb, ", disclosureTextLanguageCode=", str2, "}");
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The three parcelable fields go first, each through writeParcelable, which also accepts
        // null.
        parcel.writeParcelable(this.overview, flags);
        parcel.writeParcelable(this.description, flags);
        parcel.writeParcelable(this.flagContentUri, flags);
        String str = this.disclosureText;
        // Each string is preceded by an int marker. 1 means null with nothing following, and 0
        // means the string follows; a null disclosureText writes just 1, while "en" writes 0 then
        // "en".
        if (str == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(str);
        }
        String str2 = this.disclosureTextLanguageCode;
        if (str2 == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(str2);
        }
    }
}
