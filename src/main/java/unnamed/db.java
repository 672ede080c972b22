package unnamed;

/** A visibility-change listener's holder (library internal): b is the listener's owner. */
public class db {
    public Object b;

    public db(Object b) {
        this.b = b;
    }
}
