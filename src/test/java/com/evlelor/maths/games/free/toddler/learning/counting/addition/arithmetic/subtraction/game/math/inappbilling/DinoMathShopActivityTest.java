/*
 * Opens DinoMathShopActivity under a chosen network state and checks the price text, the offer
 * overlay, the toasts and the stored BUY value that AppPrefs.getBuy reads. Purchases are pushed in
 * through BillingManager.billingClient.setPurchase, and price details arrive through a
 * ShopBillingListener. The main looper is idled so that posted work runs before each assertion.
 */
package com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.inappbilling;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;

import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import app.billing.ShopBillingListener;
import app.media.AppPrefs;
import billing.BillingManager;
import q2.j_2;
import t2.b_2;

@RunWith(RobolectricTestRunner.class)
public class DinoMathShopActivityTest {
    private DinoMathShopActivity shop;

    /**
     * The active network's capabilities are set before the activity is built, so checks made
     * during setup already see them. Online adds NET_CAPABILITY_INTERNET; offline leaves the
     * capabilities empty.
     */
    private void open(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        shop = Robolectric.buildActivity(DinoMathShopActivity.class).setup().get();
        // Runs work posted during setup before the test looks.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * 0 means the full version is not bought, and 1 means it is.
     */
    private int buy() {
        return new AppPrefs(shop).getBuy();
    }

    @Test
    public void opensWithTheDefaultPriceAndTheOfferAndBackCloses() {
        open(true);
        // The price text stays at R.string.shop_price until details arrive.
        assertEquals(shop.getString(R.string.shop_price), shop.shopBinding.priceText.getText().toString());
        assertEquals(View.VISIBLE, shop.shopBinding.overlay.getVisibility());

        shop.shopBinding.btnBack.performClick();
        assertTrue(shop.isFinishing());
    }

    @Test
    public void buyingCompletesNothingAndTheAppStaysUnpaid() {
        open(true);
        shop.shopBinding.btnBuy.performClick();
        assertEquals("Long press to buy", ShadowToast.getTextOfLatestToast());

        // performLongClick is true only if a long-click listener consumed the press; even after
        // idling, nothing is bought and the offer stays.
        assertTrue(shop.shopBinding.btnBuy.performLongClick());
        idle();
        assertEquals("Long press to buy", ShadowToast.getTextOfLatestToast());
        assertEquals(0, buy());
        assertEquals(View.VISIBLE, shop.shopBinding.overlay.getVisibility());
    }

    @Test
    public void withoutNetworkALongPressOnlySaysSo() {
        open(false);
        shop.shopBinding.btnBuy.performLongClick();
        // Offline, the long press shows only the noInternet string.
        assertEquals(shop.getString(R.string.noInternet), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onlyAFullVersionPurchaseSetOnTheStandInStoresBuyAndHidesTheOffer() {
        open(true);
        // A purchase with any other product id changes nothing.
        BillingManager.billingClient.setPurchase("coins");
        idle();
        assertEquals(0, buy());
        assertEquals(View.VISIBLE, shop.shopBinding.overlay.getVisibility());

        // Here it is Full_Version, while the details test counts FULL_VERSION and full_version, so
        // the id is expected to match whatever its case.
        BillingManager.billingClient.setPurchase("Full_Version");
        idle();
        assertEquals(1, buy());
        // Once bought, the overlay is INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, shop.shopBinding.overlay.getVisibility());
    }

    @Test
    public void thePriceIsTheFirstFullVersionDetails() {
        open(true);
        // The null entry must be skipped and coins ignored; of the two full-version entries the
        // first, 2,99 €, must win over the later 9.
        new ShopBillingListener(shop).onSkuDetailsLoaded(Arrays.asList(null, details("coins", "1"),
                details("FULL_VERSION", "2,99 €"), details("full_version", "9")));
        assertEquals("2,99 €", shop.shopBinding.priceText.getText().toString());
    }

    /**
     * Sets only c to the id and d.a to the price, the fields the listener is expected to read.
     */
    private static b_2 details(String id, String price) {
        b_2 details = new b_2();
        details.c = id;
        details.d = new j_2.b_2();
        details.d.a = price;
        return details;
    }
}
