/*
 * Handles the end of a swap started by trySwap: when the swapped board has any match, it animates
 * the same moves back over 200 ms and re-enables input; with no match it does nothing.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import java.util.List;

public final class ResolveSwapCallback implements SwapMove.SwapListener {
  public final GameView gameView;

  public ResolveSwapCallback(GameView gameView) {
    this.gameView = gameView;
  }

  @Override
  public final void onMatchesFound(List<SwapMove> list) {
    GameView gameView = this.gameView;
    if (gameView.board.findMatches().size() > 0) {
      gameView.animateSwaps(200, list, null);
      gameView.inputEnabled = true;
    }
  }

  @Override
  public final void onNoMatches() {}
}
