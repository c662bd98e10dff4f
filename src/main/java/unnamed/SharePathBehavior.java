/*
 * Builds a one-shot behavior that opens doors on a mob's current path segment and records them in
 * the doors-to-close memory as dimension-qualified positions. Each run reads the path's previous
 * and next nodes and opens a closed interactable door at either one. It then hands the recorded
 * set to closeUnusedDoors, which prunes the set and closes doors no other mob of the same type is
 * about to use. The last seen next node and the cooldown counter are created once per
 * createShareBehavior call, so every mob using that one returned behavior shares them.
 */
package unnamed;

import com.google.common.collect.Sets;
import com.mojang.datafixers.kinds.OptionalBox;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;

import org.apache.commons.lang3.mutable.MutableInt;
import org.apache.commons.lang3.mutable.MutableObject;
import org.jspecify.annotations.Nullable;

public class SharePathBehavior {

    /**
     * Value the cooldown is reset to while the path's next node stays the same.
     */
    private static final int RESET_COUNT = 20;
    /**
     * Recorded doors not within this distance of the mob are dropped without being closed.
     */
    private static final double MAX_DISTANCE = 3;
    /**
     * Radius around a door within which a same-type mob must stand to keep the door open.
     */
    private static final double SEARCH_RANGE = 2;

    public static BehaviorControl<LivingEntity> createShareBehavior() {

        MutableObject<Node> lastNextNode = new MutableObject();
        MutableInt cooldown = new MutableInt(0);

        return BehaviorBuilder.create(instance -> {

                    return instance.group(
                                    instance.present(MemoryModuleType.PATH),
                                    instance.registered(MemoryModuleType.DOORS_TO_CLOSE),
                                    instance.registered(MemoryModuleType.NEAREST_LIVING_ENTITIES)
                            )
                            .apply(instance, (pathMemory, positionsMemory, visibleMobs) -> {
                                return (level, entity, tick) -> {

                                    Path path = instance.get(pathMemory);
                                    Optional<Set<GlobalPos>> sharedPositions = instance.tryGet(positionsMemory);
                                    // Returns false for a path that has not started or is done, so
                                    // no door is opened or closed then.
                                    if (path.notStarted() || path.isDone()) {
                                        return false;
                                    }
                                    // On the first call the stored node is null, so cooldown goes
                                    // from 0 to -1 and the run proceeds. While the next node stays
                                    // the same, cooldown is reset to 20 and each call proceeds.
                                    // After the node changes, cooldown drops to 19 and calls
                                    // return false until it reaches 0, with the stored node
                                    // unchanged until then.
                                    if (Objects.equals(lastNextNode.get(), path.getNextNode())) {
                                        cooldown.setValue(RESET_COUNT);
                                    } else if (cooldown.decrementAndGet() > 0) {
                                        return false;
                                    }
                                    lastNextNode.setValue(path.getNextNode());

                                    Node nodeA = path.getPreviousNode();
                                    Node nodeB = path.getNextNode();

                                    BlockPos posA = nodeA.asBlockPos();
                                    BlockState blockStateA = level.getBlockState(posA);
                                    // A door at the previous node is recorded whether or not it
                                    // had to be opened.
                                    if (blockStateA.is(BlockTags.MOB_INTERACTABLE_DOORS, state -> state.getBlock() instanceof DoorBlock)) {
                                        DoorBlock doorBlock = (DoorBlock)blockStateA.getBlock();
                                        if (!doorBlock.isOpen(blockStateA)) {
                                            doorBlock.setOpen(entity, level, blockStateA, posA, true);
                                        }
                                        sharedPositions = addPosition(positionsMemory, sharedPositions, level, posA);
                                    }

                                    BlockPos posB = nodeB.asBlockPos();
                                    BlockState blockStateB = level.getBlockState(posB);
                                    if (blockStateB.is(BlockTags.MOB_INTERACTABLE_DOORS, state -> state.getBlock() instanceof DoorBlock)) {
                                        DoorBlock doorBlock = (DoorBlock)blockStateB.getBlock();
                                        if (!doorBlock.isOpen(blockStateB)) {
                                            doorBlock.setOpen(entity, level, blockStateB, posB, true);
                                            // At the next node, only a door this call opened is
                                            // recorded.
                                            sharedPositions = addPosition(positionsMemory, sharedPositions, level, posB);
                                        }
                                    }

                                    // Nothing is pruned or closed while the memory holds no set
                                    // and no door was recorded in this call.
                                    sharedPositions.ifPresent(sharedPositionSet -> closeUnusedDoors(level, entity, nodeA, nodeB, sharedPositionSet, instance.tryGet(visibleMobs)));

                                    return true;
                                };
                            });
                }
        );
    }

