package nz.co.lanmefen.topo.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.gms.maps.GoogleMap;

import unnamed.AppServices;
import unnamed.CompassView;
import unnamed.R;
import unnamed.RotationAnimator;
import unnamed.RotationListener;
import unnamed.SensorOrientationListener_;

/**
 * The compass overlay, built in the AndroidAnnotations manner: the constructor gets the helpers,
 * onFinishInflate inflates the compass layout and binds its views. The rose turns with the
 * device's heading; the text shows the degrees and the compass point; with a map set, the rose
 * also marks where the map's north is.
 */
public final class CompassView_ extends CompassView implements RotationListener {
    public GoogleMap map;
    private boolean alreadyInflated;

    public CompassView_(Context context) {
        this(context, null);
    }

    public CompassView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.registrar = AppServices.getInstance(context);
        this.compassSource = SensorOrientationListener_.getInstance(context);
        this.northMode = this.compassSource.northMode;
        this.cardinals = context.getResources().getStringArray(R.array.compass_cardinals);
        this.lastDegrees = -1;
    }

    public static CompassView_ build(Context context) {
        CompassView_ view = new CompassView_(context);
        view.onFinishInflate();
        return view;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated) {
            alreadyInflated = true;
            inflate(getContext(), R.layout.view_compass, this);
            roseView = findViewById(R.id.compass_rose);
            calibrationView = findViewById(R.id.compass_calibration);
            northModeText = (AppCompatTextView) findViewById(R.id.compass_north_mode);
            degreesText = (AppCompatTextView) findViewById(R.id.compass_degrees);
            cardinalText = (AppCompatTextView) findViewById(R.id.compass_cardinal);
            accuracyView = (AppCompatTextView) findViewById(R.id.compass_accuracy);
            bearingView = (AppCompatTextView) findViewById(R.id.compass_bearing);
            if (roseView != null) {
                autoRotator = new RotationAnimator(roseView, this);
            }
            if (northModeText != null) {
                northModeText.setText(northMode == unnamed.NorthMode.TRUE ? R.string.north_mode_true : R.string.north_mode_magnetic);
            }
        }
        super.onFinishInflate();
    }

    /** Each frame of the rose's turn: the texts follow. */
    @Override
    public void onRotationChanged(float angle) {
        updateRotation(angle);
    }

    @Override
    public void invalidate() {
        super.invalidate();
        if (map != null && roseView != null) {
            roseView.setMapBearing(map.getCameraPosition().bearing);
        }
    }
}
