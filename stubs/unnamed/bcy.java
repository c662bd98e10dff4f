/* Stand-in for the host game: sound events held directly. */
package unnamed;

public enum bcy { f }
