/*
 * Shop callback for the main screen. Choosing the shop opens DinoMathShopActivity. Choosing an
 * item launches that item's intent behind the activity's isClickLocked flag, which blocks further
 * item picks.
 */
package app.anim;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import model.PuzzleItem;
import app.shop.ShopItemCallback;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity;

import java.util.Objects;

public final class ShopActionListener implements ShopItemCallback {
    public final MainActivity activity;

    public ShopActionListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onShopSelected(PuzzleItem puzzleItem) {
        MainActivity mainActivity = this.activity;
        mainActivity.startActivity(new Intent(mainActivity, DinoMathShopActivity.class));
    }

    @Override
    public final void onItemSelected(PuzzleItem puzzleItem) {
        MainActivity mainActivity = this.activity;
        // While isClickLocked is true, every item selection is dropped with no feedback.
        if (!mainActivity.isClickLocked) {
            if (puzzleItem.intent != null) {
                mainActivity.isClickLocked = true;
                // The lock is set before the activity starts, and a ClickUnlockTask with mode 2 is
                // posted on the main looper to run 2000 ms later. Taps in between are ignored, so
                // a double tap launches the item once.
                new Handler(Looper.getMainLooper()).postDelayed(new androidx.activity.ClickUnlockTask(this.activity, 2), 2000L);
                this.activity.startActivity(puzzleItem.intent);
                Objects.requireNonNull(this.activity);
                return;
            }
            // With no intent there is nothing to launch, so the lock is left clear and only a
            // short toast is shown.
            mainActivity.isClickLocked = false;
            Toast.makeText(mainActivity, "Keep Updated...", Toast.LENGTH_SHORT).show();
        }
    }
}
