/*
 * Clears the new-app-shown flag when the promo code differs from the activity's score and stores
 * the code under "CODE", then fetches the promo file off the main thread.
 */
package ads

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PresenterExecuteCoroutine(adManager: AdManager, presenter: AdManager.Presenter) {

    if (adManager.isNetworkAvailable()) {

        // for debugging the functions.

        System.err.println("getDialogeNoShow change if before${adManager.activity.getScore()},${AdManager.code}")

        // AdManager.code still holds the previous fetch's value, or 0 before any, because
        // fetchPromo runs only afterwards.
        if (AdManager.code != adManager.activity.getScore()) {

            System.err.println("getDialogeNoShow change if${adManager.activity.getScore()},${AdManager.code}")

            adManager.requestHelper.setNewAppShown(false)

        } else {

            System.err.println("getDialogeNoShow change else${adManager.activity.getScore()},${AdManager.code}")

        }

        // store the current code in the score preferences
        val context: Context = adManager.activity
        val sharedPreferences = context.getSharedPreferences("SCORE", 0)
        val editor = sharedPreferences.edit()
        editor.putInt("CODE", AdManager.code)
        editor.apply()
    }

    // fetchPromo makes blocking HTTP reads, so it runs on the IO dispatcher.
    withContext(
        Dispatchers.IO
    ) {

        adManager.fetchPromo(adManager.baseUrl + adManager.fileName)

    }

}
