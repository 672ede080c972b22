package unnamed;

import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.internal.IMapFragmentDelegate;

/** The lifecycle delegate of a SupportMapFragment (as MapFragmentDelegate). */
public final class SupportMapDelegate extends MapFragmentDelegate {
    public SupportMapDelegate(SupportMapFragment fragment, IMapFragmentDelegate delegate) {
        super((Object) fragment, delegate);
    }
}
