/*
 * Stand-in for the host game: a route of nodes from a mob's block to one within reach of a target,
 * with the node it last reached (previous) and the one it walks to (next).
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;

public class Path {
    private static final int MAX_VISITED = 4096;
    private static final int[][] STEPS = {{1, 0}, {-1, 0}, {0, 1}, {0, -1}};
    private final LinkedList<Node> nodes;
    private int nextNodeIndex;

    private Path(LinkedList<Node> nodes) {
        this.nodes = nodes;
    }

    /**
     * Searches breadth first over blocks the entity can stand on (a step north, south, east or west,
     * up or down at most one block) for the nearest one within reach of target. Null when none is
     * found among MAX_VISITED blocks.
     */
    public static Path find(Level level, Entity entity, BlockPos target, int reach) {
        BlockPos start = entity.blockPosition();
        Map<BlockPos, BlockPos> cameFrom = new HashMap<>(Map.of(start, start));
        Queue<BlockPos> open = new ArrayDeque<>(cameFrom.keySet());
        while (!open.isEmpty() && cameFrom.size() < MAX_VISITED) {
            BlockPos pos = open.poll();
            if (within(pos, target, reach)) {
                LinkedList<Node> nodes = new LinkedList<>();
                for (BlockPos at = pos; ; at = cameFrom.get(at)) {
                    nodes.addFirst(Node.of(at));
                    if (at.equals(start)) {
                        return new Path(nodes);
                    }
                }
            }
            for (int[] step : STEPS) {
                for (int dy : new int[] {0, 1, -1}) {
                    BlockPos next = pos.offset(step[0], dy, step[1]);
                    if (level.isPathableFor(next, entity)) {
                        if (cameFrom.putIfAbsent(next, pos) == null) {
                            open.add(next);
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    /** Whether pos lies closer than reach blocks (Manhattan) to target, or on it for a reach below 2. */
    static boolean within(BlockPos pos, BlockPos target, int reach) {
        return pos.distManhattan(target) < Math.max(reach, 1);
    }

    public boolean notStarted() {
        return this.nextNodeIndex <= 0;
    }

    public boolean isDone() {
        return this.nextNodeIndex >= this.nodes.size();
    }

    public Node getNextNode() {
        return this.nodes.get(this.nextNodeIndex);
    }

    public Node getPreviousNode() {
        return this.nextNodeIndex > 0 ? this.nodes.get(this.nextNodeIndex - 1) : null;
    }

    public void advance() {
        this.nextNodeIndex++;
    }

    @Override
    public String toString() {
        return "Path to " + this.nodes.getLast() + " (" + this.nodes.size() + " nodes)";
    }
}
