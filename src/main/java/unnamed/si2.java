package unnamed;

/** Library internal: hands a value holder (Z) or a joiner (Y) from a source to a receiver. */
public class si2 {
    public static void Z(si2 source, ValueHolder holder, tw0 receiver) {
        synchronized (receiver.results) {
            receiver.results.add(holder);
        }
    }

    public static void Y(si2 source, Joiner joiner, tw0 receiver) {
        synchronized (receiver.results) {
            receiver.results.add(joiner);
        }
    }
}
