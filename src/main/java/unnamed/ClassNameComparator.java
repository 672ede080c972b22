/*
 * Orders arbitrary objects by the fully qualified name of their runtime class, after passing each
 * object to an ElementChecker. Two objects of the same class compare as equal.
 */
package unnamed;

import java.util.Comparator;

public final class ClassNameComparator implements Comparator {
   public final ElementChecker checker;

   public ClassNameComparator(ElementChecker checker) {
      this.checker = checker;
   }

   @Override
   public final int compare(Object first, Object second) {
      this.checker.check(first);
      this.checker.check(second);
      return first.getClass().getName().compareTo(second.getClass().getName());
   }
}
