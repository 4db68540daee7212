/*
 * Stores the promo screen's views exactly as passed, with no lookups and no getRoot. Every field,
 * root included, is read directly and holds whatever the caller supplied, null included.
 */
package app.databinding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The views of the promo screen layout (new_app.xml), found by NewApp itself. */
public final class NewAppBinding {
  public final ConstraintLayout root;
  public final TextView btnCancel;
  public final TextView btnNever;
  public final TextView btnYes;
  public final ImageView imageView;
  public final TextView title;
  public final FrameLayout topLayout;

  /**
   * The three button parameters share a type, so their order alone decides which field each lands
   * in.
   */
  public NewAppBinding(ConstraintLayout root, TextView btnCancel, TextView btnNever, TextView btnYes,
      ImageView imageView, TextView title, FrameLayout topLayout) {
    this.root = root;
    this.btnCancel = btnCancel;
    this.btnNever = btnNever;
    this.btnYes = btnYes;
    this.imageView = imageView;
    this.title = title;
    this.topLayout = topLayout;
  }
}
