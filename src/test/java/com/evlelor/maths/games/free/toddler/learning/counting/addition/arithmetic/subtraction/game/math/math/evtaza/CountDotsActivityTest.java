/*
 * Robolectric tests for CountDotsActivity. A number dragged onto the matching cannon sends fruits
 * across to be counted, and tapping the tile with the right count ends the game. Helpers find
 * numbers and tiles by comparing their tags with a cannon's tag or the activity's answer.
 * toCounting waits through the shot and the fruit arrivals, a wait that grows with the answer, and
 * playToResultDialog builds on it to reach the result dialog. idle, drag, click and resultDialog
 * come from GameTestBase.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.evtaza;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameTestBase;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;

import app.databinding.CountDotsBinding;

@RunWith(RobolectricTestRunner.class)
public class CountDotsActivityTest extends GameTestBase {
    /**
     * A fresh activity gets 4300 ms so its numbers and cannons are in place before any drag.
     */
    private static CountDotsActivity open() {
        CountDotsActivity activity = Robolectric.buildActivity(CountDotsActivity.class).setup().get();
        idle(4300);
        return activity;
    }

    /**
     * The four draggable numbers; each tag holds the value its text shows.
     */
    private static TextView[] numbers(CountDotsBinding b) {
        return new TextView[] {b.text1, b.text2, b.text3, b.text4};
    }

    /** The number whose tag is, or is not, the cannon's. */
    private static TextView number(CountDotsBinding b, View cannon, boolean match) {
        for (TextView t : numbers(b)) {
            if (t.getTag().equals(cannon.getTag()) == match) {
                return t;
            }
        }
        throw new AssertionError();
    }

    private static ViewGroup tiles(CountDotsBinding b) {
        // The answer tiles sit in the first child of option2.
        return (ViewGroup) b.option2.getChildAt(0);
    }

    private static View tile(CountDotsActivity activity, boolean right) {
        ViewGroup row = tiles(activity.binding);
        for (int i = 0; i < row.getChildCount(); i++) {
            // getAnswer() is boxed for equals, so a tile matches only when its tag is an Integer
            // of the same value.
            if (row.getChildAt(i).getTag().equals(activity.getAnswer()) == right) {
                return row.getChildAt(i);
            }
        }
        throw new AssertionError();
    }

    /** Shoots the left cannon and waits for the fruits and their answer tiles. */
    private static void toCounting(CountDotsActivity activity) {
        CountDotsBinding b = activity.binding;
        drag(number(b, b.cannonLeftTagLay, true), b.cannonLeftTagLay);
        // The wait grows with the fruit count: for an answer of 4 it is 3500 + 6000 + 1700 = 11200
        // ms, and 1500L makes the sum a long.
        idle(3500 + 1500L * activity.getAnswer() + 1700);
    }

    private static AlertDialog playToResultDialog(CountDotsActivity activity) {
        toCounting(activity);
        // After the right tile the balloons must show by 1600 ms and be gone 3700 ms later, when
        // the result dialog is taken.
        tile(activity, true).performClick();
        idle(1600);
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        idle(3700);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        return resultDialog();
    }

    @Test
    public void opensWithFourNumbersAndTwoCannonsThatMatchTwoOfThem() {
        CountDotsActivity activity = open();
        CountDotsBinding b = activity.binding;
        HashSet<Object> tags = new HashSet<>();
        for (TextView t : numbers(b)) {
            assertTrue(t.isShown() && t.isEnabled());
            assertEquals(t.getTag().toString(), t.getText().toString());
            tags.add(t.getTag());
        }
        // Four distinct numbers, two of which sit on the cannons, and the two cannons differ.
        assertEquals(4, tags.size());
        assertTrue(tags.contains(b.cannonLeftTagLay.getTag()) && tags.contains(b.cannonRightTagLay.getTag()));
        assertNotEquals(b.cannonLeftTagLay.getTag(), b.cannonRightTagLay.getTag());
        int answer = activity.getAnswer();
        assertTrue(answer >= 2 && answer <= 6);
        // The answer is the fruit total across both rows.
        assertEquals(answer, b.items1Lay.getChildCount() + b.items2Lay.getChildCount());
    }

    @Test
    public void matchingNumberFiresTheCannonAndTheFruitsComeToCount() {
        CountDotsActivity activity = open();
        // A new activity is opened until the answer is at least 3, since each open may bring a
        // different answer.
        while (activity.getAnswer() < 3) {
            activity = open(); // a row of two fruits or more
        }
        CountDotsBinding b = activity.binding;
        TextView shot = number(b, b.cannonRightTagLay, true);
        drag(shot, b.cannonRightTagLay);
        // A drop on the right cannon sets side to 1 and at once copies the number onto that
        // cannon.
        assertEquals(1, activity.side);
        assertEquals(shot.getText().toString(), b.cannon2TextView.getText().toString());
        // The shot runs in stages. A flight view shows by 2000 ms and the landing by 3500 ms. At
        // that point the cannons are gone and the fruit row is up, with four distinct tiles, one
        // of them the answer.
        idle(2000);
        assertEquals(View.VISIBLE, b.leoLottie.getVisibility());
        idle(1500);
        assertEquals(View.VISIBLE, b.leoLandLottie.getVisibility());
        assertEquals(View.GONE, b.cannonLayout.getVisibility());
        assertEquals(View.VISIBLE, b.items2.getVisibility());
        HashSet<Object> tags = new HashSet<>();
        for (int i = 0; i < tiles(b).getChildCount(); i++) {
            View tile = tiles(b).getChildAt(i);
            assertEquals(tile.getTag().toString(), ((TextView) tile).getText().toString());
            tags.add(tile.getTag());
        }
        assertEquals(4, tags.size());
        assertTrue(tags.contains(activity.getAnswer()));
        // Then 1500 ms per fruit plus 1700 ms lets every fruit arrive. Each must be shown with a
        // height, and their count must equal the right tile's tag.
        idle(1500L * activity.getAnswer() + 1700);
        int shown = 0;
        for (ViewGroup row : new ViewGroup[] {b.items1Lay, b.items2Lay}) {
            for (int i = 0; i < row.getChildCount(); i++, shown++) {
                assertTrue(row.getChildAt(i).isShown() && row.getChildAt(i).getHeight() > 0);
            }
        }
        assertEquals(tile(activity, true).getTag(), shown);
        assertTrue(b.option2.isShown());
    }

    @Test
    public void otherNumberOnACannonAndAWrongCountChangeNothing() {
        CountDotsActivity activity = open();
        CountDotsBinding b = activity.binding;
        // A number that is not the cannon's is dropped on it and nothing fires: the number stays,
        // the cannon's text stays hidden and no fruits appear.
        TextView other = number(b, b.cannonLeftTagLay, false);
        drag(other, b.cannonLeftTagLay);
        idle(3500);
        assertEquals(View.VISIBLE, other.getVisibility());
        assertEquals(View.INVISIBLE, b.cannon1TextView.getVisibility());
        assertEquals(View.GONE, b.items2.getVisibility());
        // The right shot still works after the failed drop, and side stays 0 for the left cannon.
        toCounting(activity);
        assertEquals(0, activity.side);
        assertEquals(View.VISIBLE, b.cannonLeftFull.getVisibility());
        View wrong = tile(activity, false);
        wrong.performClick();
        // A wrong count releases no balloons and leaves the tile enabled, while a right count
        // disables its tile.
        idle(2000);
        assertEquals(View.GONE, b.balloonContainer.getVisibility());
        assertTrue(wrong.isEnabled());
    }

    @Test
    public void rightCountReleasesBalloonsThenResultDialogNextOpensBridgeMath() {
        CountDotsActivity activity = open();
        AlertDialog dialog = playToResultDialog(activity);
        assertFalse(tile(activity, true).isEnabled());
        click(dialog, R.id.nextButton);
        assertTrue(activity.isFinishing());
        assertEquals(BridgeMathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogReplayStartsAgainAndCloseGoesBack() {
        CountDotsActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(CountDotsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second activity is opened to check Close, as Replay has already finished the first.
        CountDotsActivity other = open();
        AppState.backFromGame = false;
        click(playToResultDialog(other), R.id.closeButton);
        assertTrue(other.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(other).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        CountDotsActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }
}
