/*
 * Drives MathGridActivity through Robolectric. Three tile groups, llOne, llTwo and llThree, each
 * of three rows of three, must be coloured to targetOne, targetTwo and answer before ivChecked is
 * tapped. A win increments spare and sets roundDone, and the fourth win brings balloons and the
 * result dialog. The helpers map a tile index to its row and column, tap the first count tiles of
 * a group, and solve a round from the activity's own targets. The dialog tests preset spare so
 * that only one win remains.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;


@RunWith(RobolectricTestRunner.class)
public class MathGridActivityTest extends GameTestBase {
    /** Opened, with the board slid in and the three groups shown. */
    private static MathGridActivity open() {
        MathGridActivity activity = Robolectric.buildActivity(MathGridActivity.class).setup().get();
        // 3200 of idle lets the board slide in and the three groups show before any tile is read
        // or tapped.
        idle(3200);
        return activity;
    }

    private static View tile(LinearLayout group, int k) {
        // Tile k sits in row k / 3 and column k % 3; for example, k = 5 is row 1, column 2, and k
        // = 8 is the last tile.
        return ((ViewGroup) group.getChildAt(k / 3)).getChildAt(k % 3);
    }

    private static void colour(LinearLayout group, int count) {
        // Taps tiles 0 to count-1 in order, so a count of 0 taps nothing.
        for (int k = 0; k < count; k++) {
            tile(group, k).performClick();
        }
    }

    private static void solve(MathGridActivity a) {
        // Colours each group to its own target and then taps the check, so the round is always
        // answered correctly.
        colour(a.binding.llOne, a.targetOne);
        colour(a.binding.llTwo, a.targetTwo);
        colour(a.binding.llThree, a.answer);
        a.binding.ivChecked.performClick();
    }

    private static AlertDialog playToResultDialog(MathGridActivity a) {
        // spare counts wins, so running from spare+1 to below 4 plays every win except the last,
        // which is done outside the loop; with spare at 3 the loop runs zero times. 7500 after
        // each win is the wait for the next round to reset.
        for (int round = a.spare + 1; round < 4; round++) {
            solve(a);
            idle(7500);
        }
        solve(a);
        // After the last solve the balloons are visible and confettiView must not report ready;
        // 4000 later the balloons must be gone.
        assertEquals(View.VISIBLE, a.binding.balloonContainer.getVisibility());
        assertFalse(a.confettiView.isReady());
        idle(4000);
        assertEquals(View.GONE, a.binding.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithASmallSumOrDifferenceAndThreeTappableGroups() {
        MathGridActivity a = open();
        int one = Integer.parseInt(a.binding.tvNumOne.getText().toString());
        int two = Integer.parseInt(a.binding.tvNumTwo.getText().toString());
        String op = a.binding.tvOperationAdd.getText().toString();
        // The answer label must equal the first number plus or minus the second, depending on the
        // operator text, and answer must stay between 1 and 9.
        assertEquals(op.equals("+") ? one + two : one - two, Integer.parseInt(a.binding.tvNumAnswer.getText().toString()));
        assertTrue(a.answer >= 1 && a.answer <= 9);
        assertEquals(View.VISIBLE, a.binding.tvOperationAdd.getVisibility());
        for (LinearLayout group : new LinearLayout[] {a.binding.llOne, a.binding.llTwo, a.binding.llThree}) {
            assertEquals(View.VISIBLE, group.getVisibility());
            // Tile 8, the last of each group, must already take taps.
            assertTrue(tile(group, 8).hasOnClickListeners());
        }
    }

    @Test
    public void rightCountsInAllGroupsWinTheRoundAndANewOneComes() {
        MathGridActivity a = open();
        colour(a.binding.llOne, a.targetOne);
        // pickedOne must equal the number of taps, and a tapped tile carries the "COLORED" tag
        // under the key R.string.color.
        assertEquals(a.targetOne, a.pickedOne);
        assertEquals("COLORED", tile(a.binding.llOne, 0).getTag(R.string.color));
        colour(a.binding.llTwo, a.targetTwo);
        colour(a.binding.llThree, a.answer);
        a.binding.ivChecked.performClick();
        // The win shows at once: spare is 1, roundDone is set and the check is hidden. After 7500
        // all counts are 0, the first tile is tagged "WHITE" again and tiles take taps.
        assertEquals(1, a.spare);
        assertTrue(a.roundDone);
        assertEquals(View.INVISIBLE, a.binding.ivChecked.getVisibility());
        idle(7500);
        assertFalse(a.roundDone);
        assertEquals(0, a.pickedOne + a.pickedTwo + a.pickedThree);
        assertEquals("WHITE", tile(a.binding.llOne, 0).getTag(R.string.color));
        assertTrue(tile(a.binding.llThree, 0).hasOnClickListeners());
    }

    @Test
    public void aWrongCountShowsTheCrossAndTheCheckDoesNotWin() {
        MathGridActivity a = open();
        // One tile short in the first group: the check does not win, and the ivSelectorOne cross
        // shows and hides 900 later. Tapping tile targetOne-1, the missing one, then makes the
        // check win; for example, with a target of 4, tiles 0 to 2 are coloured first and then
        // tile 3.
        colour(a.binding.llOne, a.targetOne - 1);
        colour(a.binding.llTwo, a.targetTwo);
        colour(a.binding.llThree, a.answer);
        a.binding.ivChecked.performClick();
        assertEquals(0, a.spare);
        assertFalse(a.roundDone);
        assertEquals(View.VISIBLE, a.binding.ivSelectorOne.getVisibility());
        idle(900);
        assertEquals(View.INVISIBLE, a.binding.ivSelectorOne.getVisibility());
        tile(a.binding.llOne, a.targetOne - 1).performClick();
        a.binding.ivChecked.performClick();
        assertEquals(1, a.spare);
    }

    @Test
    public void fourthWinReleasesBalloonsThenTheResultDialogWhoseNextOpensTheJigsaw() {
        MathGridActivity a = open();
        click(playToResultDialog(a), R.id.nextButton);
        assertTrue(a.isFinishing());
        assertEquals(".math.jigsawpuzzle.JigsawPuzzleActivity", shadowOf(a).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgainAndCloseGoesBack() {
        MathGridActivity a = open();
        // With spare at 3, only the final win is played.
        a.spare = 3;
        click(playToResultDialog(a), R.id.replayButton);
        assertEquals(MathGridActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        MathGridActivity b = open();
        b.spare = 3;
        // Cleared before Close because backFromGame is static across tests.
        AppState.backFromGame = false;
        click(playToResultDialog(b), R.id.closeButton);
        assertTrue(b.isFinishing() && AppState.backFromGame);
        assertEquals(null, shadowOf(b).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        MathGridActivity a = open();
        a.binding.back.performClick();
        assertTrue(a.isFinishing());
    }
}
