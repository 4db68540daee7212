/*
 * Holds the splash screen's views as final fields set once in the constructor. It finds nothing
 * itself and does no inflating.
 */
package binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/** The views of the splash layout (activity_splash_screen.xml), found by the splash itself. */
public final class ActivitySplashScreenBinding {
  public final ConstraintLayout root;
  public final ImageView logo;
  public final LottieAnimationView lottieAnimationView;
  public final TextView version;

  public ActivitySplashScreenBinding(ConstraintLayout root, ImageView logo,
      LottieAnimationView lottieAnimationView, TextView version) {
    this.root = root;
    this.logo = logo;
    this.lottieAnimationView = lottieAnimationView;
    this.version = version;
  }
}
