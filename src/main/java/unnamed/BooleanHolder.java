package unnamed;

import lombok.AllArgsConstructor;

@AllArgsConstructor
public final class BooleanHolder {

	/**
	 * Boxed, so the value may also be null, giving three states.
	 */
	public final Boolean value;
}
