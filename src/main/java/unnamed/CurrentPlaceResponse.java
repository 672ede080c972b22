package unnamed;

import java.util.List;

/** The server's answer to a current-place request: the likely places with their likelihoods. */
public final class CurrentPlaceResponse {
    public List places;
}
