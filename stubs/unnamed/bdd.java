/* Stand-in for the host game: a random source. */
package unnamed;

import java.util.Random;

/**
 * Every draw comes from one unseeded java.util.Random.
 */
public class bdd {
    private final Random random = new Random();
    public int nextInt(int bound) { return this.random.nextInt(bound); }
    public int a(int bound) { return this.random.nextInt(bound); }
    public int a(int min, int max) { return min + this.random.nextInt(max - min + 1); }
    public float i() { return this.random.nextFloat(); }
    public double k() { return this.random.nextGaussian(); }
}
