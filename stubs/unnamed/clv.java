/* Stand-in for the host game: a sensor. */
package unnamed;

public class clv<E extends cbl> { }
