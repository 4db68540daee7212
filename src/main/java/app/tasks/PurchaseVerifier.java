/*
 * Accepts a Purchase only if its signed data checks out against the connector's encoded key. The
 * key comes from the connector's b field, and the data and signature from the purchase's a and b
 * fields. If any of the three is null or empty, the purchase is rejected with a warning. Otherwise
 * BitmapSplitter builds a public key and checks the signature; a key that cannot be built logs an
 * error and rejects the purchase.
 */
package app.tasks;

import android.text.TextUtils;
import android.util.Log;

import app.material.BitmapSplitter;

import com.android.billingclient.api.Purchase;

import java.io.IOException;
import java.util.function.Predicate;

import app.tasks.e0_2;

public final class PurchaseVerifier implements Predicate {
    public final e0_2 connector;

    public PurchaseVerifier(e0_2 c) {
        this.connector = c;
    }

    @Override
    public final boolean test(Object obj) {
        e0_2 c = this.connector;
        Purchase p = (Purchase) obj;
        String key = c.b;
        String data = p.a;
        String signature = p.b;
        if (!TextUtils.isEmpty(data) && !TextUtils.isEmpty(key) && !TextUtils.isEmpty(signature)) {
            try {
                return BitmapSplitter.verifyPurchase(BitmapSplitter.generatePublicKey(key), data, signature);
            } catch (IOException e) {
                StringBuilder v1 = new StringBuilder("Error generating PublicKey from encoded key: ");
                v1.append(e.getMessage());
                Log.e("IABUtil/Security", v1.toString());
                return false;
            }
        } else {
            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
            return false;
        }
    }
}
