/* Stand-in for the host game: spawn reasons. */
package unnamed;

public enum EntitySpawnReason {
    NATURAL, SPAWNER, CONVERSION;

    public static boolean isSpawner(EntitySpawnReason reason) {
        return reason == SPAWNER;
    }
}
