package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

/** A {@link OnReceiveContentViewBehavior} that hands the content back unchanged. */
public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    public PassThroughContentBehavior() {}

    /**
     * Returning all the content means none of it is consumed here, and the caller goes on handling
     * it.
     */
    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat b(ContentInfoCompat proposedContent) {
        WeakHashMap viewMap = ViewCompat.a;
        return proposedContent;
    }
}
