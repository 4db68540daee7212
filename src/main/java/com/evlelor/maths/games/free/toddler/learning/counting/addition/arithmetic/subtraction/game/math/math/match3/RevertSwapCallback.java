package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import androidx.activity.AppState;

import model.ChainMatch;

import java.util.List;

/**
 * Callback for player drags. With no match the swap is animated back. With a match, AppState.match3MovesLeft is
 * decremented and the clear-and-fall cascade starts.
 */
public final class RevertSwapCallback implements SwapMove.SwapListener {
  public final GameView gameView;

  public RevertSwapCallback(GameView gameView) {
    this.gameView = gameView;
  }

  @Override
  public final void onMatchesFound(List<SwapMove> list) {
    GameView gameView = this.gameView;
    List<ChainMatch> arrayListFindMatches = gameView.board.findMatches();
    if (arrayListFindMatches.size() == 0) {
      // Input is re-enabled before the reverse animation finishes.
      gameView.animateSwaps(200, list, null);
      gameView.inputEnabled = true;
    } else if (AppState.match3ClearMatches) {
      AppState.match3MovesLeft--;
      gameView.board.clearMatches(arrayListFindMatches);
      gameView.drawBoard();
      gameView.settleCells();
    }
  }

  @Override
  public final void onNoMatches() {}
}
