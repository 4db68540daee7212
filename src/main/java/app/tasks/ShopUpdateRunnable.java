/*
 * Runs one of three actions picked by taskId, and each action casts payload and extra differently.
 * taskId 0 logs a q2.f_2 from extra with error type 17. taskId 1 casts the connector's d field to
 * BillingManager$ConnectorListener and null-checks it along with a t2.c_2 purchase. Any other
 * value writes a price into the DinoMathShopActivity's price text.
 */
package app.tasks;

import android.util.Log;

import app.databinding.ShopBinding;

import billing.BillingManager$ConnectorListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling.DinoMathShopActivity;

import java.util.Objects;

import app.tasks.e0_2;
import kotlin.jvm.internal.Intrinsics;

public final class ShopUpdateRunnable implements Runnable {
    public final Object extra;
    public final Object payload;
    public final int taskId;

    public ShopUpdateRunnable(Object p, Object ex, int id) {
        this.taskId = id;
        this.payload = p;
        this.extra = ex;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                e0_2 billingClient = (e0_2) this.payload;
                q2.f_2 report = (q2.f_2) this.extra;
                Objects.requireNonNull(billingClient);
                String message = report.b;
                int code = report.a;
                Log.d("BillingConnector", new StringBuilder("Error type: ").append(h.d_2.c(17))
                        .append(" Response code: ").append(code).append(" Message: ").append(message).toString());
                break;
            case 1:
                e0_2 billingClient2 = (e0_2) this.payload;
                t2.c_2 purchase = (t2.c_2) this.extra;
                BillingManager$ConnectorListener listener = (BillingManager$ConnectorListener) billingClient2.d;
                Objects.requireNonNull(listener);
                Objects.requireNonNull(purchase);
                break;
            default:
                // This branch covers 2 and every taskId other than 0 and 1.
                DinoMathShopActivity this$0 = (DinoMathShopActivity) this.payload;
                t2.b_2 buyingSkuDeatils = (t2.b_2) this.extra;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                ShopBinding shopBinding = this$0.shopBinding;
                // str starts as null, so a null buyingSkuDeatils blanks the price text instead of
                // failing. Otherwise str is the details' d.a field.
                String str = null;
                // The binding is checked before anything else, so a null shopBinding throws even
                // when buyingSkuDeatils is null.
                if (shopBinding != null) {
                    if (buyingSkuDeatils != null) {
                        str = buyingSkuDeatils.d.a;
                    }
                    shopBinding.priceText.setText(str);
                    break;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("shopBinding");
                    throw null;
                }
        }
    }
}
