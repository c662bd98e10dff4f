/* Stand-in for the host game: the common face of brain behaviors. */
package unnamed;

public interface ccc<E> {
    boolean tryStart(auo level, E entity, long time);
    void tickOrStop(auo level, E entity, long time);
    void doStop(auo level, E entity, long time);
    boolean running();
}
