/*
 * Holds the settings screen's views exactly as SettingsActivity hands them in. The constructor
 * stores each argument under its field and searches nothing. With no lookups and no getRoot, root
 * and every control are read straight from the fields, and any null passed stays null.
 */
package app.databinding;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the activity_settings layout. SettingsActivity looks each one up and builds this
 * binding itself.
 */
public final class SettingsBinding {
  public final ConstraintLayout root;
  /**
   * The three age CheckBoxes are independent views. Nothing in this class makes them mutually
   * exclusive.
   */
  public final CheckBox chAdult;
  public final CheckBox chTeen;
  public final CheckBox chToddler;
  public final ImageView close;
  public final ImageView facebook;
  public final ImageView ivMusic;
  public final ImageView ivSound;
  public final ImageView moreapp;
  public final ImageView rate;
  public final ConstraintLayout settingBg;
  public final ImageView share;
  public final ImageView switchMusic;
  public final ImageView switchSound;
  public final TextView textView;
  public final TextView tvAge;
  public final TextView tvMusic;
  public final TextView tvSound;
  public final ImageView youtube;

  /**
   * There are nineteen positional arguments, many of them ImageView. Two icons passed in the wrong
   * order still compile and bind the wrong field.
   */
  public SettingsBinding(ConstraintLayout root, CheckBox chAdult,
      CheckBox chTeen, CheckBox chToddler, ImageView close,
      ImageView facebook, ImageView ivMusic, ImageView ivSound,
      ImageView moreapp, ImageView rate, ConstraintLayout settingBg,
      ImageView share, ImageView switchMusic, ImageView switchSound,
      TextView textView, TextView tvAge, TextView tvMusic,
      TextView tvSound, ImageView youtube) {
    this.root = root;
    this.chAdult = chAdult;
    this.chTeen = chTeen;
    this.chToddler = chToddler;
    this.close = close;
    this.facebook = facebook;
    this.ivMusic = ivMusic;
    this.ivSound = ivSound;
    this.moreapp = moreapp;
    this.rate = rate;
    this.settingBg = settingBg;
    this.share = share;
    this.switchMusic = switchMusic;
    this.switchSound = switchSound;
    this.textView = textView;
    this.tvAge = tvAge;
    this.tvMusic = tvMusic;
    this.tvSound = tvSound;
    this.youtube = youtube;
  }
}
