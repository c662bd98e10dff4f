/* Stand-in for the host game: damage source. */
package unnamed;

public class byy { }
