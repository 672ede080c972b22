/*
 * Appends each accepted string to the writer's list, which is cast to ArrayList, so any other list
 * type throws ClassCastException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.function.Consumer;

public final class StringListCollector implements Consumer<String> {
  public final ByteWriter writer;

  public StringListCollector(ByteWriter writer) {
    this.writer = writer;
  }

  @Override
  public final void accept(String s) {
    ((ArrayList) writer.list).add(s);
  }
}
