/* Stand-in for the host game: a server level. */
package unnamed;

public class auo extends doc {
    public long time;
}
