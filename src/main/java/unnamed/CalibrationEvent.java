package unnamed;

/** Whether the compass needs calibrating (its accuracy is low); posted sticky. */
public final class CalibrationEvent {
    public final boolean lowAccuracy;

    public CalibrationEvent(boolean lowAccuracy) {
        this.lowAccuracy = lowAccuracy;
    }
}
