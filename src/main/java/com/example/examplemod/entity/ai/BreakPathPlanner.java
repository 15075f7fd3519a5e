/*
 * Plans a route from the mob's block to any block next to the target that needs the fewest blocks
 * broken, then reports only the first break the route needs. findBreakPlan runs a best-first
 * search over Node objects and keeps the best Cost per position in a map. Each expanded position
 * asks getNeighbors for candidates and filters them through the search box, m_46805_, hasGround
 * and getRequiredBreaks. The first goal node polled goes to buildResult, which walks the parent
 * links back to choose where to stand and what to break.
 */
package com.example.examplemod.entity.ai;

import com.example.examplemod.entity.CantSleepEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.PriorityQueue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.VoxelShape;

public class BreakPathPlanner {
    private static final int MAX_TARGET_DISTANCE = 40;
    /**
     * Counts nodes polled from the queue, not nodes queued; reaching it ends the search with no
     * plan.
     */
    private static final int MAX_SEARCH_NODES = 12000;
    /**
     * Padding around the box spanned by start and goal, 8 on the two axes fed by m_123341_ and
     * m_123343_ and 4 on the m_123342_ axis; neighbors outside the box are never explored.
     */
    private static final int SEARCH_MARGIN = 8;
    private static final int VERTICAL_MARGIN = 4;

    /**
     * Where the mob should stand, and the zero to two blocks it must clear to step onto the next
     * position of the route.
     */
    public record BreakPlan(BlockPos approachPosition, List<BlockPos> blocksToBreak) {
    }

    /**
     * Search state for one position: breakBlocks holds only the blocks needed to enter this
     * position from parent, while totalBreaks and steps add up along the whole parent chain.
     */
    private static class Node {
        final BlockPos pos;
        final Node parent;
        final List<BlockPos> breakBlocks;
        final int totalBreaks;
        final int steps;
        final double heuristic;

        Node(BlockPos pos, Node parent, List<BlockPos> breakBlocks, int totalBreaks, int steps, double heuristic) {
            this.pos = pos;
            this.parent = parent;
            this.breakBlocks = breakBlocks;
            this.totalBreaks = totalBreaks;
            this.steps = steps;
            this.heuristic = heuristic;
        }
    }

    /**
     * Best known cost for reaching a position, compared by breaks first and steps second, matching
     * the queue order.
     */
    private record Cost(int breaks, int steps) {
    }

    /**
     * Returns empty when the target is more than 40 away, when the node cap is hit, when the box
     * holds no route, or when the route found needs nothing broken.
     */
    public static Optional<BreakPlan> findBreakPlan(CantSleepEntity mob, LivingEntity target) {
        Level level = mob.m_9236_();
        BlockPos start = mob.m_20183_();
        BlockPos goal = target.m_20183_();

        double targetDistance = Math.sqrt(start.m_123331_(goal));
        if (targetDistance > MAX_TARGET_DISTANCE) {
            return Optional.empty();
        }

        // Example: start x 10 and goal x 20 give a range of 2 to 28 on that axis.
        int minX = Math.min(start.m_123341_(), goal.m_123341_()) - SEARCH_MARGIN;
        int maxX = Math.max(start.m_123341_(), goal.m_123341_()) + SEARCH_MARGIN;
        int minZ = Math.min(start.m_123343_(), goal.m_123343_()) - SEARCH_MARGIN;
        int maxZ = Math.max(start.m_123343_(), goal.m_123343_()) + SEARCH_MARGIN;
        int minY = Math.min(start.m_123342_(), goal.m_123342_()) - VERTICAL_MARGIN;
        int maxY = Math.max(start.m_123342_(), goal.m_123342_()) + VERTICAL_MARGIN;

        // Fewest broken blocks first, then shortest estimated path
        PriorityQueue<Node> open = new PriorityQueue<>(Comparator
                .comparingInt((Node n) -> n.totalBreaks)
                .thenComparingDouble(n -> n.steps + n.heuristic));

        Map<BlockPos, Cost> bestCosts = new HashMap<>();
        Node startNode = new Node(start, null, List.of(), 0, 0, heuristic(start, goal));
        open.add(startNode);
        // The start is stored at 0 breaks and 0 steps, so no later route back to it can count as
        // better and queue it again.
        bestCosts.put(start, new Cost(0, 0));

        int searchedNodes = 0;
        // A position can be queued again when a cheaper route turns up; older entries stay in the
        // queue and may still be polled and expanded.
        while (!open.isEmpty() && searchedNodes < MAX_SEARCH_NODES) {
            Node current = open.poll();
            searchedNodes++;

            // The goal test runs when a node is polled, not when it is queued, so by the queue
            // order no queued node has fewer breaks than the one returned.
            if (isGoal(current.pos, goal)) {
                return buildResult(current);
            }

            for (BlockPos neighbor : getNeighbors(current.pos)) {
                if (neighbor.m_123341_() < minX || neighbor.m_123341_() > maxX
                        || neighbor.m_123342_() < minY || neighbor.m_123342_() > maxY
                        || neighbor.m_123343_() < minZ || neighbor.m_123343_() > maxZ) {
                    continue;
                }
                // The block under the neighbor is only tested here and never planned for breaking.
                if (!level.m_46805_(neighbor) || !hasGround(level, neighbor)) {
                    continue;
                }

                // An empty Optional means a block canBreak rejects, so the neighbor is unusable at
                // any cost; an empty list means it is already open.
                Optional<List<BlockPos>> requiredBreaks = getRequiredBreaks(level, neighbor);
                if (requiredBreaks.isEmpty()) {
                    continue;
                }

                List<BlockPos> blocks = requiredBreaks.get();
                // Example: a current node with 1 break entering a neighbor with one block to clear
                // gives 2 breaks and one more step.
                int newBreakCount = current.totalBreaks + blocks.size();
                int newSteps = current.steps + 1;
                Cost previous = bestCosts.get(neighbor);

                if (previous != null) {
                    // Example: stored 2 breaks and 5 steps; a new route at 2 and 4 replaces it,
                    // but one at 3 and 1 does not, since breaks outrank steps.
                    boolean better = newBreakCount < previous.breaks()
                            || newBreakCount == previous.breaks() && newSteps < previous.steps();
                    if (!better) {
                        continue;
                    }
                }

                bestCosts.put(neighbor, new Cost(newBreakCount, newSteps));
                open.add(new Node(neighbor, current, blocks, newBreakCount, newSteps, heuristic(neighbor, goal)));
            }
        }

        return Optional.empty();
    }

