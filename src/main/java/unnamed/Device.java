package unnamed;

/** A crash report's device part. */
public abstract class Device {
}
