/* Stand-in for the host game: particle types. */
package unnamed;

public final class ParticleTypes {
    public static final ParticleOptions SMALL_FLAME = new ParticleOptions("small_flame");
    public static final ParticleOptions CLOUD = new ParticleOptions("cloud");

    private ParticleTypes() {
    }
}
