package unnamed;

/** An immutable sequence of bytes (a bytes field's value); EMPTY has none. */
public final class ImmutableBytes {
    public static final ImmutableBytes EMPTY = new ImmutableBytes();
}
