package unnamed;

/**
 * A store the transport keeps its events in.
 */
public class Store {
}
