/*
 * Turns a pushed message into a system notification and can play the default notification sound.
 * showNotification posts on one fixed channel and uses the message's own timestamp, or the current
 * time when that does not parse. It adds a big picture when the image downloads. isAppInBackground
 * lets callers tell whether any foreground process lists this package.
 */
package app.media

import android.app.ActivityManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.evlelor.maths.games.free.toddler.learning.counting.addition.arithmetic.subtraction.game.math.R
import java.net.URL
import java.text.SimpleDateFormat
import java.util.Locale

/** Posts the push messages as system notifications and plays the notification sound. */
class NotificationHelper(private val context: Context) {

    companion object {
        private const val CHANNEL = "push"

        /** True unless one of this app's processes is in the foreground. */
        fun isAppInBackground(context: Context): Boolean {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            // A missing process list or package list counts as empty, so with no list the app
            // counts as in the background.
            return manager.runningAppProcesses.orEmpty().none {
                it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
                    it.pkgList.orEmpty().contains(context.packageName)
            }
        }
    }

    /** A tap on the notification starts [intent]; an image URL that loads gives a big picture. */
    fun showNotification(title: String, message: String, timeStamp: String, intent: Intent, imageUrl: String?) {
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        if (Build.VERSION.SDK_INT >= 26) {
            // On Android 8 and later a notification needs a channel, and creating the same channel
            // again with the same values changes nothing.
            manager.createNotificationChannel(NotificationChannel(CHANNEL, context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // Request code 0 with FLAG_UPDATE_CURRENT lets a matching pending intent take this
        // intent's extras.
        val tap = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, CHANNEL)
            .setSmallIcon(R.drawable.notification_icon)
            .setContentTitle(title)
            .setContentText(message)
            .setContentIntent(tap)
            .setAutoCancel(true)
            .setWhen(runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(timeStamp)!!.time }.getOrDefault(System.currentTimeMillis()))
        // The image is fetched on the calling thread before the notification is posted. A failed
        // download or decode leaves the plain text style.
        val picture = imageUrl?.let { url -> runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull() }
        if (picture != null) {
            builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(picture).setSummaryText(message))
        }
        // Messages with the same title share an id, so a newer one replaces the older one instead
        // of stacking.
        manager.notify(title.hashCode(), builder.build())
    }

    fun playSound() {
        RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))?.play()
    }
}
