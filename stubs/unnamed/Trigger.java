/* Stand-in for the host game: the body of a one-shot brain behaviour, run once per try. */
package unnamed;

public interface Trigger<E extends LivingEntity> {
    boolean trigger(ServerLevel level, E entity, long gameTime);
}
