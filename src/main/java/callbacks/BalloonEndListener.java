/*
 * Ends a game's balloon release: the listener hides that game's balloon view with GONE and shows
 * its result dialog through the game's own helper. The kind, fixed when the listener is built,
 * picks the game, and the owner must be that game's activity. Each dialog gets a freshly inflated
 * DialogBinding, so no views are shared between dialogs. It also gets a navigator built on the
 * same activity, which carries out the dialog's choices for that game.
 */
package callbacks;

import android.view.View;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.classrooom.MathClassroomActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.colorgrid.MathGridActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.crossriver.CrossRiverActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.dinocart.DinoCartMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.galnenix.GalneNixActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.hippo_munch.HippoMunchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.icecream.MathIceCreamMatchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jalvafen.JalvaFenActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.jigsawpuzzle.JigsawPuzzleActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabAddActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.lab.LabSubActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Activity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.match3.Match3Navigator;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.Game_MemoryMatchActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.memorymath.MemoryMathNavigator;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.questionset.AdditionQsetActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.tapdinomath.MathWakaDinoActivity;

import app.animation.GameFlowListener;
import app.classroom.ClassroomExitCallback;
import app.colorgrid.GridActivityNavigator;
import app.databinding.DialogBinding;
import app.icecream.IceCreamActivityNavigator;
import app.jalvafen.listeners.JalvaFenActivityNavigator;
import app.lab.animation.LabAddNavigator;
import app.lab.animation.LabSubNavigator;
import app.navigation.CrossRiverNavigator;
import balloon.BalloonAnimationView;

/**
 * What a game does once its balloons are gone; the kind picks the game. Kind 0: the train cart
 * hides its balloons and shows its result dialog; each other kind does the same for its game.
 */
public final class BalloonEndListener implements BalloonAnimationView.DialogCallback {
    /**
     * Typed as Object so one class serves every game. A kind whose cast does not match the owner
     * throws ClassCastException when the balloons end.
     */
    public final Object owner;
    public final int kind;

    /**
     * The kind is not checked here, so a kind with no case is accepted and later does nothing.
     */
    public BalloonEndListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Fixes kind 122, the jigsaw case.
     */
    public BalloonEndListener(JigsawPuzzleActivity owner) {
        this(owner, 122);
    }

    /**
     * Fixes kind 107. That case tells the two labs apart by type, so a LabAddActivity built with
     * kind 107 through the general constructor also works.
     */
    public BalloonEndListener(LabSubActivity owner) {
        this(owner, 107);
    }

    /**
     * Runs from the balloon view's end step after its animator has been cleared, so the game's
     * balloon view already reports ready while the dialog shows.
     */
    @Override
    public void onAction() {
        // Kinds 0 to 4 and 104 to 122 are used, with gaps. There is no default, so any other kind
        // leaves the balloon view visible and shows no dialog.
        switch (kind) {
            case 0: {
                DinoCartMathActivity activity = (DinoCartMathActivity) owner;
                // The balloons are hidden before the dialog opens, so the finished release does
                // not stay on screen behind it.
                activity.binding.balloonContainer.setVisibility(View.GONE);
                // The helper field name differs per game (adHelper, helper, tutorialHelper,
                // adManager, adLoader), but every case calls showDialog with the same three kinds
                // of argument.
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new DinoCartNavigator(activity));
                break;
            }
            case 1: {
                CrossRiverActivity activity = (CrossRiverActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.helper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new CrossRiverNavigator(activity));
                break;
            }
            case 2: {
                JalvaFenActivity activity = (JalvaFenActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                // The number balancing navigator restarts the screen with its launching intent,
                // closes through back, or finishes and opens the classroom.
                activity.tutorialHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new JalvaFenActivityNavigator(activity));
                break;
            }
            case 3: {
                AdditionQsetActivity activity = (AdditionQsetActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new QsetNavigator(activity, QsetNavigator.HIPPO));
                break;
            }
            case 4: {
                MathWakaDinoActivity activity = (MathWakaDinoActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GameFlowListener(activity));
                break;
            }
            case 104: {
                MathIceCreamMatchActivity activity = (MathIceCreamMatchActivity) owner;
                // The ice cream screen's balloon view is balloonView, not balloonContainer like
                // the other games.
                activity.binding.balloonView.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new IceCreamActivityNavigator(activity));
                break;
            }
            case 105: {
                GalneNixActivity activity = (GalneNixActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GalneNixNavigator(activity));
                break;
            }
            case 107: {
                // instanceof picks the lab, so one kind serves both. Any owner that is not a
                // LabAddActivity is cast to LabSubActivity.
                if (owner instanceof LabAddActivity) {
                    LabAddActivity activity = (LabAddActivity) owner;
                    activity.binding.balloonContainer.setVisibility(View.GONE);
                    activity.adLoader.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new LabAddNavigator(activity));
                } else {
                    LabSubActivity activity = (LabSubActivity) owner;
                    activity.binding.balloonContainer.setVisibility(View.GONE);
                    activity.adLoader.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new LabSubNavigator(activity));
                }
                break;
            }
            case 108: {
                // This and the remaining cases keep the same order: hide the balloons, inflate a
                // new dialog binding, then show it with that game's navigator.
                Match3Activity activity = (Match3Activity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new Match3Navigator(activity));
                break;
            }
            case 110: {
                HippoMunchActivity activity = (HippoMunchActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new HippoMunchNavigator(activity));
                break;
            }
            case 117: {
                MathClassroomActivity activity = (MathClassroomActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new ClassroomExitCallback(activity));
                break;
            }
            case 119: {
                Game_MemoryMatchActivity activity = (Game_MemoryMatchActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new MemoryMathNavigator(activity));
                break;
            }
            case 121: {
                MathGridActivity activity = (MathGridActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                activity.adHelper.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new GridActivityNavigator(activity));
                break;
            }
            case 122: {
                JigsawPuzzleActivity activity = (JigsawPuzzleActivity) owner;
                activity.binding.balloonContainer.setVisibility(View.GONE);
                // The single-argument jigsaw constructor leads here.
                activity.adManager.showDialog(DialogBinding.inflate(activity.getLayoutInflater()), activity, new JigsawNavigator(activity));
                break;
            }
        }
    }
}
