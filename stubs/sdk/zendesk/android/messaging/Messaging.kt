// Stand-in for the Zendesk messaging SDK (zendesk.android.messaging, not served).
package zendesk.android.messaging

import android.content.Context

interface Messaging {
    /**
     * Opens the conversation; messages count as read from then on.
     */
    fun showMessaging(context: Context)

    val unreadMessageCount: Int
}
