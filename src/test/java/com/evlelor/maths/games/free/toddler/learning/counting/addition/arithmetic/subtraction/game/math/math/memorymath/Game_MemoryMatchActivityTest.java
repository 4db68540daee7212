/*
 * Drives the memory-match screen through Robolectric by building the activity, clicking cards in
 * its grid and checking what each card shows against activity.faces, which holds each position's
 * hidden text. Two cards form a pair when their tags are equal, so partner finds a card's match by
 * tag alone. The setup before each test makes frames follow the clock, so delayed turn-backs,
 * balloons and the result dialog only happen during the idle waits. playToResultDialog clears the
 * board pair by pair and returns the dialog's view, which the last three tests use to press its
 * buttons.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.activity.AppState;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class Game_MemoryMatchActivityTest {
    @Before
    public void framesFollowTheClock() {
        // Once the choreographer is paused, frames run only as the clock moves, one every 16 ms,
        // so animations and posted delays advance during idle calls instead of finishing at once.
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    private static Game_MemoryMatchActivity open() {
        // setup() takes the activity through create, start and resume, so the grid is built and
        // the faces dealt before a test reads them.
        return Robolectric.buildActivity(Game_MemoryMatchActivity.class).setup().get();
    }

    private static TextView card(Game_MemoryMatchActivity activity, int i) {
        return (TextView) activity.binding.cardGrid.getChildAt(i);
    }

    /** The other card of card i's pair. */
    private static int partner(Game_MemoryMatchActivity activity, int i) {
        // Scans all eight cards and throws AssertionError if no other card has an equal tag, which
        // would mean the deal broke a pair.
        for (int j = 0; j < 8; j++) {
            if (j != i && card(activity, j).getTag().equals(card(activity, i).getTag())) {
                return j;
            }
        }
        throw new AssertionError();
    }

    private static View playToResultDialog(Game_MemoryMatchActivity activity) {
        for (int i = 0; i < 8; i++) {
            // An empty text means the card is face down. A card already turned up with its partner
            // is skipped, so each pair is clicked only once; for example, if card 0 pairs with
            // card 5, card 5 is passed over later in the loop.
            if (card(activity, i).getText().length() == 0) {
                card(activity, i).performClick();
                card(activity, partner(activity, i)).performClick();
            }
        }
        // Balloons must be up right after the last pair while no dialog exists yet; the dialog is
        // expected only once the balloons are gone after idle(4000).
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        assertNull(ShadowDialog.getLatestDialog());
        idle(4000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        // The decor view is returned so callers can find the dialog's buttons by id.
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void opensWithEightCardsFaceDownFourEquationsAndTheirAnswers() {
        Game_MemoryMatchActivity activity = open();
        for (int i = 0; i < 8; i++) {
            assertEquals("", card(activity, i).getText().toString());
            // Faces are split on spaces: an equation such as "5 - 2" gives three parts and an
            // answer such as "3" gives one. Only equation cards are checked, each against its
            // partner's face, so "5 - 2" must be paired with "3".
            String[] face = activity.faces.get(i).split(" ");
            if (face.length == 3) {
                int result = face[1].equals("+") ? Integer.parseInt(face[0]) + Integer.parseInt(face[2]) : Integer.parseInt(face[0]) - Integer.parseInt(face[2]);
                assertEquals(String.valueOf(result), activity.faces.get(partner(activity, i)));
            }
        }
    }

    @Test
    public void anEquationAndItsAnswerStayUp() {
        Game_MemoryMatchActivity activity = open();
        card(activity, 0).performClick();
        card(activity, partner(activity, 0)).performClick();
        // The 1500 ms wait is longer than the 1100 ms that turns a mismatch back in the test
        // below, so both cards still showing means the pair stayed up.
        idle(1500);
        assertEquals(activity.faces.get(0), card(activity, 0).getText().toString());
        assertEquals(activity.faces.get(partner(activity, 0)), card(activity, partner(activity, 0)).getText().toString());
        assertEquals(1, activity.pairsFound);
    }

    @Test
    public void twoCardsOfDifferentPairsTurnBack() {
        Game_MemoryMatchActivity activity = open();
        // The partner is unique, so when card 1 is card 0's partner, card 2 cannot be, and either
        // choice gives a card from a different pair.
        int other = partner(activity, 0) == 1 ? 2 : 1;
        card(activity, 0).performClick();
        card(activity, other).performClick();
        assertEquals(activity.faces.get(other), card(activity, other).getText().toString());
        int third = partner(activity, 0);
        // While two unmatched cards are face up, a third click must not reveal anything.
        card(activity, third).performClick();
        assertEquals("", card(activity, third).getText().toString());
        // After 1100 ms both mismatched cards are face down again and no pair has been counted.
        idle(1100);
        assertEquals("", card(activity, 0).getText().toString());
        assertEquals("", card(activity, other).getText().toString());
        assertEquals(0, activity.pairsFound);
    }

    @Test
    public void allPairsReleaseBalloonsThenResultDialogNextOpensCrossTheRiver() {
        Game_MemoryMatchActivity activity = open();
        playToResultDialog(activity).findViewById(R.id.nextButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(shadowOf(activity).getNextStartedActivity().getComponent().getClassName().endsWith(".math.crossriver.CrossRiverActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        Game_MemoryMatchActivity activity = open();
        playToResultDialog(activity).findViewById(R.id.replayButton).performClick();
        assertEquals(Game_MemoryMatchActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBack() {
        Game_MemoryMatchActivity activity = open();
        // The flag is cleared first so that only the close button can have set it.
        AppState.backFromGame = false;
        playToResultDialog(activity).findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
