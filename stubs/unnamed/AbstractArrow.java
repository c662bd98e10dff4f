/* Stand-in for the host game: an arrow, shot by its owner, that flies until it lands. */
package unnamed;

public class AbstractArrow extends Entity {
    private final Entity owner;

    public AbstractArrow(Level level, Entity owner) {
        super(new EntityType<>("arrow", null), level);
        this.owner = owner;
    }

    public Entity getOwner() {
        return this.owner;
    }

    /** Flies on its motion, slowing and falling, until it lands. */
    @Override
    public void tick() {
        super.tick();
        if (!this.onGround()) {
            this.move(MoverType.SELF, this.getDeltaMovement());
            this.setDeltaMovement(this.getDeltaMovement().scale(0.99D).add(0.0D, -0.05D, 0.0D));
        }
    }
}
