/*
 * Plain mutable holder; both end cells are kept by reference, so later changes to those Cells show
 * through.
 */
package model;

/** A run of three or more equal cookies from start to end; the direction says which way it runs. */
public final class ChainMatch {
    public int direction;
    public Cell start;
    public Cell end;

    public ChainMatch(int direction, Cell start, Cell end) {
        this.direction = direction;
        this.start = start;
        this.end = end;
    }
}
