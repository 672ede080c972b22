package unnamed;

/** The future a unary call completes with its one response or its failure. */
public final class UnaryResponseSink extends TrustedFluentFuture {
}
