/*
 * Keeps the hippo screen's views as final fields, filled from the constructor's arguments with no
 * lookups, and returns the root through getRoot. Since nothing is searched here, the caller
 * decides which view each field gets. A wrong or null argument shows only when that field is used.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the hippo screen (activity_hippo_munch.xml), handed in by HippoMunchActivity. */
public final class GameLayoutBinding {
  public final ConstraintLayout root;
  public final FrameLayout adViewTop;
  public final ImageView back;
  public final RelativeLayout balloonContainer;
  public final ImageView bgWater;
  public final ImageView bgWater2;
  public final TextView bigBoard;
  public final TextView board;
  public final ImageView handBtn;
  public final ImageView hippo;
  public final ImageView hippoBody;
  public final LottieAnimationView hippoLottie;
  public final TextView option;
  public final ConstraintLayout optionLay;
  public final ProgressBar progressBar;
  public final ImageView target;

  /**
   * Arguments come in field order. bgWater and bgWater2 share a type, as do board, bigBoard and
   * option, so the compiler will not catch them swapped.
   */
  public GameLayoutBinding(ConstraintLayout root, FrameLayout adViewTop, ImageView back, RelativeLayout balloonContainer,
      ImageView bgWater, ImageView bgWater2, TextView bigBoard, TextView board, ImageView handBtn, ImageView hippo,
      ImageView hippoBody, LottieAnimationView hippoLottie, TextView option, ConstraintLayout optionLay,
      ProgressBar progressBar, ImageView target) {
    this.root = root;
    this.adViewTop = adViewTop;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.bgWater = bgWater;
    this.bgWater2 = bgWater2;
    this.bigBoard = bigBoard;
    this.board = board;
    this.handBtn = handBtn;
    this.hippo = hippo;
    this.hippoBody = hippoBody;
    this.hippoLottie = hippoLottie;
    this.option = option;
    this.optionLay = optionLay;
    this.progressBar = progressBar;
    this.target = target;
  }

  /**
   * Returns the same root that was passed in; nothing here attaches it to a window.
   */
  public ConstraintLayout getRoot() {
    return root;
  }
}
