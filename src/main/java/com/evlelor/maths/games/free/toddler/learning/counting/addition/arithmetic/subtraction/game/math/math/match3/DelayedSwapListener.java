/*
 * Reacts to the board's first-chain callback by animating a swap of the two cells at once, then
 * repeating the same swap 4 seconds later on the view's handler; a touch-down on GameView clears
 * that pending repeat.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import model.Cell;

public final class DelayedSwapListener implements BoardModel.ChainListener {
  public final GameView gameView;

  public DelayedSwapListener(GameView gameView) {
    this.gameView = gameView;
  }

  @Override
  public final void onFirstChain(final Cell cell, final Cell cell2) {
    final GameView gameView = this.gameView;
    GameView.trySwap(gameView, cell, cell2);
    gameView.handler.postDelayed(
        new Runnable() {
          @Override // java.lang.Runnable
          public void run() {
            GameView.trySwap(DelayedSwapListener.this.gameView, cell, cell2);
          }
        },
        4000L);
  }
}
