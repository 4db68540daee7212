/*
 * Handles the result of a form step: it logs any error it receives, then casts the stored consent
 * object to f1_2 and checks its a() result. Only when a() returns true does it call r6.d_2.e with
 * the activity's application context.
 */
package app.anim;

import android.content.Context;
import android.util.Log;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity;

import kotlin.jvm.internal.Intrinsics;

import y4.f1_2;

import java.util.Arrays;

public final class AdConsentListener implements b7.b_2.a_2 {
    public final b7.c_2 consentInformation;
    public final MainActivity activity;

    public AdConsentListener(b7.c_2 consentInformation, MainActivity mainActivity) {
        this.consentInformation = consentInformation;
        this.activity = mainActivity;
    }

    @Override
    public final void a(b7.f_2 formError) {
        b7.c_2 it = this.consentInformation;
        Context this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (formError != null) {
            // The code and message are joined as "code: message". For example, code 3 with message
            // "timeout" logs "3: timeout". A null formError skips this warning but still reaches
            // the check below.
            String format = String.format("%s: %s", Arrays.copyOf(new Object[]{Integer.valueOf(formError.a), formError.b}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(format, *args)");
            Log.w("MainActivity", format);
        }
        // Because of this cast, the consentInformation given to the constructor must be an f1_2,
        // or a ClassCastException is thrown here.
        if (((f1_2) it).a()) {
            Log.d("MainActivity", "canRequestAds");
            r6.d_2.e(this$0.getApplicationContext());
        } else {
            Log.d("MainActivity", "can not RequestAds");
        }
    }
}
