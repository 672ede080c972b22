/*
 * Consumer whose kind chooses which event it forwards. Kinds 0 to 3 pass configuration,
 * trim-memory, multi-window and picture-in-picture changes to a FragmentManager. Any other kind
 * hands the value to a static handler on the target. Target and value are cast to the types that
 * kind expects, so a mismatch throws ClassCastException.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class DispatchConsumer implements Consumer {

    public final int kind;

    public final Object target;

    public DispatchConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        int kind = this.kind;
        Object target = this.target;
        // Each FragmentManager case acts only when I() returns true, and otherwise drops the
        // event.
        switch (kind) {
            case 0:
                FragmentManager fragmentManager = (FragmentManager) target;
                Configuration configuration = (Configuration) obj;
                if (fragmentManager.I()) {
                    fragmentManager.i(false, configuration);
                    return;
                }
                return;
            case 1:
                FragmentManager fragmentManager2 = (FragmentManager) target;
                // A null value would throw on intValue(); any level other than 80 is ignored.
                Integer num = (Integer) obj;
                // 80 is the trim-memory level for a complete trim
                if (fragmentManager2.I() && num.intValue() == 80) {
                    fragmentManager2.m(false);
                    return;
                }
                return;
            case 2:
                FragmentManager fragmentManager3 = (FragmentManager) target;
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                if (fragmentManager3.I()) {
                    // Only the info's a field is passed on, always with false.
                    fragmentManager3.n(multiWindowModeChangedInfo.a, false);
                    return;
                }
                return;
            case 3:
                FragmentManager fragmentManager4 = (FragmentManager) target;
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                if (fragmentManager4.I()) {
                    fragmentManager4.s(pictureInPictureModeChangedInfo.a, false);
                    return;
                }
                return;
            default:
                // Every kind outside 0 to 3 lands here, negatives included.
                com.applovin.impl.sdk.ad.a.e1((com.applovin.impl.sdk.ad.a) target, (com.applovin.impl.m5) obj);
                return;
        }
    }
}
