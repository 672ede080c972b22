/*
 * Turns rotation sensor events into smoothed compass headings and posts each one as a sticky
 * HeadingEvent. The sensor is registered when the first observer is added and unregistered when
 * the last one is removed, and the last heading is removed as a sticky event at that point. A
 * calibration flag combines the reported accuracy with the heading error that the sensor reports,
 * using hysteresis, and a CalibrationEvent is posted whenever the flag changes. Magnetic
 * declination is computed with GeomagneticField from a location that arrives as an event or is
 * fetched on request, and is passed along with each heading.
 */
package unnamed;

import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.location.Location;
import android.os.SystemClock;
import android.widget.FrameLayout;

import com.google.android.gms.location.LocationServices;

import java.util.HashSet;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class SensorOrientationListener implements SensorEventListener {
    // Heading error above which the heading counts as unreliable, and the lower bound to clear that state again
    public static final float HEADING_ERROR_ENTER_RAD = (float) Math.toRadians(25.0);
    public static final float HEADING_ERROR_EXIT_RAD = (float) Math.toRadians(15.0);
    public ActivityScope activityScope;
    public AppServices appServices;
    public SensorManager sensorManager;
    public Sensor sensor;
    public LocationSource locationSource;
    public boolean registered = false;
    /**
     * Elapsed-time start of the current registration; heading error is ignored for the first 1500
     * ms after it.
     */
    public long startTime = 0L;
    /**
     * Scratch arrays reused on every event so that onSensorChanged does not allocate them;
     * orientation receives azimuth, pitch and roll in radians from SensorManager.getOrientation.
     */
    public final float[] rotationMatrix = new float[9];
    public final float[] remappedMatrix = new float[9];
    public final float[] orientation = new float[3];
    public final HashSet observers = new HashSet();
    public boolean smoothingStarted = false;
    public boolean headingErrorHigh = false;
    /**
     * Smoothed heading kept as a unit vector, starting at sin 0 and cos 1, which is heading 0.
     */
    public float smoothedSin = 0.0f;
    public float smoothedCos = 1.0f;
    /**
     * Selects the axis remapping in onSensorChanged; 1, 2 and 3 have their own mappings, and any
     * other value uses the default one.
     */
    public int displayRotation = 0;
    /**
     * Declination in degrees, 0 until a location has been seen; it is carried in each HeadingEvent
     * and is not added to the heading.
     */
    public float declination = 0.0f;
    public NorthMode northMode = NorthMode.TRUE;
    public boolean accuracyUnreliable = false;
    public boolean calibrationNeeded = false;
    public HeadingEvent lastHeading;

    public SensorOrientationListener() {
    }

    public final void updateDeclination(Location location) {
        if (location == null) {
            return;
        }
        // A location without altitude is treated as being at altitude 0.
        float altitude = location.hasAltitude() ? (float) location.getAltitude() : 0.0f;
        this.declination = new GeomagneticField((float) location.getLatitude(), (float) location.getLongitude(), altitude, System.currentTimeMillis()).getDeclination();
    }

    public final void requestDeclination() {
        LocationSource source = this.locationSource;
        if (source == null) {
            return;
        }
        try {
            // The cached location is used when there is one; otherwise a current location is
            // requested, and its callback goes through TaskListenerAdapter.
            Location location = source.getLastLocation();
            if (location != null) {
                updateDeclination(location);
            } else {
                LocationServices.getFusedLocationProviderClient(this.locationSource.context).getCurrentLocation(100, null).addOnSuccessListener(new TaskListenerAdapter(6, this));
            }
        } catch (Exception e) {
            // Any failure is caught and dropped, which leaves the previous declination in place.
            e.getMessage();
        }
    }

    public final void addObserver(FrameLayout frameLayout) {
        boolean isEmpty = this.observers.isEmpty();
        this.observers.add(frameLayout);
        // Only the first observer starts the sensor; later or duplicate adds, an existing
        // registration, or a missing sensor skip setup, though the observer is still recorded.
        if (!isEmpty || this.registered || this.sensor == null) {
            return;
        }
        // Each new registration resets smoothing and calibration state, so an old heading or error
        // flag from a previous run does not carry over.
        this.smoothingStarted = false;
        this.headingErrorHigh = false;
        this.accuracyUnreliable = false;
        this.calibrationNeeded = false;
        this.startTime = SystemClock.elapsedRealtime();
        this.sensorManager.registerListener(this, this.sensor, 1);
        this.registered = true;
        AppServices services = this.appServices;
        // Posting false at start clears any calibration warning left from before.
        CalibrationEvent event = new CalibrationEvent(false);
        services.getClass();
        AppServices.postSticky(event);
    }

    public final void removeObserver(FrameLayout frameLayout) {
        // Unregisters only when this call actually removed the last observer; removing an unknown
        // observer changes nothing.
        if (this.observers.remove(frameLayout) && this.observers.isEmpty() && this.registered) {
            this.sensorManager.unregisterListener(this);
            this.registered = false;
            HeadingEvent heading = this.lastHeading;
            if (heading != null) {
                this.appServices.getClass();
                // Removing the sticky heading keeps subscribers that arrive later from getting a
                // stale value after the sensor stops.
                AppServices.removeSticky(heading);
                this.lastHeading = null;
            }
        }
    }

    public final void updateCalibrationState() {
        boolean needed = this.accuracyUnreliable || this.headingErrorHigh;
        // A CalibrationEvent is posted only when the combined flag changes, not on every update.
        if (this.calibrationNeeded != needed) {
            this.calibrationNeeded = needed;
            AppServices services = this.appServices;
            CalibrationEvent event = new CalibrationEvent(needed);
            services.getClass();
            AppServices.postSticky(event);
        }
    }

    @Override // android.hardware.SensorEventListener
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
        if (sensor == this.sensor) {
            // Accuracy values 0 and 1 count as unreliable; a change in this flag goes through
            // updateCalibrationState.
            boolean unreliable = accuracy == 0 || accuracy == 1;
            if (unreliable != this.accuracyUnreliable) {
                this.accuracyUnreliable = unreliable;
                updateCalibrationState();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLocation(Location location) {
        updateDeclination(location);
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        if (sensorEvent.sensor != this.sensor) {
            return;
        }
        float[] values = sensorEvent.values;
        float[] rotation = this.rotationMatrix;
        SensorManager.getRotationMatrixFromVector(rotation, values);
        long elapsed = SystemClock.elapsedRealtime() - this.startTime;
        boolean settled = elapsed >= 1500;
        // A fifth value, when present, is the heading error in radians; negative values and
        // readings within the 1500 ms settle window are ignored.
        if (values.length >= 5) {
            float headingError = values[4];
            if (headingError >= 0.0f && settled) {
                boolean wasHigh = this.headingErrorHigh;
                // Example: an error of 0.35 rad is about 20 degrees; it stays low if it was low,
                // because it is under 25, and stays high if it was high, because it is over 15.
                boolean isHigh = wasHigh ? headingError > HEADING_ERROR_EXIT_RAD : headingError > HEADING_ERROR_ENTER_RAD;
                if (isHigh != wasHigh) {
                    this.headingErrorHigh = isHigh;
                    updateCalibrationState();
                }
            }
        }
        // Remap the device axes to match the current display rotation
        int rotationIndex = this.displayRotation;
        int axisX = 1;
        int axisY = 2;
        if (rotationIndex != 1) {
            if (rotationIndex == 2) {
                axisX = 129;
                axisY = 130;
            } else if (rotationIndex != 3) {
                axisX = 1;
                axisY = 2;
            } else {
                axisY = 1;
                axisX = 130;
            }
        } else {
            axisX = 2;
            axisY = 129;
        }
        float[] remapped = this.remappedMatrix;
        SensorManager.remapCoordinateSystem(rotation, axisX, axisY, remapped);
        float[] angles = this.orientation;
        SensorManager.getOrientation(remapped, angles);
        float degrees = (float) Math.toDegrees(angles[0]);
        // Normalises the azimuth into the range 0 to 360, so that -30 becomes ((-30 % 360) + 360)
        // % 360 = 330, before it is turned back into radians.
        double radians = Math.toRadians(((degrees % 360.0f) + 360.0f) % 360.0f);
        float sin = (float) Math.sin(radians);
        float cos = (float) Math.cos(radians);
        // The first event after registration seeds the smoothed vector directly instead of
        // blending it with the initial heading 0.
        if (!this.smoothingStarted) {
            this.smoothedSin = sin;
            this.smoothedCos = cos;
            this.smoothingStarted = true;
        } else {
            float previousSin = this.smoothedSin;
            // Smoothing sine and cosine instead of degrees avoids the wrap at north. Averaging 350
            // and 10 as angles gives 180, while the vectors point to 0.
            sin = ListUtils.blend(sin, previousSin, 0.2f, previousSin);
            this.smoothedSin = sin;
            float previousCos = this.smoothedCos;
            cos = ListUtils.blend(cos, previousCos, 0.2f, previousCos);
            this.smoothedCos = cos;
        }
        float headingDegrees = (float) Math.toDegrees(Math.atan2(sin, cos));
        // atan2 returns -180 to 180 degrees, which is shifted into the range 0 to 360 in the same
        // way as above.
        float heading = ((headingDegrees % 360.0f) + 360.0f) % 360.0f;
        // A pitch beyond 60 degrees in either direction is flagged as steep in the event.
        boolean steep = ((float) Math.toDegrees((double) Math.abs(angles[1]))) > 60.0f;
        HeadingEvent event = new HeadingEvent(heading, this.declination, steep);
        // Kept so that removeObserver can remove this event as a sticky event once the sensor
        // stops.
        this.lastHeading = event;
        this.appServices.getClass();
        AppServices.postSticky(event);
    }
}
