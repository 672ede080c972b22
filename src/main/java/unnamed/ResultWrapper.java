package unnamed;

/** The result of a fetch-place call: the place. */
public final class ResultWrapper {
    public final PlaceInfo place;

    public ResultWrapper(PlaceInfo place) {
        this.place = place;
    }

    public PlaceInfo getPlace() {
        return place;
    }
}
