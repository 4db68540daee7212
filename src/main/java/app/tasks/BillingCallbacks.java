/*
 * apply() deletes every row of log_event_dropped and then stamps global_log_event_state with a
 * time read from its owner. c() logs the outcome of a subscription purchase query and passes any
 * list it gets on success to the e0_2 owner's j(). b() calls through a field of a g3.p_2 owner.
 * onAction() hides an overlay in the bridge or whale game and then shows a dialog.
 */
package app.tasks;

import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.bridge.BridgeMathCallbacks;
import app.databinding.ActivityBridgemathBinding;
import app.databinding.DialogBinding;
import app.databinding.WhaleMathBinding;
import manager.AdManager;
import app.whale.WhaleMathDialogListener;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.bridgemath.BridgeMathActivity;
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.math.whalemath.WhaleMathActivity;

import java.util.List;
import java.util.Objects;

import app.tasks.e0_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implements four callback interfaces on one object. The method that gets called decides how owner
 * is cast, and taskId matters only in onAction().
 */
public final class BillingCallbacks implements q2.i_2, i3.b_2.a_2, h3.x.a_2, balloon.BalloonAnimationView.DialogCallback {
    /**
     * Cast to h3.x in apply(), e0_2 in c(), g3.p_2 in b(), and BridgeMathActivity or
     * WhaleMathActivity in onAction().
     */
    public final Object owner;
    public final int taskId;

    public BillingCallbacks(Object o, int id) {
        this.taskId = id;
        this.owner = o;
    }

    @Override
    public final Object apply(Object obj) {
        h3.x clearResult = (h3.x) this.owner;
        SQLiteDatabase db = (SQLiteDatabase) obj;
        Objects.requireNonNull(clearResult);
        // The delete runs before the update, and the timestamp is read from clearResult.r.a()
        // once, while the update's SQL text is built.
        db.compileStatement("DELETE FROM log_event_dropped").execute();
        db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + clearResult.r.a()).execute();
        return null;
    }

    @Override
    public final void c(q2.f_2 subsResult, List list) {
        e0_2 client = (e0_2) this.owner;
        Objects.requireNonNull(client);
        // Any non-zero code counts as failure: it is logged and the list is ignored, even if it
        // holds purchases.
        if (subsResult.a != 0) {
            client.d("Query SUBS Purchases: failed");
            return;
        }
        // On success, empty and non-empty lists both reach j(); only the logged text differs.
        String s = list.isEmpty() ? "Query SUBS Purchases: the list is empty" : "Query SUBS Purchases: data found and progress";
        client.d(s);
        client.j(s2.a_2.SUBS, list, true);
    }

    @Override
    public final Object b() {
        ((g3.p_2) this.owner).i.h();
        return null;
    }

    @Override
    public final void onAction() {
        // taskId 3 picks the bridge game, and every other value, 0 included, falls to the whale
        // branch.
        switch (this.taskId) {
            case 3:
                BridgeMathActivity bridgeActivity = (BridgeMathActivity) this.owner;
                Intrinsics.checkNotNullParameter(bridgeActivity, "this$0");
                ActivityBridgemathBinding activityBridgemathBinding = bridgeActivity.binding;
                if (activityBridgemathBinding != null) {
                    activityBridgemathBinding.overlayView.setVisibility(View.GONE);
                    // If the ad manager is null, the overlay is already hidden when the exception
                    // is thrown.
                    AdManager adManager = bridgeActivity.gameProgress;
                    if (adManager != null) {
                        // A new dialog layout is inflated on each call, and the activity is passed
                        // both as the dialog host and to BridgeMathCallbacks.
                        adManager.showDialog(DialogBinding.inflate(bridgeActivity.getLayoutInflater()), bridgeActivity, new BridgeMathCallbacks(bridgeActivity));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogClassUtil");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                // Follows the same order as the bridge branch, using WhaleMathActivity's adHelper
                // and WhaleMathDialogListener.
                WhaleMathActivity this$0 = (WhaleMathActivity) this.owner;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WhaleMathBinding whaleMathBinding = this$0.binding;
                if (whaleMathBinding != null) {
                    whaleMathBinding.overlayView.setVisibility(View.GONE);
                    AdManager adManager2 = this$0.adHelper;
                    if (adManager2 != null) {
                        adManager2.showDialog(DialogBinding.inflate(this$0.getLayoutInflater()), this$0, new WhaleMathDialogListener(this$0));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dialogClassUtil");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
        }
    }
}
