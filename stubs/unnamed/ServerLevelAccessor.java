/* Stand-in for the host game: the server level as spawning code sees it. */
package unnamed;

public interface ServerLevelAccessor {
    RandomSource getRandom();

    boolean addFreshEntity(Entity entity);

    void addFreshEntityWithPassengers(Entity entity);

    boolean isValidSpawn(AABB box);
}
