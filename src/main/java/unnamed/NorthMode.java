package unnamed;

/** Which north the compass and the map rotation refer to. */
public enum NorthMode {
    TRUE,
    MAGNETIC
}
