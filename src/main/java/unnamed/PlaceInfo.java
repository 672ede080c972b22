package unnamed;

/** A place as the Places service describes it. */
public interface PlaceInfo {
}
