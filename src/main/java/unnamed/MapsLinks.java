/*
 * Immutable value holding five optional links for a place, passed between Android components as a
 * Parcelable. equals, hashCode and toString each cover all five fields in constructor order. They
 * treat two null fields as equal and hash a null field as 0. writeToParcel writes the fields in
 * that same order, and CREATOR must read them back in it.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class MapsLinks implements Parcelable {

    /**
     * Built with index 4; whatever it reads must follow the field order used by writeToParcel.
     */
    public static final android.os.Parcelable.Creator<MapsLinks> CREATOR = new IndexedCreator(4);
    public final Uri directionsUri;
    public final Uri photosUri;
    public final Uri placeUri;
    public final Uri reviewsUri;
    public final Uri writeAReviewUri;

    /**
     * Parameter order differs from field declaration order; equals, hashCode, toString and
     * writeToParcel follow this constructor order.
     */
    public MapsLinks(Uri directionsUri, Uri placeUri, Uri writeAReviewUri, Uri reviewsUri, Uri photosUri) {
        this.directionsUri = directionsUri;
        this.placeUri = placeUri;
        this.writeAReviewUri = writeAReviewUri;
        this.reviewsUri = reviewsUri;
        this.photosUri = photosUri;
    }

    @Override
    public final int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MapsLinks)) {
            return false;
        }
        MapsLinks placeLinks = (MapsLinks) obj;
        Uri uri = this.directionsUri;
        // Null-safe comparison: two null links count as equal, a null and a non-null link do not.
        if (uri == null ? placeLinks.directionsUri != null : !uri.equals(placeLinks.directionsUri)) {
            return false;
        }
        Uri uri2 = this.placeUri;
        if (uri2 == null ? placeLinks.placeUri != null : !uri2.equals(placeLinks.placeUri)) {
            return false;
        }
        Uri uri3 = this.writeAReviewUri;
        if (uri3 == null ? placeLinks.writeAReviewUri != null : !uri3.equals(placeLinks.writeAReviewUri)) {
            return false;
        }
        Uri uri4 = this.reviewsUri;
        if (uri4 == null ? placeLinks.reviewsUri != null : !uri4.equals(placeLinks.reviewsUri)) {
            return false;
        }
        Uri uri5 = this.photosUri;
        if (uri5 != null) {
            result = uri5.equals(placeLinks.photosUri);
        } else {
            result = placeLinks.photosUri == null;
        }
        return result;
    }

    @Override
    public final int hashCode() {
        int i;
        int i2 = 0;
        int hashCode = directionsUri == null ? 0 : directionsUri.hashCode();
        int hashCode2 = placeUri == null ? 0 : placeUri.hashCode();
        int hashCode3 = writeAReviewUri == null ? 0 : writeAReviewUri.hashCode();
        // The running value starts at 1000003 and, before each field's hash is XORed in, is
        // multiplied by 1000003, so field order changes the result. With all five links null the
        // result is 1000003 to the fifth power, wrapped to int.
        int i3 = ((hashCode ^ 1000003) * 1000003 ^ hashCode2) * 1000003 ^ hashCode3;
        if (reviewsUri == null) {
            i = 0;
        } else {
            i = reviewsUri.hashCode();
        }
        // Folds in reviewsUri the same way as the first three fields.
        int i4 = (i3 * 1000003) ^ i;
        if (photosUri != null) {
            i2 = photosUri.hashCode();
        }
        return (i4 * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        // String.valueOf prints a null link as the text null instead of throwing.
        String valueOf = String.valueOf(directionsUri);
        String valueOf2 = String.valueOf(placeUri);
        String valueOf3 = String.valueOf(writeAReviewUri);
        String valueOf4 = String.valueOf(reviewsUri);
        String valueOf5 = String.valueOf(photosUri);
        // The capacity is only an estimate from the pieces' lengths; StringBuilder grows if it
        // falls short, so it affects allocation, not output.
        StringBuilder sb = new StringBuilder((valueOf.length() + 41 + valueOf2.length() + 18 + valueOf3.length() + 13 + valueOf4.length() + 12) + valueOf5.length() + 1);
        sb.append("GoogleMapsLinks{directionsUri=");
        sb.append(valueOf);
        sb.append(", placeUri=");
        sb.append(valueOf2);
        sb.append(", writeAReviewUri=");
        sb.append(valueOf3);
        sb.append(", reviewsUri=");
        sb.append(valueOf4);
        sb.append(", photosUri=");
        sb.append(valueOf5);
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // writeParcelable also encodes null links, so all five slots are always written in the
        // same order a reader must follow.
        parcel.writeParcelable(directionsUri, i);
        parcel.writeParcelable(placeUri, i);
        parcel.writeParcelable(writeAReviewUri, i);
        parcel.writeParcelable(reviewsUri, i);
        parcel.writeParcelable(photosUri, i);
    }
}
