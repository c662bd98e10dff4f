/* Stand-in for the host game: block hit result. */
package unnamed;

public class ffa { }
