/*
 * Holds a review summary: the text and the disclosure text, each with its language code, plus two
 * Uris, all final and set once by the constructor. equals and hashCode cover all six fields and
 * accept nulls. toString prints every field. writeToParcel flattens the fields for an Android
 * Parcel in constructor order.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class ReviewSummary extends BaseParcelable {
    /**
     * CREATOR must read the fields back in the order and with the null markers that writeToParcel
     * uses.
     */
    public static final Parcelable.Creator<ReviewSummary> CREATOR = new ReviewSummaryCreator(22);
    public final String disclosureText;
    public final String disclosureTextLanguageCode;
    public final Uri flagContentUri;
    public final Uri reviewsUri;
    public final String text;
    public final String textLanguageCode;

    public ReviewSummary(String text, String textLanguageCode, Uri flagContentUri, String disclosureText, String disclosureTextLanguageCode, Uri reviewsUri) {
        this.text = text;
        this.textLanguageCode = textLanguageCode;
        this.flagContentUri = flagContentUri;
        this.disclosureText = disclosureText;
        this.disclosureTextLanguageCode = disclosureTextLanguageCode;
        this.reviewsUri = reviewsUri;
    }

    @Override
    public final int describeContents() {
        // Zero, since no field holds a file descriptor.
        return 0;
    }

    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        // The fields are compared in constructor order, each null-safely: two nulls match, and a
        // null against a non-null differs. Any other type, or null, gives false.
        if (obj == this) {
            return true;
        }
        if (obj instanceof ReviewSummary) {
            ReviewSummary other = (ReviewSummary) obj;
            String text = this.text;
            if (text != null ? text.equals(other.text) : other.text == null) {
                String textLanguageCode = this.textLanguageCode;
                if (textLanguageCode != null ? textLanguageCode.equals(other.textLanguageCode) : other.textLanguageCode == null) {
                    Uri flagContentUri = this.flagContentUri;
                    if (flagContentUri != null ? flagContentUri.equals(other.flagContentUri) : other.flagContentUri == null) {
                        String disclosureText = this.disclosureText;
                        if (disclosureText != null ? disclosureText.equals(other.disclosureText) : other.disclosureText == null) {
                            String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
                            if (disclosureTextLanguageCode != null ? disclosureTextLanguageCode.equals(other.disclosureTextLanguageCode) : other.disclosureTextLanguageCode == null) {
                                Uri reviewsUri = this.reviewsUri;
                                Uri otherReviewsUri = other.reviewsUri;
                                if (reviewsUri != null ? reviewsUri.equals(otherReviewsUri) : otherReviewsUri == null) {
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        String text = this.text;
        // A null field hashes as 0, so equal objects that hold nulls still get equal hashes.
        int textHash = text == null ? 0 : text.hashCode();
        String textLanguageCode = this.textLanguageCode;
        int textLanguageCodeHash = textLanguageCode == null ? 0 : textLanguageCode.hashCode();
        Uri flagContentUri = this.flagContentUri;
        int flagContentUriHash = flagContentUri == null ? 0 : flagContentUri.hashCode();
        String disclosureText = this.disclosureText;
        int disclosureTextHash = disclosureText == null ? 0 : disclosureText.hashCode();
        String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
        int disclosureTextLanguageCodeHash = disclosureTextLanguageCode == null ? 0 : disclosureTextLanguageCode.hashCode();
        Uri reviewsUri = this.reviewsUri;
        int reviewsUriHash = reviewsUri == null ? 0 : reviewsUri.hashCode();
        // Folds the hashes in order: h = textHash ^ 1000003, then h = (h * 1000003) ^ nextHash for
        // each later field, wrapping on int overflow. Because order matters, swapping the values
        // of text and disclosureText changes the result.
        return ((((((((((textHash ^ 1000003) * 1000003) ^ textLanguageCodeHash) * 1000003) ^ flagContentUriHash) * 1000003) ^ disclosureTextHash) * 1000003) ^ disclosureTextLanguageCodeHash) * 1000003) ^ reviewsUriHash;
    }

    @Override // java.lang.Object
    public final String toString() {
        // String.valueOf prints a null Uri as "null", as append does for a null string, so every
        // field shows.
        String flagContentUriText = String.valueOf(this.flagContentUri);
        String reviewsUriText = String.valueOf(this.reviewsUri);
        String text = this.text;
        int textLength = String.valueOf(text).length();
        String textLanguageCode = this.textLanguageCode;
        int textLanguageCodeLength = String.valueOf(textLanguageCode).length();
        int flagContentUriLength = flagContentUriText.length();
        String disclosureText = this.disclosureText;
        int disclosureTextLength = String.valueOf(disclosureText).length();
        String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
        // The capacity is the exact output length. The labels add 19 + 19 = 38 for the first two
        // fields, 17 each for flagContentUri and disclosureText, 29 for
        // disclosureTextLanguageCode, 13 for reviewsUri and 1 for the brace, 115 in all, plus each
        // value's length. With all six fields null the string is 115 + 6 × 4 = 139 chars.
        StringBuilder sb = new StringBuilder(textLength + 38 + textLanguageCodeLength + 17 + flagContentUriLength + 17 + disclosureTextLength + 29 + String.valueOf(disclosureTextLanguageCode).length() + 13 + reviewsUriText.length() + 1);
        sb.append("ReviewSummary{text=").append(text).append(", textLanguageCode=").append(textLanguageCode);
        sb.append(", flagContentUri=").append(flagContentUriText).append(", disclosureText=").append(disclosureText);
        sb.append(", disclosureTextLanguageCode=").append(disclosureTextLanguageCode).append(", reviewsUri=").append(reviewsUriText);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        String text = this.text;
        // Each string is written as an int marker: 1 for null with nothing after it, or 0 followed
        // by the string, so a reader must check the marker before reading.
        if (text == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(text);
        }
        String textLanguageCode = this.textLanguageCode;
        if (textLanguageCode == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(textLanguageCode);
        }
        // The Uris go through writeParcelable, which records null itself, so they carry no marker
        // of their own.
        parcel.writeParcelable(this.flagContentUri, flags);
        String disclosureText = this.disclosureText;
        if (disclosureText == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(disclosureText);
        }
        String disclosureTextLanguageCode = this.disclosureTextLanguageCode;
        if (disclosureTextLanguageCode == null) {
            parcel.writeInt(1);
        } else {
            parcel.writeInt(0);
            parcel.writeString(disclosureTextLanguageCode);
        }
        parcel.writeParcelable(this.reviewsUri, flags);
    }
}
