/*
 * One step of the DinoCartMathActivity equation read-out: each run plays a part and schedules the
 * next.
 */
package callbacks;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;

/**
 * Reads the equation out, one part every 1.2 s: the sound of numList for the tag at allViews
 * index, with its view zoomed, then the next part until count. Kind 0 is the only kind.
 */
public final class MessageRunnable implements Runnable {
    public final int index;
    public final int count;
    public final DinoCartMathActivity activity;
    public final int kind;

    public MessageRunnable(int index, int count, DinoCartMathActivity activity, int kind) {
        this.index = index;
        this.count = count;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // allViews at this index gives the key into numList, and that entry holds the sound.
        activity.myMediaPlayer.play(activity.numList.get(activity.allViews.get(index)).num_sound);
        // The modulo keeps the index in range when allViews2 is shorter than count; for example,
        // index 4 with 3 views zooms view 1.
        activity.zoomView(activity.allViews2.get(index % activity.allViews2.size()));
        // The last step, index count - 1, schedules nothing, so a chain started at 0 plays count
        // parts.
        if (index + 1 < count) {
            activity.scheduleMessage(index + 1, count);
        }
    }
}
