/*
 * Per-child layout parameters that add flex settings to the size and margins of
 * MarginLayoutParams: order, grow, shrink, align-self, basis percent, min and max sizes, and
 * wrap-before. The fw interface reads these through the short accessor methods, each returning one
 * field or one inherited margin. The whole set can also be written to a Parcel.
 */
package unnamed;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class FlexLayoutParams extends ViewGroup.MarginLayoutParams implements fw {
    public static final Parcelable.Creator<FlexLayoutParams> CREATOR = new a9(4);
    public int order;
    public float flexGrow;
    /**
     * Defaults: shrink is 1, alignSelf and basis percent are -1, and both max sizes are 16777215;
     * the other flex fields start at zero or false.
     */
    public float flexShrink = 1.0f;
    public int alignSelf = -1;
    public float flexBasisPercent = -1.0f;
    public int minWidth;
    public int minHeight;
    public int maxWidth = 16777215;
    public int maxHeight = 16777215;
    public boolean wrapBefore;

    public FlexLayoutParams(int width, int height) {
        super(width, height);
    }

    /**
     * Only the base class reads the XML attributes here, so inflated params keep the flex defaults
     * above.
     */
    public FlexLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Copies only what the base class copies, so the flex fields take their defaults even when
     * source is a FlexLayoutParams.
     */
    public FlexLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public FlexLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }

    @Override
    public final int getOrder() {
        return this.order;
    }

    @Override
    public final float N() {
        return this.flexGrow;
    }

    @Override
    public final float n() {
        return this.flexShrink;
    }

    @Override
    public final int g() {
        return this.alignSelf;
    }

    @Override
    public final float P() {
        return this.flexBasisPercent;
    }

    @Override
    public final int s() {
        return this.minWidth;
    }

    @Override
    public final int W() {
        return this.minHeight;
    }

    @Override
    public final void setMinWidth(int value) {
        this.minWidth = value;
    }

    @Override
    public final void I(int value) {
        this.minHeight = value;
    }

    @Override
    public final int h0() {
        return this.maxWidth;
    }

    @Override
    public final int Z() {
        return this.maxHeight;
    }

    @Override
    public final boolean Y() {
        return this.wrapBefore;
    }

    @Override
    public final int C() {
        return this.leftMargin;
    }

    @Override
    public final int V() {
        return this.rightMargin;
    }

    @Override
    public final int F() {
        return this.topMargin;
    }

    @Override
    public final int A() {
        return this.bottomMargin;
    }

    @Override
    public final int getWidth() {
        return this.width;
    }

    @Override
    public final int getHeight() {
        return this.height;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Parcel data carries no field names, so whatever reads it back must take the values in
     * exactly this sequence: the flex fields, wrapBefore as one byte, the margins in bottom, left,
     * right, top order, and then height and width.
     */
    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.order);
        dest.writeFloat(this.flexGrow);
        dest.writeFloat(this.flexShrink);
        dest.writeInt(this.alignSelf);
        dest.writeFloat(this.flexBasisPercent);
        dest.writeInt(this.minWidth);
        dest.writeInt(this.minHeight);
        dest.writeInt(this.maxWidth);
        dest.writeInt(this.maxHeight);
        dest.writeByte((byte)(this.wrapBefore ? 1 : 0));
        dest.writeInt(this.bottomMargin);
        dest.writeInt(this.leftMargin);
        dest.writeInt(this.rightMargin);
        dest.writeInt(this.topMargin);
        dest.writeInt(this.height);
        dest.writeInt(this.width);
    }
}
