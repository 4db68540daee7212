/*
 * On a tap, asks the system to show the privacy-policy address from the string resource; owner is
 * cast to MainActivity on every click, so it must be one.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/** R8's merged click listener with a kind. Kind 1 is the first-run dialog's link: it opens the privacy policy. */
public final class PrivacyLinkClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public PrivacyLinkClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MainActivity main = (MainActivity) owner;
        // Any exception while starting the view, for example when no app can open the link, ends
        // the tap quietly.
        try {
            main.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(main.getString(R.string.home_privacy_url))));
        } catch (Exception e) {
        }
    }
}
