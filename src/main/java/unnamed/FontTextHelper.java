package unnamed;

import android.graphics.Typeface;

/** The text helper a loaded font is applied to. */
public interface FontTextHelper {
    /** Takes the typeface; true when the text must be laid out again. */
    boolean l(Typeface typeface);

    void j(boolean fontResolvedSynchronously);
}
