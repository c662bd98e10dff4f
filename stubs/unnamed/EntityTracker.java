/* Stand-in for the host game: a walk or look target that follows an entity, at its eyes or feet. */
package unnamed;

public record EntityTracker(Entity entity, boolean trackEyeHeight) implements BehaviorTarget {
    @Override
    public Vec3 currentPosition() {
        Vec3 feet = this.entity.position();
        return this.trackEyeHeight ? new Vec3(feet.x, this.entity.getEyeY(), feet.z) : feet;
    }

    @Override
    public BlockPos currentBlockPosition() {
        return this.entity.blockPosition();
    }
}
