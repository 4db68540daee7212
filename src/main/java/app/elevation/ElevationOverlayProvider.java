package app.elevation;

import android.content.Context;
import android.graphics.Color;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import androidx.core.graphics.ColorUtils;
import f6.b_2;
import app.material.t0_2;

/**
 * Draws an overlay on top of a surface that imitates the effect of elevation.
 */
public final class ElevationOverlayProvider {

  /** Factor applied to the logarithm of the elevation when computing the overlay strength. */
  private static final float OVERLAY_ALPHA = 4.5f;

  /**
   * Math.round gives 5.
   */
  public static final int ELEVATION_DP = (int) Math.round(5.1000000000000005);

  public final boolean enabled;

  public final int overlayColor;

  public final int accentColor;

  public final int surfaceColor;

  public final float density;

  public ElevationOverlayProvider(Context context) {
    this.enabled = b_2.b(context, R.attr.elevationOverlayEnabled, false);
    this.overlayColor = t0_2.k(context, R.attr.elevationOverlayColor, 0);
    this.accentColor = t0_2.k(context, R.attr.elevationOverlayAccentColor, 0);
    this.surfaceColor = t0_2.k(context, R.attr.colorSurface, 0);
    this.density = context.getResources().getDisplayMetrics().density;
  }

  public final int applyElevationOverlay(int color, float elevation) {
    // Only colors that match surfaceColor after the same setAlphaComponent(..., 255) call are
    // tinted; disabled overlays and all other colors return unchanged.
    if (!enabled
        || ColorUtils.setAlphaComponent(color, 255) != surfaceColor) {
      return color;
    }

    float overlayAlphaFraction = 0f;
    // Zero or negative elevation leaves the fraction at 0. With elevation/density about 1.718,
    // log1p gives 1, so the fraction is (4.5 + 2) / 100 = 0.065.
    if (density > 0 && elevation > 0) {
      // The overlay strength grows with the logarithm of the elevation in dp, expressed as a
      // percentage and capped at 1.
      float density = this.density;
      overlayAlphaFraction =
          Math.min(
                  ((float) Math.log1p(elevation / density) * OVERLAY_ALPHA
                          + 2f)
                      / 100f,
                  1f);
    }

    // The input's own alpha is saved here and reapplied to the result on return.
    int alpha = Color.alpha(color);
    int colorOpaque = ColorUtils.setAlphaComponent(color, 255);
    int compositeOpaque = t0_2.p(colorOpaque, overlayColor, overlayAlphaFraction);

    // The accent layer is skipped when no overlay was applied or no accent color is set.
    if (overlayAlphaFraction > 0f && accentColor != 0) {
      compositeOpaque =
          ColorUtils.compositeColors(
              ColorUtils.setAlphaComponent(accentColor, ELEVATION_DP),
              compositeOpaque);
    }

    return ColorUtils.setAlphaComponent(compositeOpaque, alpha);
  }
}
