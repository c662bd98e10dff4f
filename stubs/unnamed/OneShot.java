/* Stand-in for the host game: a behaviour that runs its trigger once per try and stops at once. */
package unnamed;

public abstract class OneShot<E extends LivingEntity> implements BehaviorControl<E>, Trigger<E> {
    private Behavior.Status status = Behavior.Status.STOPPED;

    @Override
    public final Behavior.Status getStatus() {
        return this.status;
    }

    @Override
    public final boolean tryStart(ServerLevel level, E entity, long gameTime) {
        this.status = Behavior.Status.RUNNING;
        boolean done = this.trigger(level, entity, gameTime);
        this.status = Behavior.Status.STOPPED;
        return done;
    }

    @Override
    public final void tickOrStop(ServerLevel level, E entity, long gameTime) {
        this.doStop(level, entity, gameTime);
    }

    @Override
    public final void doStop(ServerLevel level, E entity, long gameTime) {
        this.status = Behavior.Status.STOPPED;
    }
}
