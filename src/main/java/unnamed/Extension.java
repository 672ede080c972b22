package unnamed;

/** A stream tracer: told of the events of one call's stream; ClientStreamTracerKeys is one. */
public abstract class Extension {
}
