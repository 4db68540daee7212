package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import q2.f_2;
import s2.a_2;
import t2.c_2;

// Stand-in for the billing connector over Play Billing, which is not served here (the shrinker named it
// e0_2): it connects at once and finds no purchases, and a purchase flow completes nothing, so the app
// stays unpaid. Only a test's own call to setPurchase hands a purchase back.
public class e0_2 {
    public List<String> productIds;
    public boolean autoAcknowledge;
    public boolean autoConsume;
    public boolean loggingEnabled;
    public ShopCallback shopCallback;
    /** The event listener; the posted purchase runnables read it. */
    public BillingListener d;
    /** The licence key that signatures are checked with; none is set. */
    public String b;
    /** The purchases owned on this connection. */
    public final List<c_2> h = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The context is ignored here, whereas a connector over Play Billing builds its BillingClient
     * from it.
     */
    public e0_2(Context context) {
    }

    /** Connects, then reports the owned in-app purchases: none. */
    public final void connect() {
        d("Connected to the stand-in connector");
        j(a_2.INAPP, new ArrayList<>(h), true);
    }

    /** Play Billing is not served: the flow ends unpaid with BILLING_UNAVAILABLE (3). */
    public final void launchPurchaseFlow(Activity activity) {
        g().post(new PurchaseFailureRunnable(this, new f_2(3, "Play Billing is not served here")));
    }

    /** Only a test calls this: Play hands back a completed purchase of productId. */
    public final void setPurchase(String productId) {
        j(a_2.INAPP, Collections.singletonList(new c_2(productId)), false);
    }

    public final Handler g() {
        return handler;
    }

    public final void d(String message) {
        if (loggingEnabled) {
            Log.d("BillingConnector", message);
        }
    }

    /** Keeps the purchases as owned and posts them: as queried ones, or as new ones. */
    public final void j(a_2 type, List purchases, boolean queried) {
        h.addAll(purchases);
        g().post(queried ? new PurchaseQueryRunnable(this, type, purchases) : new PurchaseUpdateRunnable(this, purchases));
    }

    /** A purchases query answered: the verified ones are posted, a failure is logged. */
    public static void a(e0_2 connector, String productType, List purchases, f_2 result, List verified) {
        if (result.a != 0) {
            connector.d("Query of " + productType + " purchases failed: " + result.b);
            return;
        }
        connector.j("subs".equals(productType) ? a_2.SUBS : a_2.INAPP, verified, true);
    }
}
