/*
 * Wraps one inflated activity_lab_addition layout and holds typed references to its views, so
 * screen code can use fields instead of repeated id lookups. The static inflate method inflates
 * the layout without a parent, then resolves each view id in a fixed order through
 * AppState.findView. It stops at the first id that comes back null. If every lookup succeeds, it
 * passes the views to the constructor, which copies them into public final fields. If one fails,
 * it turns the failing id into its resource name and throws, so a caller never receives a
 * half-filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.AppState;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/**
 * Instances are built only through inflate or by calling the constructor directly. Every field is
 * assigned once in the constructor and never changes, so one binding always refers to one inflated
 * view tree.
 */
public final class LabAdditionBinding {
  /**
   * Top-level view of the inflated layout; inflate casts the inflated root to ConstraintLayout, so
   * the layout file's root element must be that type.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final FrameLayout adViewTop;

  @NonNull
  public final TextView answer;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout balloonContainer;

  @NonNull
  public final ImageView bob;

  @NonNull
  public final ImageView bubble1;

  @NonNull
  public final ImageView bubble2;

  @NonNull
  public final ImageView bubble3;

  @NonNull
  public final ImageView bubble4;

  @NonNull
  public final ImageView bubble5;

  @NonNull
  public final ImageView bubble6;

  @NonNull
  public final ConstraintLayout bubbleLay1;

  @NonNull
  public final ConstraintLayout bubbleLay2;

  @NonNull
  public final ConstraintLayout bubbleLay3;

  /**
   * slot1 to slot7 hold the views whose ids are c1 to c7, not views with slot ids. Search the
   * layout for c1 to c7 when changing them.
   */
  @NonNull
  public final ConstraintLayout slot1;

  @NonNull
  public final ConstraintLayout slot2;

  @NonNull
  public final ConstraintLayout slot3;

  @NonNull
  public final ConstraintLayout slot4;

  @NonNull
  public final ConstraintLayout slot5;

  @NonNull
  public final ConstraintLayout slot6;

  @NonNull
  public final ConstraintLayout slot7;

  @NonNull
  public final ConstraintLayout completeLay;

  /**
   * Only these six digit fields exist, and each maps to the id of the same name. Any code that
   * addresses them by number has to use exactly these names.
   */
  @NonNull
  public final TextView digit1;

  @NonNull
  public final TextView digit2;

  @NonNull
  public final TextView digit4;

  @NonNull
  public final TextView digit5;

  @NonNull
  public final TextView digit6;

  @NonNull
  public final TextView digit7;

  /**
   * dino and dinoLottie are separate LottieAnimationView instances with distinct ids, resolved and
   * stored independently.
   */
  @NonNull
  public final LottieAnimationView dino;

  @NonNull
  public final LottieAnimationView dinoLottie;

  @NonNull
  public final TextView equals;

  @NonNull
  public final ImageView flaskColor;

  @NonNull
  public final ImageView flaskColor1;

  @NonNull
  public final ImageView flaskColor2;

  @NonNull
  public final ImageView flaskColor3;

  @NonNull
  public final ImageView flaskColor4;

  @NonNull
  public final ImageView flaskColor5;

  @NonNull
  public final ImageView flaskColor6;

  @NonNull
  public final ImageView flaskColor7;

  /**
   * fullFlask1 to fullFlask7 each map to the id with the same name. The ids with a Back suffix are
   * separate views that inflate also requires.
   */
  @NonNull
  public final ImageView fullFlask1;

  @NonNull
  public final ImageView fullFlask2;

  @NonNull
  public final ImageView fullFlask3;

  @NonNull
  public final ImageView fullFlask4;

  @NonNull
  public final ImageView fullFlask5;

  @NonNull
  public final ImageView fullFlask6;

  @NonNull
  public final ImageView fullFlask7;

  @NonNull
  public final ImageView handBtn;

  @NonNull
  public final ConstraintLayout jar;

  @NonNull
  public final ConstraintLayout lottieLay;

  @NonNull
  public final TextView operation;

