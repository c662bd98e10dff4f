/* Stand-in for the host game: a random source. */
package unnamed;

import java.util.Random;

public class bdd {
    private final Random random = new Random();
    public int nextInt(int bound) { return this.random.nextInt(bound); }
}
