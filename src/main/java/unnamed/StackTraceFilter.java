package unnamed;

/**
 * Used to filter and trim the stacktrace contents.
 */
public interface StackTraceFilter {

  /**
   * Filter the given stacktrace and return the trimmed version.
   *
   * @param elements the array of stacktrace elements.
   * @return the trimmed stacktrace
   */
  StackTraceElement[] filter(StackTraceElement[] elements);

}
