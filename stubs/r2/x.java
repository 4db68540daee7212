package r2;

import app.anim.AdConsentListener;
import b7.b_2;
import b7.c_2;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;
import y4.f1_2;

/** Stand-in for the home screen's consent-update success step (shrunk name): it asks for the form if one is required. */
public class x implements c_2.OnConsentInfoUpdateSuccessListener {
    private final MainActivity activity;
    private final f1_2 information;

    public x(MainActivity activity, f1_2 information) {
        this.activity = activity;
        this.information = information;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        b_2.loadAndShowConsentFormIfRequired(activity, new AdConsentListener(information, activity));
    }
}