    public static void closeUnusedDoors(
            ServerLevel level, LivingEntity entity, @Nullable Node previousNode, @Nullable Node nextNode, Set<GlobalPos> sharedPositionSet, Optional<List<LivingEntity>> nearbyList
    ) {
        Iterator<GlobalPos> iterator = sharedPositionSet.iterator();

        while (iterator.hasNext()) {
            GlobalPos sharedPositionGlobal = iterator.next();
            BlockPos sharedPosition = sharedPositionGlobal.pos();
            // Doors at the current previous or next node are skipped and stay in the set.
            if ((previousNode == null || !previousNode.asBlockPos().equals(sharedPosition)) && (nextNode == null || !nextNode.asBlockPos().equals(sharedPosition))) {
                // Every other entry is removed from the set on this pass, and the door is closed
                // only in the last branch.
                if (isStale(level, entity, sharedPositionGlobal)) {
                    iterator.remove();
                } else {
                    BlockState blockState = level.getBlockState(sharedPosition);
                    if (!blockState.is(BlockTags.MOB_INTERACTABLE_DOORS, state -> state.getBlock() instanceof DoorBlock)) {
                        iterator.remove();
                    } else {
                        DoorBlock doorBlock = (DoorBlock)blockState.getBlock();
                        if (!doorBlock.isOpen(blockState)) {
                            iterator.remove();
                        } else if (hasNearbyMatch(entity, sharedPosition, nearbyList)) {
                            iterator.remove();
                        } else {
                            doorBlock.setOpen(entity, level, blockState, sharedPosition, false);
                            iterator.remove();
                        }
                    }
                }
            }
        }
    }

    private static boolean hasNearbyMatch(LivingEntity entity, BlockPos pos, Optional<List<LivingEntity>> nearbyList) {
        if (nearbyList.isEmpty()) {
            return false;
        } else {
            // Matches only mobs of this mob's type that stand within SEARCH_RANGE of the door's
            // center and whose path passes through the door.
            return nearbyList.get()
                    .stream()
                    .filter(e -> e.getType() == entity.getType())
                    .filter(e -> pos.closerToCenterThan(e.position(), SEARCH_RANGE))
                    .anyMatch(e -> isOnRoute(e.getBrain(), pos));
        }
    }

    private static boolean isOnRoute(Brain<?> brain, BlockPos pos) {
        // Returns false for a mob with no path memory, a finished path or no previous node.
        // Otherwise the door must equal the previous or the next node.
        if (!brain.hasMemory(MemoryModuleType.PATH)) {
            return false;
        } else {
            Path path = brain.getMemory(MemoryModuleType.PATH).get();
            if (path.isDone()) {
                return false;
            } else {
                Node previousNode = path.getPreviousNode();
                if (previousNode == null) {
                    return false;
                } else {
                    Node nextNode = path.getNextNode();
                    return pos.equals(previousNode.asBlockPos()) || pos.equals(nextNode.asBlockPos());
                }
            }
        }
    }

    private static boolean isStale(ServerLevel level, LivingEntity entity, GlobalPos sharedPositionGlobal) {
        // Stale means another dimension, or not within MAX_DISTANCE of the mob; a door 5 blocks
        // away in the same dimension is stale.
        return sharedPositionGlobal.dimension() != level.dimension() || !sharedPositionGlobal.pos().closerToCenterThan(entity.position(), MAX_DISTANCE);
    }

    private static Optional<Set<GlobalPos>> addPosition(MemoryAccessor<OptionalBox.Mu, Set<GlobalPos>> positionsMemory, Optional<Set<GlobalPos>> oldSet, ServerLevel level, BlockPos newPosition) {
        GlobalPos sharedPositionGlobal = GlobalPos.of(level.dimension(), newPosition);
        // An existing set is added to in place and returned. Without one, a one-element set is
        // created and stored in the memory, and it is returned so a later call in the same run
        // adds to it.
        return Optional.of(oldSet.map(set -> {
            set.add(sharedPositionGlobal);
            return set;
        }).orElseGet(() -> {
            Set<GlobalPos> newSet = Sets.newHashSet(new GlobalPos[]{sharedPositionGlobal});
            positionsMemory.set(newSet);
            return newSet;
        }));
    }

}
