/*
 * Callback pair: onMatchStart takes nothing; onScore takes the points and the scored Cell.
 */
package listeners;

import model.Cell;

/** Told of each chain the match-three board clears and the points it brings. */
public interface ScoreListener {
    void onMatchStart();

    void onScore(int points, Cell cell);
}
