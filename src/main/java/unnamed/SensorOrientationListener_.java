/*
 * Builds the app-wide compass source on first use and returns that same object afterwards. It
 * wires in the services it needs and picks the rotation-vector sensor. North mode comes from the
 * stored trueNorth setting, and the display rotation is read once. It then asks for declination,
 * registers the listener with AppServices and posts the north mode as sticky.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.WindowManager;

/** The app's compass source (generated bean over SensorOrientationListener), one per app. */
public final class SensorOrientationListener_ extends SensorOrientationListener {
    public static SensorOrientationListener_ instance;

    public static SensorOrientationListener_ getInstance(Context context) {
        if (instance == null) {
            ActivityScope scope = ActivityScope.current;
            // Cleared while building so nothing created below sees the caller's current scope; it
            // is put back before returning.
            ActivityScope.current = null;
            Context appContext = context.getApplicationContext();
            SensorOrientationListener_ listener = new SensorOrientationListener_();
            // Stored before the fields are set, so a nested getInstance during setup gets this
            // object instead of building a second one.
            instance = listener;
            listener.activityScope = new ActivityScope(appContext);
            listener.appServices = AppServices.getInstance(appContext);
            listener.sensorManager = (SensorManager) appContext.getSystemService(Context.SENSOR_SERVICE);
            // Null when there is no sensor service or the device has no rotation-vector sensor.
            listener.sensor = listener.sensorManager == null ? null : listener.sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            listener.locationSource = LocationSource.getInstance(appContext);
            // With no stored value the mode is true north.
            boolean trueNorth = (Boolean) listener.activityScope.get("trueNorth").orElse(Boolean.TRUE);
            listener.northMode = trueNorth ? NorthMode.TRUE : NorthMode.MAGNETIC;
            WindowManager windowManager = (WindowManager) appContext.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager == null ? null : windowManager.getDefaultDisplay();
            // Falls back to 0, the natural orientation, when no display is available.
            listener.displayRotation = display == null ? 0 : display.getRotation();
            listener.requestDeclination();
            AppServices.register(listener);
            AppServices.postSticky(listener.northMode);
            ActivityScope.current = scope;
        }
        return instance;
    }
}
