// Stand-in for Google Play services Maps SDK: PatternItem, one element of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    /** 0 dash, 1 dot, 2 gap. */
    final int type;
    /** Length in pixels (dashes and gaps); null for a dot. */
    final Float length;

    PatternItem(int type, Float length) {
        this.type = type;
        this.length = length;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof PatternItem)) {
            return false;
        }
        PatternItem other = (PatternItem) o;
        return type == other.type && java.util.Objects.equals(length, other.length);
    }

    @Override
    public int hashCode() {
        return 31 * type + (length == null ? 0 : length.hashCode());
    }

    @Override
    public String toString() {
        return "[PatternItem: type=" + type + " length=" + length + "]";
    }
}
