/*
 * Inflates the rate-us dialog layout without a parent and finds its badge, buttons, title, five
 * stars and two bubbles once by id. Callers then animate or wire them through fields instead of
 * repeated lookups.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the rate-us dialog layout (rate_us_dialog.xml). */
public final class RateUsDialogBinding {
  public final View root;
  public final View langBadge;
  public final TextView btnDismiss;
  public final TextView btnRate;
  public final TextView btnLater;
  public final TextView txtTitle;
  /**
   * Stars and bubbles are typed as plain View, so any widget type in the layout fits. Callers that
   * need a more specific type must cast.
   */
  public final View star1;
  public final View star2;
  public final View star3;
  public final View star4;
  public final View star5;
  public final View bubble1;
  public final View bubble2;

  /**
   * Each lookup searches the whole tree under root, and a missing id leaves that field null.
   */
  private RateUsDialogBinding(View root) {
    this.root = root;
    this.langBadge = root.findViewById(R.id.lang_badge);
    this.btnDismiss = root.findViewById(R.id.btn_dismiss);
    this.btnRate = root.findViewById(R.id.btn_rate);
    this.btnLater = root.findViewById(R.id.btn_later);
    this.txtTitle = root.findViewById(R.id.txt_title);
    this.star1 = root.findViewById(R.id.star1);
    this.star2 = root.findViewById(R.id.star2);
    this.star3 = root.findViewById(R.id.star3);
    this.star4 = root.findViewById(R.id.star4);
    this.star5 = root.findViewById(R.id.star5);
    this.bubble1 = root.findViewById(R.id.bubble1);
    this.bubble2 = root.findViewById(R.id.bubble2);
  }

  public View getRoot() {
    return root;
  }

  public static RateUsDialogBinding inflate(LayoutInflater inflater) {
    return new RateUsDialogBinding(inflater.inflate(R.layout.rate_us_dialog, null, false));
  }
}
