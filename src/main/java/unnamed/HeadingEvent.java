package unnamed;

/**
 * A compass reading (posted sticky): the heading in degrees from magnetic north, the magnetic
 * declination at the last fix, and whether the bearing hint shows (the device is held steeply).
 */
public final class HeadingEvent {
    public final float azimuth;
    public final float declination;
    public final boolean bearingVisible;

    public HeadingEvent(float azimuth, float declination, boolean bearingVisible) {
        this.azimuth = azimuth;
        this.declination = declination;
        this.bearingVisible = bearingVisible;
    }
}
