// Stand-in for the Zendesk messaging SDK (zendesk.android.events, not served).
package zendesk.android.events

sealed class ZendeskEvent {
    data class UnreadMessageCountChanged(val currentUnreadCount: Int) : ZendeskEvent()
    data class AuthenticationFailed(val error: Throwable) : ZendeskEvent()
}
