package unnamed;

/** Where a data store wrapper reads its initial value from. */
public interface DataSource {
    Object read();
}
