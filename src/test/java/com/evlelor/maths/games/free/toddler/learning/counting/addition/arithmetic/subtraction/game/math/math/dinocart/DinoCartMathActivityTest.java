/*
 * Robolectric tests for DinoCartMathActivity's equation game. Each test opens the screen, drags a
 * cloud onto the last wagon and moves the clock forward. It then checks the answer slot, the
 * train's slide, the spoken equation, the balloons and the result dialog's three buttons. The
 * helpers build the gesture from a raw touch plus hand-made drag events, and pick clouds by
 * comparing their tags with the wagon's tag. Waits are fixed clock steps, so the timings in the
 * helpers and tests must match the activity's animation lengths.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart;

import static com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.DragEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.appcompat.app.AlertDialog;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.GameSteps;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import databinding.ActivityTrainNewBinding;

@RunWith(RobolectricTestRunner.class)
public class DinoCartMathActivityTest {
    /**
     * Runs before every test. With the choreographer paused, frame callbacks, and so the view
     * animations they drive, fire only as the clock advances, one frame per 16 ms, which lets the
     * fixed waits below land on known animation states.
     */
    @Before
    public void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
    }

    /**
     * Builds and resumes a fresh activity, then lets 1100 ms pass so its opening animations are
     * done before any cloud is touched.
     */
    private static DinoCartMathActivity open() {
        DinoCartMathActivity activity = Robolectric.buildActivity(DinoCartMathActivity.class).setup().get();
        idle(1100);
        return activity;
    }

    /**
     * The three answer clouds; each one's tag holds its number and its second child shows that
     * number as text.
     */
    private static List<View> clouds(ActivityTrainNewBinding b) {
        return Arrays.asList(b.cloud1Lay, b.cloud2Lay, b.cloud3Lay);
    }

    /**
     * The wagon bogieLay3 carries the right answer as its tag, so the first cloud whose tag equals
     * it is the right one; with right false, the first cloud whose tag differs is returned, and an
     * AssertionError ends the test if none fits.
     */
    private static View cloud(ActivityTrainNewBinding b, boolean right) {
        for (View c : clouds(b)) {
            if (c.getTag().equals(b.bogieLay3.getTag()) == right) {
                return c;
            }
        }
        throw new AssertionError();
    }

    /** A finger on the cloud, then the drag's start, drop and end on the last wagon. */
    private static void drag(View cloud, View wagon) {
        // A down touch at (0, 0) with zero times reaches the cloud first, so its touch handling
        // runs before the drag, as with a real finger.
        cloud.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        for (int action : new int[] {DragEvent.ACTION_DRAG_STARTED, DragEvent.ACTION_DROP, DragEvent.ACTION_DRAG_ENDED}) {
            // DragEvent has no public constructor, so each event is made by reflection with its
            // action and local state written straight into its fields; the cloud as local state
            // lets the wagon tell which cloud arrived, and start, drop and end come in the order a
            // real drag delivers them.
            DragEvent event = ReflectionHelpers.callConstructor(DragEvent.class);
            ReflectionHelpers.setField(event, "mAction", action);
            ReflectionHelpers.setField(event, "mLocalState", cloud);
            wagon.dispatchDragEvent(event);
        }
    }

    /**
     * Rounds one to four wait 8500 ms for the train to leave and the next round to arrive, and the
     * fifth waits 7000 ms; the balloons must then be showing and still running, and 5000 ms later
     * they must be hidden with the result dialog up.
     */
    private static AlertDialog playToResultDialog(DinoCartMathActivity activity) {
        for (int round = 1; round <= 5; round++) {
            drag(cloud(activity.binding, true), activity.binding.bogieLay3);
            idle(round < 5 ? 8500 : 7000);
        }
        assertEquals(View.VISIBLE, activity.binding.balloonContainer.getVisibility());
        assertFalse(activity.balloonAnimation.isReady());
        idle(5000);
        assertEquals(View.GONE, activity.binding.balloonContainer.getVisibility());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    /**
     * Presses the dialog button with that id, lets 100 ms pass and requires the dialog to have
     * closed.
     */
    private static void click(AlertDialog dialog, int id) {
        dialog.findViewById(id).performClick();
        idle(100);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void opensWithAnEquationAndThreeCloudsOneOfThemTheAnswer() {
        ActivityTrainNewBinding b = open().binding;
        // The expected answer is worked out from the screen: 3 - 1 gives 2, which must be the
        // wagon's tag and one of the three distinct cloud numbers.
        int first = Integer.parseInt(b.digit1.getText().toString());
        int second = Integer.parseInt(b.digit2.getText().toString());
        String op = b.operation.getText().toString();
        int answer = op.equals("+") ? first + second : first - second;
        assertTrue(first >= 1 && first <= 3 && second >= 1 && second <= 3);
        assertTrue(answer >= 0 && answer <= 5);
        assertEquals("?", b.answer.getText().toString());
        // assertEquals boxes the int answer, so the tag must be an Integer equal to it, not its
        // text.
        assertEquals(answer, b.bogieLay3.getTag());
        HashSet<Object> numbers = new HashSet<>();
        for (View c : clouds(b)) {
            assertEquals(View.VISIBLE, c.getVisibility());
            numbers.add(c.getTag());
            assertEquals(c.getTag().toString(), ((TextView) ((android.view.ViewGroup) c).getChildAt(1)).getText().toString());
        }
        assertEquals(3, numbers.size());
        assertTrue(numbers.contains(answer));
        assertEquals(View.VISIBLE, b.trainLay.getVisibility());
    }

    @Test
    public void rightCloudFillsTheWagonAndTheTrainBringsTheNextRound() {
        DinoCartMathActivity activity = open();
        ActivityTrainNewBinding b = activity.binding;
        View right = cloud(b, true);
        String number = right.getTag().toString();
        // Straight after the drop the slot shows the number, the cloud hides and one drop is
        // counted. At 3000 ms the number still shows while the train has moved left. After 5500 ms
        // more, a new round has reset the slot and the train and shown the same cloud views again.
        drag(right, b.bogieLay3);
        assertEquals(number, b.answer.getText().toString());
        assertEquals(View.INVISIBLE, right.getVisibility());
        assertEquals(1, activity.getDropCount());
        idle(3000);
        assertEquals(number, b.answer.getText().toString());
        assertTrue(b.trainLay.getTranslationX() < 0);
        idle(5500);
        assertEquals("?", b.answer.getText().toString());
        assertEquals(0f, b.trainLay.getTranslationX(), 0f);
        assertEquals(View.VISIBLE, b.cloudLay.getVisibility());
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void touchedCloudZoomsAndARightDropReadsThatRoundsEquationAloud() {
        GameSteps.listen();
        DinoCartMathActivity activity = open();
        ActivityTrainNewBinding b = activity.binding;
        // The first round is played through so that the equation read off the screen after 8500 ms
        // belongs to the second round.
        drag(cloud(b, true), b.bogieLay3);
        idle(8500);
        List<Integer> expected = Arrays.asList(GameSteps.number(Integer.parseInt(b.digit1.getText().toString())),
                b.operation.getText().toString().equals("+") ? R.raw.plus : R.raw.minus,
                GameSteps.number(Integer.parseInt(b.digit2.getText().toString())), R.raw.equals,
                GameSteps.number((Integer) b.bogieLay3.getTag()));
        // The sounds recorded so far are fetched and dropped, so the list checked after the second
        // drop starts with that drop.
        GameSteps.sounds();
        View right = cloud(b, true);
        drag(right, b.bogieLay3);
        // The touched cloud must carry an animation at once, before the clock moves.
        assertNotNull(right.getAnimation());
        idle(6500);
        List<Integer> sounds = GameSteps.sounds();
        // retainAll keeps the order but drops every sound except the operators, equals and the
        // numbers 0 to 6, so only the spoken equation is compared: for 2 + 3 that is two, plus,
        // three, equals, five.
        sounds.retainAll(Arrays.asList(R.raw.plus, R.raw.minus, R.raw.equals, GameSteps.number(0), GameSteps.number(1),
                GameSteps.number(2), GameSteps.number(3), GameSteps.number(4), GameSteps.number(5), GameSteps.number(6)));
        assertEquals(expected, sounds);
    }

    @Test
    public void wrongCloudComesBackAndTheRoundStays() {
        DinoCartMathActivity activity = open();
        ActivityTrainNewBinding b = activity.binding;
        // The equation is kept as text so that after the wait it can show the round did not
        // change.
        CharSequence question = b.digit1.getText() + " " + b.operation.getText() + " " + b.digit2.getText();
        View wrong = cloud(b, false);
        drag(wrong, b.bogieLay3);
        // After 10000 ms the wrong cloud must be back at full opacity, with no drop counted and
        // the train not moved.
        idle(10000);
        assertEquals(View.VISIBLE, wrong.getVisibility());
        assertEquals(1f, wrong.getAlpha(), 0f);
        assertEquals("?", b.answer.getText().toString());
        assertEquals(0, activity.getDropCount());
        assertEquals(question, b.digit1.getText() + " " + b.operation.getText() + " " + b.digit2.getText());
        assertEquals(0f, b.trainLay.getTranslationX(), 0f);
    }

    @Test
    public void fifthRightAnswerReleasesBalloonsThenResultDialogNextOpensBobsLab() {
        DinoCartMathActivity activity = open();
        AlertDialog dialog = playToResultDialog(activity);
        click(dialog, R.id.nextButton);
        // Next finishes this screen and starts the next game, matched by the end of its class
        // name.
        assertTrue(activity.isFinishing());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith(".math.lab.LabAddActivity"));
    }

    @Test
    public void resultDialogReplayStartsTheScreenAgain() {
        DinoCartMathActivity activity = open();
        click(playToResultDialog(activity), R.id.replayButton);
        assertTrue(activity.isFinishing());
        assertEquals(DinoCartMathActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void resultDialogCloseGoesBackHome() {
        DinoCartMathActivity activity = open();
        // backFromGame is static, so it is cleared first; the check then shows that the close
        // button set it, not an earlier test.
        AppState.backFromGame = false;
        click(playToResultDialog(activity), R.id.closeButton);
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
        // Close starts no activity, unlike Next and Replay.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backButtonLeavesTheGame() {
        DinoCartMathActivity activity = open();
        AppState.backFromGame = false;
        activity.binding.back.performClick();
        assertTrue(activity.isFinishing());
        assertTrue(AppState.backFromGame);
    }

    @Test
    public void bannerIsHiddenOnceTheFullVersionIsBought() {
        assertEquals(View.VISIBLE, open().binding.adViewTop.getVisibility());
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes at once, so the second activity, opened afterwards, reads BUY as 1 and
        // hides the banner that the first open still showed.
        context.getSharedPreferences(context.getString(R.string.BrainApp), Context.MODE_PRIVATE).edit().putInt("BUY", 1).commit();
        assertEquals(View.GONE, open().binding.adViewTop.getVisibility());
    }
}
