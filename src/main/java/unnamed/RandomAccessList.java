/*
 * A ListWrapper marked RandomAccess, so generic list algorithms use indexed access.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public final class RandomAccessList extends ListWrapper implements RandomAccess {
	public RandomAccessList(List list) {
		super(list);
	}
}
