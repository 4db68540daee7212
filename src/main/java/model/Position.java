/*
 * Mutable row and column pair; Cell creates one for each cell.
 */
package model;

/** A cell's place on the match-three board. */
public final class Position {
    public int row;
    public int col;

    public Position(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
