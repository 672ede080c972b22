/*
 * Font-load callback that hands a typeface to the FontTextHelper held in holder.payload, then
 * calls j(false) if l accepts that typeface. On success it passes the retrieved font, and on error
 * it passes the typeface given at construction instead.
 */
package unnamed;

import android.graphics.Typeface;

public final class FontLoadCallback extends FontCallback {
    /**
     * While true, both callbacks return without touching the helper.
     */
    public boolean cancelled;
    public final Typeface typeface;
    public final DistanceCalculator holder;

    public FontLoadCallback(DistanceCalculator holder, Typeface typeface) {
        this.typeface = typeface;
        this.holder = holder;
    }

    @Override
    public final void onFontRetrieved(Typeface typeface, boolean fontResolvedSynchronously) {
        if (!this.cancelled) {
            FontTextHelper textHelper = (FontTextHelper) this.holder.payload;
            if (textHelper.l(typeface)) {
                textHelper.j(false);
            }
        }
    }

    @Override
    public final void onError(int reason) {
        if (!this.cancelled) {
            FontTextHelper textHelper = (FontTextHelper) this.holder.payload;
            if (textHelper.l(this.typeface)) {
                textHelper.j(false);
            }
        }
    }
}
