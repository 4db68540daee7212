/*
 * Plain mutable holder; SpotPositions.addSpot creates these in order, tagging each with its group
 * number.
 */
package snake;

/** A cell of the snake board where an apple may lie; spots come in groups, one group a round. */
public final class SpotPosition {
    public int group;
    public int x;
    public int y;

    public SpotPosition(int group, int x, int y) {
        this.group = group;
        this.x = x;
        this.y = y;
    }
}
