// Stand-in for the Zendesk messaging SDK (zendesk.android.events, not served).
package zendesk.android.events

fun interface ZendeskEventListener {
    fun onEvent(event: ZendeskEvent)
}
