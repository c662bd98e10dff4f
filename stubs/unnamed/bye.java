/* Stand-in for the host game: local difficulty. */
package unnamed;

public class bye { }
