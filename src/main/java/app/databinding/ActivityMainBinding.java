/*
 * Inflates the home screen layout and finds the tile grid and top buttons once by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

/** The views of the home screen layout (activity_main.xml): the tile grid and the top buttons. */
public final class ActivityMainBinding {
  public final View root;
  public final RecyclerView recyclerview;
  public final View btnSetting;
  public final View btnAdfree;
  public final View btnMore;
  public final View btnLang;
  public final View btnYoutube;

  /**
   * The buttons are typed as plain View, so any view type with these ids fits. A missing id leaves
   * its field null.
   */
  private ActivityMainBinding(View root) {
    this.root = root;
    this.recyclerview = root.findViewById(R.id.recyclerview);
    this.btnSetting = root.findViewById(R.id.btn_setting);
    this.btnAdfree = root.findViewById(R.id.btn_adfree);
    this.btnMore = root.findViewById(R.id.btn_more);
    this.btnLang = root.findViewById(R.id.btn_lang);
    this.btnYoutube = root.findViewById(R.id.btn_youtube);
  }

  public View getRoot() {
    return root;
  }

  /**
   * Inflated without a parent and not attached, so the caller must add the root itself. Unlike the
   * other inflated bindings here, the root can be any View.
   */
  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return new ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false));
  }
}
