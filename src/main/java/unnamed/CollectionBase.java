/*
 * Abstract base type that combines Collection and ImmutableCollection and adds no members.
 */
package unnamed;

import java.util.Collection;

public abstract class CollectionBase implements Collection, ImmutableCollection {}
