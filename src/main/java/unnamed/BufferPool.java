/*
 * Holds one public raw ArrayList whose initial capacity is twenty elements.
 */
package unnamed;

import java.util.ArrayList;

public final class BufferPool {
    public final ArrayList items = new ArrayList(20);
}
