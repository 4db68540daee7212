package app.evtaza.ui;

import android.content.Intent;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza.CountDotsActivity;

import dialog.BridgeMathListener;

/**
 * Result-dialog actions for the count-dots game: replay, go back, or move on to bridge math.
 */
public final class CountDotsDialogListener implements BridgeMathListener {

    public final CountDotsActivity activity;

    public CountDotsDialogListener(CountDotsActivity activity) {
        this.activity = activity;
    }

    // Handle the replay action: Close the activity and relaunch it
    @Override
    public void restart() {
        // Relaunching with the same intent keeps the original extras, and finishing first leaves
        // no second copy behind it.
        activity.finish(); // Close the current activity
        activity.startActivity(activity.getIntent()); // Relaunch the activity
    }

    // Handle the close action: Simply go back to the previous screen
    @Override
    public void close() {
        activity.onBackPressed(); // Call the system to handle back navigation
    }

    // Handle the next action: Launch the BridgeMathActivity
    @Override
    public void next() {
        activity.finish(); // Close the current activity
        // Finishing first keeps this screen from staying under BridgeMathActivity in the back
        // stack.
        Intent intent = new Intent(activity, BridgeMathActivity.class); // Create an intent for the new activity
        activity.startActivity(intent); // Start the BridgeMathActivity
    }
}
