/*
 * Draws a balloon release on a plain View driven by one ValueAnimator. start gives each balloon a
 * random horizontal spot and a start delay, and the animator only triggers redraws. onDraw works
 * out each balloon's height from the elapsed play time. When the animator ends it is cleared
 * before the end listener is called, so isReady is already true inside the listener.
 */
package balloon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

import constants.GameConstants;

/**
 * The balloon release a game shows at its end: waves of coloured balloons rise across the view,
 * and when the last one has left the top the end listener runs once.
 */
public class BalloonAnimationView extends View {
    /** What the game does once its balloons are gone, usually its result dialog. */
    public interface DialogCallback {
        void onAction();
    }

    private static final int[] COLORS = {0xFFE53935, 0xFF1E88E5, 0xFFFDD835, 0xFF43A047, 0xFF8E24AA};
    private static final int PER_WAVE = 6;
    private static final long WAVE_GAP = 600;
    private static final long RISE = 2500;

    public DialogCallback endListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();
    private ValueAnimator animator;
    private float[] xs;
    private long[] delays;

    public BalloonAnimationView(Context context) {
        super(context);
    }

    /** True while no release is running. */
    public boolean isReady() {
        return animator == null;
    }

    /** Releases the given number of waves of balloons. */
    public void start(int waves) {
        // Zero or negative waves still give one wave of six.
        int count = Math.max(1, waves) * PER_WAVE;
        xs = new float[count];
        delays = new long[count];
        for (int i = 0; i < count; i++) {
            xs[i] = random.nextFloat();
            // Balloon i belongs to wave i / 6, so start(2) gives delays of 0–299 ms for the first
            // six and 600–899 ms for the next six.
            delays[i] = i / PER_WAVE * WAVE_GAP + random.nextInt(300);
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        // For start(2) this is 600 + 300 + 2500 = 3400 ms, just past the latest possible finish of
        // 899 + 2500.
        animator.setDuration((count / PER_WAVE - 1) * WAVE_GAP + 300 + RISE);
        animator.addUpdateListener(a -> invalidate());
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                invalidate();
                if (endListener != null) {
                    endListener.onAction();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // w / 8 matches the drawn balloon width of 2r, where r is width / 16.
        GameConstants.BALLOON_WIDTH = w / 8;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (animator == null) {
            return;
        }
        float r = getWidth() / 16f;
        long time = animator.getCurrentPlayTime();
        for (int i = 0; i < xs.length; i++) {
            float f = (time - delays[i]) / (float) RISE;
            if (f < 0 || f > 1) {
                continue;
            }
            // Keeps the whole oval inside the width. With width 800, r is 50 and cx lies between
            // 50 and 750.
            float cx = r + xs[i] * (getWidth() - 2 * r);
            // cy moves from height + 2r, below the bottom edge, to -2r, above the top.
            float cy = getHeight() + 2 * r - f * (getHeight() + 4 * r);
            paint.setColor(COLORS[i % COLORS.length]);
            canvas.drawOval(cx - r, cy - 1.2f * r, cx + r, cy + 1.2f * r, paint);
            paint.setColor(0xFF757575);
            canvas.drawLine(cx, cy + 1.2f * r, cx, cy + 3 * r, paint);
        }
    }
}
