package unnamed;

/** Something whose text form describes it. */
public interface Describable {
    @Override
    String toString();
}
