// Stand-in for the particle library's one-shot emitter (not served): bursts a drawable from a view.
package effects;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;

import androidx.core.content.ContextCompat;

import java.util.Random;

/** Sends copies of a drawable flying out of a view's centre, fading out over their lifetime. */
public class SparkEmitter {
    private final Activity activity;
    private final int maxParticles;
    private final int drawableRes;
    private final long timeToLive;
    private final Random random = new Random();
    private float minSpeed = 0.1f;
    private float maxSpeed = 0.2f;
    private float minScale = 1f;
    private float maxScale = 1f;

    public SparkEmitter(Activity activity, int maxParticles, int drawableRes, long timeToLive) {
        this.activity = activity;
        this.maxParticles = maxParticles;
        this.drawableRes = drawableRes;
        this.timeToLive = timeToLive;
    }

    /** Speed of the sparks in dp per millisecond. */
    public void setSpeedRange(float min, float max) {
        minSpeed = min;
        maxSpeed = max;
    }

    public void setScaleRange(float min, float max) {
        minScale = min;
        maxScale = max;
    }

    /** Bursts count sparks (at most maxParticles) from the view. */
    public void emit(View view, int count) {
        ViewGroupOverlay overlay = ((ViewGroup) activity.getWindow().getDecorView()).getOverlay();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float cx = at[0] + view.getWidth() / 2f;
        float cy = at[1] + view.getHeight() / 2f;
        float density = activity.getResources().getDisplayMetrics().density;
        int n = Math.min(count, maxParticles);
        Drawable[] sparks = new Drawable[n];
        float[] vx = new float[n];
        float[] vy = new float[n];
        float[] half = new float[n];
        for (int i = 0; i < n; i++) {
            sparks[i] = ContextCompat.getDrawable(activity, drawableRes).mutate();
            double angle = random.nextDouble() * 2 * Math.PI;
            float speed = (minSpeed + random.nextFloat() * (maxSpeed - minSpeed)) * density;
            vx[i] = (float) Math.cos(angle) * speed;
            vy[i] = (float) Math.sin(angle) * speed;
            half[i] = sparks[i].getIntrinsicWidth() * (minScale + random.nextFloat() * (maxScale - minScale)) / 2;
            overlay.add(sparks[i]);
        }
        ValueAnimator burst = ValueAnimator.ofFloat(0f, 1f).setDuration(timeToLive);
        burst.addUpdateListener(a -> {
            float t = a.getAnimatedFraction() * timeToLive;
            for (int i = 0; i < n; i++) {
                int x = (int) (cx + vx[i] * t);
                int y = (int) (cy + vy[i] * t);
                sparks[i].setBounds((int) (x - half[i]), (int) (y - half[i]), (int) (x + half[i]), (int) (y + half[i]));
                // Each spark always fades to clear over its lifetime; the library keeps sparks
                // opaque unless a fade-out is set.
                sparks[i].setAlpha((int) (255 * (1 - a.getAnimatedFraction())));
            }
        });
        burst.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                for (Drawable spark : sparks) {
                    overlay.remove(spark);
                }
            }
        });
        burst.start();
    }
}
