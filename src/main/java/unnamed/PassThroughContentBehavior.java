package unnamed;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;

/** A {@link OnReceiveContentViewBehavior} that hands the content back unchanged. */
public final class PassThroughContentBehavior implements OnReceiveContentViewBehavior {
    public PassThroughContentBehavior() {}

    /**
     * Returning all the content means none of it is consumed here, and the caller goes on handling
     * it.
     */
    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat proposedContent) {
        return proposedContent;
    }
}
