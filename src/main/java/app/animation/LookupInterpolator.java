/*
 * Turns animation progress into a piecewise-linear curve through evenly spaced samples, with
 * progress outside 0 to 1 clamped to those ends.
 */
package app.animation;

import android.view.animation.Interpolator;

/** Interpolates linearly between evenly spaced sample values. */
public abstract class LookupInterpolator implements Interpolator {
  public final float[] values;
  public final float step;

  public LookupInterpolator(float[] values) {
    this.values = values;
    step = 1f / (values.length - 1);
  }

  @Override
  public final float getInterpolation(float progress) {
    if (progress >= 1) {
      return 1;
    }
    if (progress <= 0) {
      return 0;
    }

    // With five samples, step is 0.25, and progress 0.6 gives i = 2 and a blend fraction of (0.6 -
    // 0.5) / 0.25 = 0.4 between values[2] and values[3].
    int i = (int) (progress * (values.length - 1));
    i = Math.min(i, values.length - 2);

    return (values[i + 1] - values[i]) * ((progress - i * step) / step) + values[i];
  }
}
