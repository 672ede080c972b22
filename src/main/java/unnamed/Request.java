package unnamed;

/** A fetch-place response of the Places backend: the place it describes. */
public final class Request {
    public final PlaceInfo place;

    public Request(PlaceInfo place) {
        this.place = place;
    }
}
