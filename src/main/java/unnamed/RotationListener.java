package unnamed;

/** Told each frame of a RotationAnimator the angle its view now shows. */
public interface RotationListener {
    void onRotationChanged(float angle);
}
