/*
 * Exposes a fixed, ordered array of four integer resource ids as a shared constant.
 */
package app.resources;

public final class ResourceIds {

	// Raw resource ids
	public static final int[] resourceIds = new int[]{
		2130968744,
		2130968745,
		2130968746,
		2130968747,
	};
}
