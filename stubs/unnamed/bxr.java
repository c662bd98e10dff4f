/* Stand-in for the host game: an int provider. */
package unnamed;

public interface bxr {
    int a(bdd random);
}
