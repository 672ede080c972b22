package unnamed;

/** Library internal: hands a value holder (Z) or a joiner (Y) from a source to a receiver. */
public class ResultHandOff {
    public static void Z(ResultHandOff source, ValueHolder holder, ResultCollector receiver) {
        synchronized (receiver.results) {
            receiver.results.add(holder);
        }
    }

    public static void Y(ResultHandOff source, Joiner joiner, ResultCollector receiver) {
        synchronized (receiver.results) {
            receiver.results.add(joiner);
        }
    }
}
