/* Stand-in for the host game: vegetation feature keys. */
package unnamed;

public enum sk { Z, aF, aG, ae, ai, aj, ak, am, an, ao, d }
