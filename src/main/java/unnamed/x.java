package unnamed;

/** A future's state: a holds its value, or an l once it was cancelled (library internal). */
public abstract class x {
    public volatile Object a;

    /** Sets the value, unless the future is already done. */
    public boolean k(Object value) {
        if (a != null) {
            return false;
        }
        a = value == null ? NULL : value;
        return true;
    }

    /** Completes this future as the other one is completed (with its value, if it has one). */
    public boolean m(x other) {
        if (a != null) {
            return false;
        }
        Object value = other.a;
        a = value == null ? other : value;
        return true;
    }

    /** The value a null result is stored as. */
    public static final Object NULL = new Object();
}
