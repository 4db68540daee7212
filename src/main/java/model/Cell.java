/*
 * Mutable holder: type and position are public fields, so the board can change them in place.
 */
package model;

/** One cell of the match-three board: its cookie type (-1 when emptied) and its place. */
public final class Cell {
    public int type;
    public Position position;

    public Cell(int type, int row, int col) {
        this.type = type;
        this.position = new Position(row, col);
    }
}
