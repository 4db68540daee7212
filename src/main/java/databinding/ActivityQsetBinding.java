/*
 * Inflates the question-set layout and resolves its seven required child views in one pass,
 * failing fast when any is missing so the non-null fields hold real views. inflate pairs an id
 * array with a view array by index and hands the views to the private constructor in that same
 * order.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.activity.AppState;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/**
 * The views of the activity_qset layout that both question sets (addition and subtraction) use.
 * topRows and bottomRows hold the equation rows at children 0, 2 and 4; optionsLayout holds the
 * six number tiles.
 */
public final class ActivityQsetBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LottieAnimationView lottieCh;

  @NonNull
  public final RelativeLayout balloonContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ImageView handHint;

  @NonNull
  public final LinearLayout topRows;

  @NonNull
  public final LinearLayout bottomRows;

  private ActivityQsetBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivBack,
      @NonNull LottieAnimationView lottieCh, @NonNull RelativeLayout balloonContainer,
      @NonNull LinearLayout optionsLayout, @NonNull ImageView handHint,
      @NonNull LinearLayout topRows, @NonNull LinearLayout bottomRows) {
    this.root = root;
    this.ivBack = ivBack;
    this.lottieCh = lottieCh;
    this.balloonContainer = balloonContainer;
    this.optionsLayout = optionsLayout;
    this.handHint = handHint;
    this.topRows = topRows;
    this.bottomRows = bottomRows;
  }

  @NonNull
  public static ActivityQsetBinding inflate(@NonNull LayoutInflater inflater) {
    View rootView = inflater.inflate(R.layout.activity_qset, null, false);
    // The order of these ids fixes each view's slot: views[0] must be the back image and views[6]
    // the bottom rows, so adding or moving an id means changing the constructor call below to
    // match.
    int[] ids = {R.id.iv_back, R.id.lottie_ch, R.id.balloon_container, R.id.options_layout,
        R.id.hand_hint, R.id.top_rows, R.id.bottom_rows};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = AppState.findView(rootView, ids[i]);
      if (views[i] == null) {
        // The message carries the full resource name of the first missing id, so the error names
        // which view the layout lacks; lookups stop at that id.
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a ConstraintLayout and each found view must have the type its slot expects,
    // or a cast throws here.
    return new ActivityQsetBinding((ConstraintLayout) rootView, (ImageView) views[0],
        (LottieAnimationView) views[1], (RelativeLayout) views[2], (LinearLayout) views[3],
        (ImageView) views[4], (LinearLayout) views[5], (LinearLayout) views[6]);
  }
}
