package unnamed;

/** A crash report's stack frame. */
public abstract class BaseFrame {
}
