package ads

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import android.net.ConnectivityManager
import android.net.NetworkInfo
import app.media.AppPrefs
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.CoroutineContext

/**
 * Companion values are shared by every instance.
 */
class AdManager constructor(activity:MainActivity){

    companion object {

        @JvmField var cachedBitmap: Bitmap? = null
        @JvmField var cachedText: String? = null
        @JvmField var marketUrlPrefix: String? = null
        @JvmField var sharedKey: String? = null

        // compared with the activity's score and saved under "CODE"
        @JvmField var code: Int = 0

        // the promoted app's store page, which NewApp's Yes opens
        @JvmField var promoLink: String = ""

    }

    var fileName: String = "f_mathfortoddlers.txt"
    var baseUrl: String = "https://studio.example/wp-content/uploads/AdManager/"

    fun isNetworkAvailable(): Boolean {

        val connectivityManager: ConnectivityManager =
            (activity as Context).getSystemService(
                Context.CONNECTIVITY_SERVICE
            ) as ConnectivityManager

        // Null when there is no default network; a connection still being set up counts as
        // available.
        val networkInfo: NetworkInfo? =
            connectivityManager.activeNetworkInfo

        return networkInfo != null && networkInfo.isConnectedOrConnecting

    }

    /**
     * Initializers run in declaration order; this block and requestHelper use the constructor
     * parameter because the activity property is assigned after them.
     */
    init {

        try {

            // Throws when the package is absent; any exception selects the web prefix.
            activity.packageManager.getPackageInfo(
                "com.android.vending",
                0
            )

            // the Play Store app is installed, so use its scheme.

            marketUrlPrefix =
                "market://details?id="

        } catch (exception: Exception) {

            // no Play Store app, fall back to the web page.

            marketUrlPrefix =
                "http://play.google.com/store/apps/details?id="
        }

    }

    val requestHelper : AppPrefs = AppPrefs(
        activity
    )
    var activity: MainActivity = activity

    @Throws(IOException::class)
    fun openUrlStream(url:String): InputStream? {

        val url = URL(url)

        val httpURLConnection = url.openConnection()

        // https gives a subclass and passes; other schemes are rejected.
        if (httpURLConnection !is HttpURLConnection) {

            throw IOException("Not an HTTP connection")

        }

        try {

            httpURLConnection.allowUserInteraction = false

            httpURLConnection.instanceFollowRedirects = true

            httpURLConnection.requestMethod = "GET"

            httpURLConnection.connect()

            // Any status but 200 returns null; the caller closes the returned stream.
            return if (httpURLConnection.responseCode ==
                HttpURLConnection.HTTP_OK
            ) {

                httpURLConnection.inputStream

            } else {

                null

            }

        } catch (exception: Exception) {

            throw IOException(
                "Error connecting"
            )

        }
    }

    /**
     * Reads the promo file at url, one value a line: the promo code, the promoted app's id and the
     * address of its picture. On any failure it only logs, and the promo stays as it was.
     */
    fun fetchPromo(url: String) {
        try {
            val lines = openUrlStream(url)?.bufferedReader()?.use { it.readLines() } ?: return
            cachedText = lines.joinToString("\n")
            code = lines[0].trim().toInt()
            sharedKey = lines[1].trim()
            promoLink = marketUrlPrefix + sharedKey
            cachedBitmap = openUrlStream(lines[2].trim())?.use { BitmapFactory.decodeStream(it) }
        } catch (exception: Exception) {
            Log.d("AD_PROMO", "promo error: $exception")
        }
    }

    /**
     * Coroutines run on the main thread; cancelling job cancels all of them.
     */
    inner class Presenter : CoroutineScope {

        var job : Job = Job()

        override val coroutineContext: CoroutineContext
            get() = Dispatchers.Main + job

    }

}
