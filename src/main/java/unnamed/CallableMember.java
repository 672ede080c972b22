/*
 * Describes a callable member for reflective use: its type parameters, return type, parameters,
 * modifiers, visibility and name. It can be invoked with positional arguments or with a map of
 * named arguments.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {
   List getTypeParameters();

   TypeInfo getReturnType();

   List getParameters();

   boolean isAbstract();

   boolean isFinal();

   boolean isOpen();

   Visibility getVisibility();

   String getName();

   Object call(Object... args);

   Object callBy(Map args);
}
