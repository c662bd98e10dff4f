/* Stand-in for the host game: entity hit result. */
package unnamed;

public class fey { }
