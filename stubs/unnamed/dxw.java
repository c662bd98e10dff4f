/* Stand-in for the host game: how a block state renders. */
package unnamed;

public enum dxw { INVISIBLE, MODEL }