  @NonNull
  public final ConstraintLayout optionLay;

  @NonNull
  public final ConstraintLayout optionShadowLay;

  @NonNull
  public final ImageView smile;

  @NonNull
  public final ConstraintLayout upperLay;

  @NonNull
  public final ConstraintLayout upperShadowLay;

  /**
   * Arguments are matched by position. Many neighbouring parameters share a type, such as seven
   * ConstraintLayouts or seven ImageViews, so reordering either list still compiles but silently
   * swaps views. The parameter order here and the argument order in inflate must change together.
   */
  public LabAdditionBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adViewTop,
      @NonNull TextView answer, @NonNull ImageView back, @NonNull RelativeLayout balloonContainer,
      @NonNull ImageView bob, @NonNull ImageView bubble1, @NonNull ImageView bubble2,
      @NonNull ImageView bubble3, @NonNull ImageView bubble4, @NonNull ImageView bubble5,
      @NonNull ImageView bubble6, @NonNull ConstraintLayout bubbleLay1,
      @NonNull ConstraintLayout bubbleLay2, @NonNull ConstraintLayout bubbleLay3,
      @NonNull ConstraintLayout c1, @NonNull ConstraintLayout c2, @NonNull ConstraintLayout c3,
      @NonNull ConstraintLayout c4, @NonNull ConstraintLayout c5, @NonNull ConstraintLayout c6,
      @NonNull ConstraintLayout c7, @NonNull ConstraintLayout completeLay, @NonNull TextView digit1,
      @NonNull TextView digit2, @NonNull TextView digit4, @NonNull TextView digit5,
      @NonNull TextView digit6, @NonNull TextView digit7, @NonNull LottieAnimationView dino,
      @NonNull LottieAnimationView dinoLottie, @NonNull TextView equals,
      @NonNull ImageView flaskColor, @NonNull ImageView flaskColor1, @NonNull ImageView flaskColor2,
      @NonNull ImageView flaskColor3, @NonNull ImageView flaskColor4,
      @NonNull ImageView flaskColor5, @NonNull ImageView flaskColor6,
      @NonNull ImageView flaskColor7, @NonNull ImageView fullFlask1,
      @NonNull ImageView fullFlask2, @NonNull ImageView fullFlask3,
      @NonNull ImageView fullFlask4, @NonNull ImageView fullFlask5,
      @NonNull ImageView fullFlask6, @NonNull ImageView fullFlask7,
      @NonNull ImageView handBtn, @NonNull ConstraintLayout jar,
      @NonNull ConstraintLayout lottieLay, @NonNull TextView operation,
      @NonNull ConstraintLayout optionLay, @NonNull ConstraintLayout optionShadowLay,
      @NonNull ImageView smile, @NonNull ConstraintLayout upperLay,
      @NonNull ConstraintLayout upperShadowLay) {
    // Plain field assignments with no null or type checks. A direct caller that skips inflate must
    // supply non-null views of the right kinds itself.
    this.root = root;
    this.adViewTop = adViewTop;
    this.answer = answer;
    this.back = back;
    this.balloonContainer = balloonContainer;
    this.bob = bob;
    this.bubble1 = bubble1;
    this.bubble2 = bubble2;
    this.bubble3 = bubble3;
    this.bubble4 = bubble4;
    this.bubble5 = bubble5;
    this.bubble6 = bubble6;
    this.bubbleLay1 = bubbleLay1;
    this.bubbleLay2 = bubbleLay2;
    this.bubbleLay3 = bubbleLay3;
    // This is where the c-named parameters are renamed to slot fields: c1 becomes slot1, and so on
    // up to c7 becoming slot7.
    this.slot1 = c1;
    this.slot2 = c2;
    this.slot3 = c3;
    this.slot4 = c4;
    this.slot5 = c5;
    this.slot6 = c6;
    this.slot7 = c7;
    this.completeLay = completeLay;
    this.digit1 = digit1;
    this.digit2 = digit2;
    this.digit4 = digit4;
    this.digit5 = digit5;
    this.digit6 = digit6;
    this.digit7 = digit7;
    this.dino = dino;
    this.dinoLottie = dinoLottie;
    this.equals = equals;
    this.flaskColor = flaskColor;
    this.flaskColor1 = flaskColor1;
    this.flaskColor2 = flaskColor2;
    this.flaskColor3 = flaskColor3;
    this.flaskColor4 = flaskColor4;
    this.flaskColor5 = flaskColor5;
    this.flaskColor6 = flaskColor6;
    this.flaskColor7 = flaskColor7;
    this.fullFlask1 = fullFlask1;
    this.fullFlask2 = fullFlask2;
    this.fullFlask3 = fullFlask3;
    this.fullFlask4 = fullFlask4;
    this.fullFlask5 = fullFlask5;
    this.fullFlask6 = fullFlask6;
    this.fullFlask7 = fullFlask7;
    this.handBtn = handBtn;
    this.jar = jar;
    this.lottieLay = lottieLay;
    this.operation = operation;
    this.optionLay = optionLay;
    this.optionShadowLay = optionShadowLay;
    this.smile = smile;
    this.upperLay = upperLay;
    this.upperShadowLay = upperShadowLay;
  }

  /**
   * Builds a binding for a fresh view tree on each call. The binding does not cache it, and the
   * caller must attach binding.root itself, for example as an activity's content view. It throws
   * NullPointerException when a required id is absent. It throws ClassCastException when a view
   * exists but has a different class than its cast expects.
   */
  @NonNull
  public static LabAdditionBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot mean the tree is not added anywhere. Without a
    // parent, the root element's own layout_ attributes have nothing to generate layout params
    // against, so the later attaching container decides the root's sizing.
    View rootView = inflater.inflate(R.layout.activity_lab_addition, null, false);
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The labeled block gives a single exit for every failed lookup. Each break skips the
    // remaining lookups and the constructor call and jumps straight to the error path. Reaching
    // the end of the block normally always means returning a complete binding.
    missingId: {
      // Assigning id before each lookup is what lets the error path name the failing view. After a
      // break, id still holds the last id attempted, which is exactly the one that returned null.
      id = R.id.adViewTop;
      // The cast runs before the null check. A null passes the cast and is caught just below. A
      // non-null view of the wrong class, such as a TextView under this id, throws
      // ClassCastException here and never reaches the missing-view message.
      FrameLayout adViewTop = (FrameLayout) AppState.findView(rootView, id);
      // This is the first of the null checks, and all later lookups follow the same three steps.
      // If adViewTop is missing, no other id is tried, so only the first missing view in this
      // order is ever reported.
      if (adViewTop == null) {
        break missingId;
      }

      id = R.id.answer;
      TextView answer = (TextView) AppState.findView(rootView, id);
      if (answer == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = (ImageView) AppState.findView(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.balloonContainer;
      RelativeLayout balloonContainer = (RelativeLayout) AppState.findView(rootView, id);
      if (balloonContainer == null) {
        break missingId;
      }

      id = R.id.bob;
      ImageView bob = (ImageView) AppState.findView(rootView, id);
      if (bob == null) {
        break missingId;
      }

      id = R.id.bubble1;
      ImageView bubble1 = (ImageView) AppState.findView(rootView, id);
      if (bubble1 == null) {
        break missingId;
      }

      id = R.id.bubble2;
      ImageView bubble2 = (ImageView) AppState.findView(rootView, id);
      if (bubble2 == null) {
        break missingId;
      }

      id = R.id.bubble3;
      ImageView bubble3 = (ImageView) AppState.findView(rootView, id);
      if (bubble3 == null) {
        break missingId;
      }

      id = R.id.bubble4;
      ImageView bubble4 = (ImageView) AppState.findView(rootView, id);
      if (bubble4 == null) {
        break missingId;
      }

      id = R.id.bubble5;
      ImageView bubble5 = (ImageView) AppState.findView(rootView, id);
      if (bubble5 == null) {
        break missingId;
      }

      id = R.id.bubble6;
      ImageView bubble6 = (ImageView) AppState.findView(rootView, id);
      if (bubble6 == null) {
        break missingId;
      }

      id = R.id.bubble_lay1;
      ConstraintLayout bubbleLay1 = (ConstraintLayout) AppState.findView(rootView, id);
      if (bubbleLay1 == null) {
        break missingId;
      }

      id = R.id.bubble_lay2;
      ConstraintLayout bubbleLay2 = (ConstraintLayout) AppState.findView(rootView, id);
      if (bubbleLay2 == null) {
        break missingId;
      }

      id = R.id.bubble_lay3;
      ConstraintLayout bubbleLay3 = (ConstraintLayout) AppState.findView(rootView, id);
      if (bubbleLay3 == null) {
        break missingId;
      }

      // The ids c1 to c7 are looked up in numeric order. Their results become slot1 to slot7
      // through the constructor, so a missing c3 is reported as c3 even though the field is named
      // slot3.
      id = R.id.c1;
      ConstraintLayout c1 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c1 == null) {
        break missingId;
      }

      id = R.id.c2;
      ConstraintLayout c2 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c2 == null) {
        break missingId;
      }

      id = R.id.c3;
      ConstraintLayout c3 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c3 == null) {
        break missingId;
      }

      id = R.id.c4;
      ConstraintLayout c4 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c4 == null) {
        break missingId;
      }

      id = R.id.c5;
      ConstraintLayout c5 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c5 == null) {
        break missingId;
      }

      id = R.id.c6;
      ConstraintLayout c6 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c6 == null) {
        break missingId;
      }

      id = R.id.c7;
      ConstraintLayout c7 = (ConstraintLayout) AppState.findView(rootView, id);
      if (c7 == null) {
        break missingId;
      }

      id = R.id.complete_lay;
      ConstraintLayout completeLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (completeLay == null) {
        break missingId;
      }

      id = R.id.digit1;
      TextView digit1 = (TextView) AppState.findView(rootView, id);
      if (digit1 == null) {
        break missingId;
      }

      id = R.id.digit2;
      TextView digit2 = (TextView) AppState.findView(rootView, id);
      if (digit2 == null) {
        break missingId;
      }

      id = R.id.digit4;
      TextView digit4 = (TextView) AppState.findView(rootView, id);
      if (digit4 == null) {
        break missingId;
      }

      id = R.id.digit5;
      TextView digit5 = (TextView) AppState.findView(rootView, id);
      if (digit5 == null) {
        break missingId;
      }

      id = R.id.digit6;
      TextView digit6 = (TextView) AppState.findView(rootView, id);
      if (digit6 == null) {
        break missingId;
      }

      id = R.id.digit7;
      TextView digit7 = (TextView) AppState.findView(rootView, id);
      if (digit7 == null) {
        break missingId;
      }

      id = R.id.dino;
      LottieAnimationView dino = (LottieAnimationView) AppState.findView(rootView, id);
      if (dino == null) {
        break missingId;
      }

      id = R.id.dinoLottie;
      LottieAnimationView dinoLottie = (LottieAnimationView) AppState.findView(rootView, id);
      if (dinoLottie == null) {
        break missingId;
      }

      // Views resolved in this block must all be present for inflate to succeed, whether or not a
      // constructor parameter receives them. Removing any of these ids from the layout makes every
      // call fail.
      id = R.id.equal_lay;
      ConstraintLayout equalLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (equalLay == null) {
        break missingId;
      }

      id = R.id.equals;
      TextView equals = (TextView) AppState.findView(rootView, id);
      if (equals == null) {
        break missingId;
      }

      id = R.id.flaskColor;
      ImageView flaskColor = (ImageView) AppState.findView(rootView, id);
      if (flaskColor == null) {
        break missingId;
      }

      id = R.id.flaskColor1;
      ImageView flaskColor1 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor1 == null) {
        break missingId;
      }

      id = R.id.flaskColor2;
      ImageView flaskColor2 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor2 == null) {
        break missingId;
      }

      id = R.id.flaskColor3;
      ImageView flaskColor3 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor3 == null) {
        break missingId;
      }

      id = R.id.flaskColor4;
      ImageView flaskColor4 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor4 == null) {
        break missingId;
      }

      id = R.id.flaskColor5;
      ImageView flaskColor5 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor5 == null) {
        break missingId;
      }

      id = R.id.flaskColor6;
      ImageView flaskColor6 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor6 == null) {
        break missingId;
      }

      id = R.id.flaskColor7;
      ImageView flaskColor7 = (ImageView) AppState.findView(rootView, id);
      if (flaskColor7 == null) {
        break missingId;
      }

      id = R.id.fullFlask1;
      ImageView fullFlask1 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask1 == null) {
        break missingId;
      }

      // Each fullFlask id with a Back suffix is checked right after its plain counterpart. For
      // example, the order for the first pair is fullFlask1, then fullFlask1Back, then fullFlask2.
      id = R.id.fullFlask1Back;
      ImageView fullFlask1Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask1Back == null) {
        break missingId;
      }

      id = R.id.fullFlask2;
      ImageView fullFlask2 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask2 == null) {
        break missingId;
      }

      id = R.id.fullFlask2Back;
      ImageView fullFlask2Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask2Back == null) {
        break missingId;
      }

      id = R.id.fullFlask3;
      ImageView fullFlask3 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask3 == null) {
        break missingId;
      }

      id = R.id.fullFlask3Back;
      ImageView fullFlask3Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask3Back == null) {
        break missingId;
      }

      id = R.id.fullFlask4;
      ImageView fullFlask4 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask4 == null) {
        break missingId;
      }

      id = R.id.fullFlask4Back;
      ImageView fullFlask4Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask4Back == null) {
        break missingId;
      }

      id = R.id.fullFlask5;
      ImageView fullFlask5 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask5 == null) {
        break missingId;
      }

      id = R.id.fullFlask5Back;
      ImageView fullFlask5Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask5Back == null) {
        break missingId;
      }

      id = R.id.fullFlask6;
      ImageView fullFlask6 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask6 == null) {
        break missingId;
      }

      id = R.id.fullFlask6Back;
      ImageView fullFlask6Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask6Back == null) {
        break missingId;
      }

      id = R.id.fullFlask7;
      ImageView fullFlask7 = (ImageView) AppState.findView(rootView, id);
      if (fullFlask7 == null) {
        break missingId;
      }

      id = R.id.fullFlask7Back;
      ImageView fullFlask7Back = (ImageView) AppState.findView(rootView, id);
      if (fullFlask7Back == null) {
        break missingId;
      }

      id = R.id.handBtn;
      ImageView handBtn = (ImageView) AppState.findView(rootView, id);
      if (handBtn == null) {
        break missingId;
      }

      id = R.id.jar;
      ConstraintLayout jar = (ConstraintLayout) AppState.findView(rootView, id);
      if (jar == null) {
        break missingId;
      }

      id = R.id.lock;
      LinearLayout lock = (LinearLayout) AppState.findView(rootView, id);
      if (lock == null) {
        break missingId;
      }

      id = R.id.lottieLay;
      ConstraintLayout lottieLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (lottieLay == null) {
        break missingId;
      }

      id = R.id.lower_lay;
      ConstraintLayout lowerLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (lowerLay == null) {
        break missingId;
      }

      id = R.id.lower_table;
      ImageView lowerTable = (ImageView) AppState.findView(rootView, id);
      if (lowerTable == null) {
        break missingId;
      }

      id = R.id.operation;
      TextView operation = (TextView) AppState.findView(rootView, id);
      if (operation == null) {
        break missingId;
      }

      id = R.id.opt_lay;
      ConstraintLayout optLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (optLay == null) {
        break missingId;
      }

      id = R.id.option_lay;
      ConstraintLayout optionLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (optionLay == null) {
        break missingId;
      }

      id = R.id.option_shadow_lay;
      ConstraintLayout optionShadowLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (optionShadowLay == null) {
        break missingId;
      }

      // The ids s1 to s7 are distinct from c1 to c7, so the layout needs both sets of seven.
      id = R.id.s1;
      ConstraintLayout s1 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      ConstraintLayout s2 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      ConstraintLayout s3 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      ConstraintLayout s4 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.s5;
      ConstraintLayout s5 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s5 == null) {
        break missingId;
      }

      id = R.id.s6;
      ConstraintLayout s6 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s6 == null) {
        break missingId;
      }

      id = R.id.s7;
      ConstraintLayout s7 = (ConstraintLayout) AppState.findView(rootView, id);
      if (s7 == null) {
        break missingId;
      }

      // The seven shadow ids are checked in numeric order like the other numbered groups. A gap
      // such as a missing shadow4 stops the chain there.
      id = R.id.shadow1;
      ImageView shadow1 = (ImageView) AppState.findView(rootView, id);
      if (shadow1 == null) {
        break missingId;
      }

      id = R.id.shadow2;
      ImageView shadow2 = (ImageView) AppState.findView(rootView, id);
      if (shadow2 == null) {
        break missingId;
      }

      id = R.id.shadow3;
      ImageView shadow3 = (ImageView) AppState.findView(rootView, id);
      if (shadow3 == null) {
        break missingId;
      }

      id = R.id.shadow4;
      ImageView shadow4 = (ImageView) AppState.findView(rootView, id);
      if (shadow4 == null) {
        break missingId;
      }

      id = R.id.shadow5;
      ImageView shadow5 = (ImageView) AppState.findView(rootView, id);
      if (shadow5 == null) {
        break missingId;
      }

      id = R.id.shadow6;
      ImageView shadow6 = (ImageView) AppState.findView(rootView, id);
      if (shadow6 == null) {
        break missingId;
      }

      id = R.id.shadow7;
      ImageView shadow7 = (ImageView) AppState.findView(rootView, id);
      if (shadow7 == null) {
        break missingId;
      }

      id = R.id.smile;
      ImageView smile = (ImageView) AppState.findView(rootView, id);
      if (smile == null) {
        break missingId;
      }

      id = R.id.upper_lay;
      ConstraintLayout upperLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (upperLay == null) {
        break missingId;
      }

      id = R.id.upper_shadow_lay;
      ConstraintLayout upperShadowLay = (ConstraintLayout) AppState.findView(rootView, id);
      if (upperShadowLay == null) {
        break missingId;
      }

      id = R.id.upper_table;
      ImageView upperTable = (ImageView) AppState.findView(rootView, id);
      if (upperTable == null) {
        break missingId;
      }

      // This is reached only when every lookup in the block returned non-null. The root cast
      // assumes the layout root is a ConstraintLayout, and a different root class throws
      // ClassCastException at this point rather than earlier.
      return new LabAdditionBinding((ConstraintLayout) rootView, adViewTop, answer, back,
          balloonContainer, bob, bubble1, bubble2, bubble3, bubble4, bubble5, bubble6, bubbleLay1,
          bubbleLay2, bubbleLay3, c1, c2, c3, c4, c5, c6, c7, completeLay, digit1, digit2, digit4,
          digit5, digit6, digit7, dino, dinoLottie, equals, flaskColor, flaskColor1, flaskColor2,
          flaskColor3, flaskColor4, flaskColor5, flaskColor6, flaskColor7, fullFlask1,
          fullFlask2, fullFlask3, fullFlask4, fullFlask5, fullFlask6, fullFlask7,
          handBtn, jar, lottieLay, operation, optionLay, optionShadowLay, smile, upperLay,
          upperShadowLay);
    }
    // This is reached only through a break, so id holds a valid id from R. getResourceName returns
    // the full package:type/entry form, so a missing answer view produces a name that ends in
    // :id/answer.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message joins the fixed prefix with that resource name. For example, the name
    // for answer yields text that ends in ":id/answer". Callers see a NullPointerException whose
    // message identifies the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
