/*
 * Wraps a non-null Bitmap with equality decided by Bitmap.equals; hashCode XORs the bitmap's hash
 * with a constant, and toString prints FetchPhotoResponse{bitmap=...}.
 */
package unnamed;

import android.graphics.Bitmap;

public final class k42 {
  public final Bitmap a;

  public k42(Bitmap a) {
    if (a == null) {
      throw new NullPointerException("Null bitmap");
    }
    this.a = a;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof k42) {
      k42 other = (k42) o;
      return a.equals(other.a);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    return a.hashCode() ^ 0xf4243;
  }

  @Override
  public final String toString() {
    String text = a.toString();
    int length = text.length();
    // The extra 27 covers the 26 characters of the prefix plus the closing brace.
    return ListUtils.concat(new StringBuilder(length + 27), "FetchPhotoResponse{bitmap=", text, "}");
  }
}
