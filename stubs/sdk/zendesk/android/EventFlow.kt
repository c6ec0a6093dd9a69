// Stand-in for the Zendesk messaging SDK (zendesk.android, not served): events as a Flow.
package zendesk.android

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener

/**
 * Every event the instance dispatches while the flow is collected.
 */
val Zendesk.eventFlow: Flow<ZendeskEvent>
    get() = callbackFlow {
        val listener = ZendeskEventListener { trySend(it) }
        addEventListener(listener)
        awaitClose { removeEventListener(listener) }
    }
