// Stand-in for the Zendesk messaging SDK (zendesk.messaging:messaging-android, not served).
package zendesk.messaging.android

import android.content.Context
import zendesk.android.Zendesk
import zendesk.android.events.ZendeskEvent
import zendesk.android.messaging.Messaging

interface MessagingFactory {
    fun create(zendesk: Zendesk): Messaging
}

/**
 * Messaging kept in memory: the unread count, which showMessaging clears (and reports).
 */
class DefaultMessagingFactory : MessagingFactory {
    override fun create(zendesk: Zendesk): Messaging = LocalMessaging(zendesk)

    private class LocalMessaging(private val zendesk: Zendesk) : Messaging {
        @Volatile
        private var unread = 0

        override fun showMessaging(context: Context) {
            if (unread != 0) {
                unread = 0
                zendesk.dispatch(ZendeskEvent.UnreadMessageCountChanged(0))
            }
        }

        override val unreadMessageCount: Int
            get() = unread
    }
}

