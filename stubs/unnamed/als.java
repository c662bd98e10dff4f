/* Stand-in for the host game: a synced entity data key. */
package unnamed;

public final class als<T> { }
