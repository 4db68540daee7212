/*
 * Finishes a swap animation: only at its end are each move's from and to types exchanged, so
 * frames drawn meanwhile still read the old types. The listener's onMatchesFound then gets the
 * same move list, which callbacks reuse to animate the swap back. onNoMatches is called when the
 * animation starts. With a null listener only the types are exchanged.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3;

import android.animation.Animator;

import model.Cell;

import java.util.List;

public final class SwapAnimationListener implements Animator.AnimatorListener {
  public final SwapMove.SwapListener listener;
  public final List swaps;

  public SwapAnimationListener(SwapMove.SwapListener swapListener, List list) {
    this.listener = swapListener;
    this.swaps = list;
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationCancel(Animator animator) {}

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationEnd(Animator animator) {
    List<SwapMove> list = this.swaps;
    // Moves are applied in list order, so a cell appearing in two moves would have its type
    // exchanged twice.
    for (SwapMove swapMove : list) {
      Cell cell = swapMove.from;
      int i = cell.type;
      Cell cell2 = swapMove.to;
      cell.type = cell2.type;
      cell2.type = i;
    }
    SwapMove.SwapListener swapListener = this.listener;
    if (swapListener != null) {
      swapListener.onMatchesFound(list);
    }
  }

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationRepeat(Animator animator) {}

  @Override // android.animation.Animator.AnimatorListener
  public final void onAnimationStart(Animator animator) {
    SwapMove.SwapListener swapListener = this.listener;
    if (swapListener != null) {
      swapListener.onNoMatches();
    }
  }
}
