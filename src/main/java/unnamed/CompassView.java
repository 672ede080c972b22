/*
 * Shows a compass heading as degree text and a cardinal label inside a FrameLayout. Sticky,
 * main-thread EventBus subscriptions feed it heading, calibration accuracy and north mode.
 * Attaching registers with AppServices and, while the view is visible, adds it as an observer of
 * compassSource. Detaching or hiding removes that observer, and every start or stop also halts the
 * rotation animator's frame callbacks. Heading events are shifted by declination in true-north
 * mode and passed to the animator, while updateRotation turns a rotation angle into whole degrees
 * and a label.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

import nz.co.lanmefen.topo.view.CompassCalibrationView;
import nz.co.lanmefen.topo.view.CompassRoseView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class CompassView extends FrameLayout {
    public AppServices registrar;
    public RotationAnimator autoRotator;
    public AppCompatTextView northModeText;
    public AppCompatTextView degreesText;
    public AppCompatTextView cardinalText;
    public SensorOrientationListener compassSource;
    public CompassRoseView roseView;
    public CompassCalibrationView calibrationView;
    public AppCompatTextView accuracyView;
    public AppCompatTextView bearingView;
    public NorthMode northMode;
    public boolean registered;
    /**
     * Last whole-degree value written, or -2 while the readouts are hidden for low accuracy; -1 is
     * set to force the next updateRotation to redraw, since no rounded heading is negative.
     */
    public int lastDegrees;
    public boolean lowAccuracy;
    /**
     * Labels indexed by 22.5-degree sector, wrapped by the array length.
     */
    public String[] cardinals;

    public CompassView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public View findChildView(int i) {
        return findViewById(i);
    }

    /**
     * update the compass degrees text view and cardinal direction text view
     * @param f compass rotation, negated to get the displayed heading
     */
    public final void updateRotation(float f) {
        int i;
        if (this.degreesText == null || this.cardinalText == null) {
            return;
        }
        // In low accuracy the readouts are hidden once; later calls see -2 and return without
        // touching the views.
        if (this.lowAccuracy) {
            if (this.lastDegrees != -2) {
                this.lastDegrees = -2;
                TextView textView = this.northModeText;
                if (textView != null) {
                    ((View) textView).setVisibility(View.GONE);
                }
                this.degreesText.setVisibility(GONE);
                this.cardinalText.setVisibility(GONE);
                return;
            }
            return;
        }
        // Negates and normalises into 0..359: f = 30 gives -30, then 330; f = -370 gives 10. The
        // final % 360 turns a rounded 359.6, which would be 360, into 0.
        int round = Math.round(((-f % 360.0f) + 360.0f) % 360.0f) % 360;
        if (round != (i = this.lastDegrees)) {
            // On leaving the hidden state every heading differs from -2, so the readouts are shown
            // again before any text is written.
            if (i == -2) {
                TextView textView2 = this.northModeText;
                if (textView2 != null) {
                    ((View) textView2).setVisibility(View.VISIBLE);
                }
                this.degreesText.setVisibility(View.VISIBLE);
                this.cardinalText.setVisibility(View.VISIBLE);
            }
            this.lastDegrees = round;
            this.degreesText.setText(String.format(Locale.getDefault(), "%d\u00b0", Integer.valueOf(round)));
            // Adding 11.25 centres each 22.5-degree sector on its label: 350 gives 1.25 / 22.5 =
            // 0.06, index 0, and 12 gives 23.25 / 22.5 = 1.03, index 1.
            this.cardinalText.setText(this.cardinals[((int) Math.floor(((round + 11.25d) % 360.0d) / 22.5d)) % this.cardinals.length]);
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // getClass() throws NullPointerException if registrar is null, before the static
        // registration runs.
        this.registrar.getClass();
        AppServices.register(this);
        // Visibility 0 is View.VISIBLE; the registered flag keeps onVisibilityChanged from adding
        // the observer a second time. The animator gets resetPending set and its queued frame
        // runnable cancelled.
        if (getVisibility() == 0 && !this.registered) {
            this.compassSource.addObserver(this);
            this.registered = true;
            RotationAnimator rotator = this.autoRotator;
            if (rotator != null) {
                rotator.resetPending = true;
                rotator.animating = false;
                rotator.view.removeCallbacks(rotator.frameRunnable);
            }
        }

    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onCompass(HeadingEvent event) {
        // Without an animator the event is ignored, bearing visibility included.
        if (this.autoRotator == null) {
            return;
        }
        AppCompatTextView bearing = this.bearingView;
        if (bearing != null) {
            bearing.setVisibility(event.bearingVisible ? View.VISIBLE : GONE);
        }
        float heading = event.azimuth;
        NorthMode mode = this.northMode;
        // Throws NullPointerException if no NorthMode has been received yet.
        mode.getClass();

        // In TRUE mode an azimuth of 100 with declination 20 animates to 120; magnetic mode uses
        // the azimuth unchanged.
        heading += mode == NorthMode.TRUE ? event.declination : 0.0F;
        this.autoRotator.animateTo(heading);
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onCompassAccuracy(CalibrationEvent event) {
        boolean low = event.lowAccuracy;
        // Only a change of accuracy state updates the views.
        if (low != this.lowAccuracy) {
            this.lowAccuracy = low;
            CompassRoseView rose = this.roseView;
            if (rose != null) {
                rose.setLowAccuracy(low);
            }

            CompassCalibrationView calibration = this.calibrationView;
            if (calibration != null) {
                calibration.setVisibility(this.lowAccuracy ? View.VISIBLE : GONE);
            }

            AppCompatTextView accuracy = this.accuracyView;
            if (accuracy != null) {
                accuracy.setVisibility(this.lowAccuracy ? View.VISIBLE : GONE);
            }

            // -1 makes the updateRotation call below do its work; a -2 is kept so updateRotation
            // takes its show-again path when accuracy recovers.
            if (this.lastDegrees != -2) {
                this.lastDegrees = -1;
            }

            // Redraws at once from the rose's current rotation, or from 0 when there is no rose.
            updateRotation(roseView != null ? roseView.getRotation() : 0f);
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        // Stops the animator without setting resetPending; the next registration sets it.
        if (this.registered) {
            this.compassSource.removeObserver(this);
            this.registered = false;
            RotationAnimator rotator = this.autoRotator;
            if (rotator != null) {
                rotator.animating = false;
                rotator.view.removeCallbacks(rotator.frameRunnable);
            }
        }

        this.registrar.getClass();
        AppServices.unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(
            sticky = true,
            threadMode = ThreadMode.MAIN
    )
    public void onNorthMode(NorthMode mode) {
        if (mode != null) {
            // Null and repeated modes are ignored.
            if (mode != this.northMode) {
                this.northMode = mode;
                TextView text = this.northModeText;
                if (text != null) {
                    text.setText(mode == NorthMode.TRUE ? R.string.north_mode_true : R.string.north_mode_magnetic);
                }

                RotationAnimator rotator = this.autoRotator;
                if (rotator != null) {
                    rotator.resetPending = true;
                    rotator.animating = false;
                    rotator.view.removeCallbacks(rotator.frameRunnable);
                }

                // Replays the last heading so the display switches reference at once instead of
                // waiting for the next sensor event.
                HeadingEvent last = this.compassSource.lastHeading;
                if (last != null) {
                    this.onCompass(last);
                }
            }

        }
    }

    @Override // android.view.View
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN. In a 200 by 100 view the radius is 50 around (100, 50), so a
        // press at (160, 50) has dx 60, 3600 > 2500, and is refused. A zero-sized view skips the
        // check.
        if (motionEvent.getActionMasked() == 0) {
            float x = motionEvent.getX();
            float y = motionEvent.getY();
            float width = (float) this.getWidth();
            float height = (float) this.getHeight();
            if (width != 0.0F && height != 0.0F) {
                float radius = Math.min(width, height) / 2.0F;
                float dx = x - width / 2.0F;
                float dy = y - height / 2.0F;
                // touches starting outside the round compass face are not handled
                if (!(dy * dy + dx * dx <= radius * radius)) {
                    return false;
                }
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    @Override
    public final void onVisibilityChanged(View view, int visibility) {
        super.onVisibilityChanged(view, visibility);
        // Reacts only to changes of this view's or the root view's visibility; 0 is VISIBLE, and
        // any other value stops observing.
        if (view == this || view == this.getRootView()) {
            if (visibility == 0) {
                if (this.isAttachedToWindow() && !this.registered) {
                    this.compassSource.addObserver(this);
                    this.registered = true;
                    RotationAnimator rotator = this.autoRotator;
                    if (rotator != null) {
                        rotator.resetPending = true;
                        rotator.animating = false;
                        rotator.view.removeCallbacks(rotator.frameRunnable);
                    }
                }
            } else if (this.registered) {
                this.compassSource.removeObserver(this);
                this.registered = false;
                RotationAnimator rotator = this.autoRotator;
                if (rotator != null) {
                    rotator.animating = false;
                    rotator.view.removeCallbacks(rotator.frameRunnable);
                }
            }

        }
    }
}
