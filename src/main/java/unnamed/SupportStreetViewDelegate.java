package unnamed;

import com.google.android.gms.maps.SupportStreetViewPanoramaFragment;
import com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate;

/** The lifecycle delegate of a SupportStreetViewPanoramaFragment (as StreetViewDelegate). */
public final class SupportStreetViewDelegate extends StreetViewDelegate {
    public SupportStreetViewDelegate(SupportStreetViewPanoramaFragment fragment, IStreetViewPanoramaFragmentDelegate delegate) {
        super((Object) fragment, delegate);
    }
}
