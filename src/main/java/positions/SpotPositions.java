/*
 * addSpot appends a new SpotPosition to the caller's list, so the order of calls is the order of
 * the spots.
 */
package positions;

import java.util.ArrayList;

import snake.SpotPosition;

/** Builds the snake board's apple spots. */
public final class SpotPositions {
    public static void addSpot(int group, int x, int y, ArrayList<SpotPosition> spots) {
        spots.add(new SpotPosition(group, x, y));
    }
}
