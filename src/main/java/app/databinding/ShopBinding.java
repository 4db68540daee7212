/*
 * Keeps the shop screen's views as the caller passes them, and finds the offer overlay under root
 * through AppState.findView. Root must therefore already hold the inflated layout when the binding
 * is built.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/**
 * Holds direct references to the views of the activity_shop layout. The shop looks the views up
 * itself; the offer overlay, which only the purchase refresh hides, is found here under the root.
 */
public final class ShopBinding {
  public final ConstraintLayout root;

  public final ImageView btnBack;

  public final TextView btnBuy;

  public final ConstraintLayout settingBg;

  /** The price of the full version (tv_price). */
  public final TextView priceText;

  /** The offer: the price and the Buy button. */
  public final View overlay;

  public ShopBinding(ConstraintLayout root, ImageView btnBack, TextView btnBuy,
      ConstraintLayout settingBg, TextView tvPrice) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnBuy = btnBuy;
    this.settingBg = settingBg;
    this.priceText = tvPrice;
    // The only view not passed in. It is resolved once, at construction, from root by the overlay
    // id.
    this.overlay = AppState.findView(root, R.id.overlay);
  }
}