    // Returns the first step along the path that needs blocks broken, with the position to stand on before it
    private static Optional<BreakPlan> buildResult(Node destination) {
        List<Node> path = new ArrayList<>();
        for (Node current = destination; current != null; current = current.parent) {
            path.add(current);
        }
        Collections.reverse(path);

        // Starts at index 1 because the start node has no break list and no predecessor. For a
        // route start, A, B needing b1, goal, the plan stands on A and breaks b1; breaks further
        // along are left for a later call.
        for (int i = 1; i < path.size(); i++) {
            Node node = path.get(i);
            if (!node.breakBlocks.isEmpty()) {
                BlockPos approach = path.get(i - 1).pos;
                return Optional.of(new BreakPlan(approach, node.breakBlocks));
            }
        }

        return Optional.empty();
    }

    private static List<BlockPos> getNeighbors(BlockPos pos) {
        // Twelve candidates: for each of the four horizontal directions, the adjacent position
        // plus its m_7494_ and m_7495_ offsets, with no diagonal moves.
        List<BlockPos> result = new ArrayList<>(12);
        Direction[] horizontal = new Direction[] {
                Direction.NORTH, Direction.SOUTH, Direction.EAST, Direction.WEST
        };
        for (Direction direction : horizontal) {
            BlockPos base = pos.m_121945_(direction);
            result.add(base);
            result.add(base.m_7494_());
            result.add(base.m_7495_());
        }
        return result;
    }

    // Blocks at feet and head height that must be broken; empty if one of them is unbreakable
    private static Optional<List<BlockPos>> getRequiredBreaks(Level level, BlockPos feet) {
        List<BlockPos> blocks = new ArrayList<>(2);
        // One unbreakable block rejects the whole position even when the other one is open.
        BlockPos[] occupied = new BlockPos[] { feet, feet.m_7494_() };

        for (BlockPos pos : occupied) {
            BlockState state = level.m_8055_(pos);
            if (canOccupy(level, pos, state)) {
                continue;
            }
            if (!canBreak(level, pos, state)) {
                return Optional.empty();
            }
            blocks.add(pos);
        }

        return Optional.of(blocks);
    }

    private static boolean canOccupy(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return true;
        }
        // Blocks passing m_60795_ or whose collision shape passes m_83281_ add no break cost.
        VoxelShape shape = state.m_60812_(level, pos);
        return shape.m_83281_();
    }

    private static boolean canBreak(Level level, BlockPos pos, BlockState state) {
        if (state.m_60795_()) {
            return true;
        }
        // A negative value from m_60800_ marks a block that may never be broken, which makes
        // getRequiredBreaks reject the position.
        return state.m_60800_(level, pos) >= 0.0F;
    }

    private static boolean hasGround(Level level, BlockPos feet) {
        BlockPos below = feet.m_7495_();
        BlockState state = level.m_8055_(below);
        if (state.m_60795_()) {
            return false;
        }
        // Only the face given by Direction.UP is tested; a failing block makes the position
        // unusable rather than adding a break.
        return state.m_60783_(level, below, Direction.UP);
    }

    private static boolean isGoal(BlockPos current, BlockPos target) {
        int dx = Math.abs(current.m_123341_() - target.m_123341_());
        int dy = Math.abs(current.m_123342_() - target.m_123342_());
        int dz = Math.abs(current.m_123343_() - target.m_123343_());
        // Matches 27 positions within one block on every axis, the target's own included; e.g.
        // (10,64,10) against (11,65,9) matches.
        return dx <= 1 && dz <= 1 && dy <= 1;
    }

    private static double heuristic(BlockPos from, BlockPos to) {
        int dx = Math.abs(from.m_123341_() - to.m_123341_());
        int dy = Math.abs(from.m_123342_() - to.m_123342_());
        int dz = Math.abs(from.m_123343_() - to.m_123343_());
        // Sum of absolute axis differences, e.g. (0,64,0) to (3,66,-4) gives 3+2+4 = 9; it only
        // orders nodes with equal break counts.
        return dx + dy + dz;
    }
}
