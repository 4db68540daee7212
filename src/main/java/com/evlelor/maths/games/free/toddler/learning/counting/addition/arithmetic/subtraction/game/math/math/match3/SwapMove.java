/*
 * Holds one candidate swap between two grid cells plus an int direction code, and declares the
 * callback that hands back every swap that produced matches or reports that none did. All three
 * fields are public and can be changed after construction.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import java.util.List;

import model.Cell;

/**
 * A candidate move from the from cell to the to cell. direction holds whatever int code its
 * creator passes.
 */
public final class SwapMove {
    public int direction;

    public Cell to;
    public Cell from = null;

    public interface SwapListener {
        void onMatchesFound(List<SwapMove> swaps);

        void onNoMatches();
    }

    /**
     * Arguments go in the order direction, from, to, so new SwapMove(1, a, b) stores a as from and
     * b as to and prints as Swap 1 (a.row, a.col) -> (b.row, b.col).
     */
    public SwapMove(int i2, Cell cell, Cell cell2) {
        this.direction = i2;
        this.from = cell;
        this.to = cell2;
    }

    /**
     * Both from and to must be non-null, or this throws NullPointerException.
     */
    @Override
    public final String toString() {
        StringBuilder m = new StringBuilder("Swap ");
        m.append(this.direction);
        m.append(" (");
        m.append(this.from.position.row);
        m.append(", ");
        m.append(this.from.position.col);
        m.append(") -> (");
        m.append(this.to.position.row);
        m.append(", ");
        m.append(this.to.position.col);
        m.append(")");
        return m.toString();
    }
}
