/*
 * Stand-in for the host game's random source: hands on to java.util.Random.
 */
package unnamed;

import java.util.Random;

public class RandomSource {
    private final Random random;

    protected RandomSource(Random random) {
        this.random = random;
    }

    public static RandomSource create() {
        return new RandomSource(new Random());
    }

    public static RandomSource create(long seed) {
        return new RandomSource(new Random(seed));
    }

    public float nextFloat() {
        return this.random.nextFloat();
    }

    public double nextDouble() {
        return this.random.nextDouble();
    }

    public double nextGaussian() {
        return this.random.nextGaussian();
    }

    public int nextInt(int bound) {
        return this.random.nextInt(bound);
    }
}
