/* Stand-in for the host game: sound event. */
package unnamed;

public class azr {
    public final String name;
    public azr(String name) { this.name = name; }
}
