// Stand-in for the Zendesk messaging SDK push API (zendesk.messaging.android.push, not served).
package zendesk.messaging.android.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.core.app.NotificationCompat

enum class PushResponsibility {
    MESSAGING_SHOULD_DISPLAY,
    MESSAGING_SHOULD_NOT_DISPLAY,
    NOT_FROM_MESSAGING
}

/**
 * Messaging pushes are recognised by their "smooch_message_text" / "zendesk" payload keys.
 */
object PushNotifications {
    private const val CHANNEL_ID = "zendesk_messaging"
    private const val KEY_TEXT = "smooch_message_text"
    private const val KEY_NAME = "smooch_message_name"

    @DrawableRes
    private var smallIconId: Int = android.R.drawable.stat_notify_chat

    @Volatile
    var pushNotificationToken: String? = null
        private set

    @JvmStatic
    fun shouldBeDisplayed(data: Map<String, String>): PushResponsibility = when {
        data.containsKey(KEY_TEXT) -> PushResponsibility.MESSAGING_SHOULD_DISPLAY
        data.containsKey("zendesk") -> PushResponsibility.MESSAGING_SHOULD_NOT_DISPLAY
        else -> PushResponsibility.NOT_FROM_MESSAGING
    }

    @JvmStatic
    fun setNotificationSmallIconId(@DrawableRes iconId: Int) {
        smallIconId = iconId
    }

    @JvmStatic
    fun updatePushNotificationToken(token: String) {
        // The token is only kept in memory here, whereas the real SDK also registers it with
        // Zendesk.
        pushNotificationToken = token
    }

    @JvmStatic
    fun displayNotification(context: Context, data: Map<String, String>) {
        val text = data[KEY_TEXT] ?: return
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_DEFAULT)
            )
        }
        // No content intent is set, so a tap only dismisses the notification, whereas the real
        // SDK's notification opens the conversation.
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(smallIconId)
            .setContentTitle(data[KEY_NAME])
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(text.hashCode(), notification)
    }
}
