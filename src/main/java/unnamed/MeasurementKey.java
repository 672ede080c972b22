package unnamed;

/** The key of a MeasurementPair. */
public final class MeasurementKey {
}
