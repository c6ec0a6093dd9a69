/*
 * Turns ConversationKit events and screen-level happenings into ZendeskEvent objects and hands
 * each one to the injected dispatchEvent callback. Construction registers a listener that relays
 * connection changes, send failures and added conversations, while screens call the handle methods
 * directly. The opened, started and messages-shown events default their id to a random UUID and
 * their timestamp to the current local time as a Unix timestamp, and callers may override both.
 */
package zendesk.messaging.android.internal.events

import java.time.LocalDateTime
import java.util.UUID
import javax.inject.Inject
import zendesk.android.events.ConnectionStatus
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskMessage
import zendesk.conversationkit.android.ConversationKit
import zendesk.conversationkit.android.ConversationKitEvent
import zendesk.core.android.internal.toUnixTimeStamp
import zendesk.messaging.android.internal.di.MessagingScope
import zendesk.messaging.android.internal.validation.ValidationError

/**
 * The listener is registered in init, so each instance adds one listener; the scope annotation
 * lets the component reuse a single instance.
 */
@MessagingScope
internal class MessagingEventDispatcher @Inject constructor(
    private val dispatchEvent: (ZendeskEvent) -> Unit,
    conversationKit: ConversationKit
) {

    init {
        // The when has no else branch, so any other ConversationKit event is ignored. Connection
        // status is mapped by enum constant name, so valueOf throws IllegalArgumentException if
        // the name has no match in ConnectionStatus.
        conversationKit.addEventListener { event ->
            when (event) {
                is ConversationKitEvent.ConnectionStatusChanged ->
                    dispatchEvent(
                        ZendeskEvent.ConnectionStatusChanged(
                            ConnectionStatus.valueOf(event.connectionStatus.name)
                        )
                    )
                is ConversationKitEvent.SendMessageFailed ->
                    dispatchEvent(ZendeskEvent.SendMessageFailed(event.cause))
                is ConversationKitEvent.ConversationAddedSuccess ->
                    dispatchEvent(ZendeskEvent.ConversationAdded(event.conversation.id))
            }
        }
    }

    /**
     * conversationId may be null and is passed to the event as is.
     */
    internal fun handleConversationOpenedEvent(
        conversationId: String?,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationOpened(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp
            )
        )
    }

    internal fun handleConversationStartedEvent(
        conversationId: String,
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        id: String = UUID.randomUUID().toString()
    ) {
        dispatchEvent(
            ZendeskEvent.ConversationStarted(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp
            )
        )
    }

    /**
     * Forwards the validation errors as given; an empty list still dispatches an event.
     */
    fun handleFieldValidationFailedEvent(result: List<ValidationError>) {
        dispatchEvent(
            ZendeskEvent.FieldValidationFailed(
                errors = result
            )
        )
    }

    /**
     * Because id and timestamp come first and have defaults, callers who rely on those defaults
     * must pass conversationId and messages as named arguments.
     */
    internal fun handleMessagesShownEvent(
        id: String = UUID.randomUUID().toString(),
        timestamp: Long = LocalDateTime.now().toUnixTimeStamp(),
        conversationId: String,
        messages: List<ZendeskMessage>
    ) {
        dispatchEvent(
            ZendeskEvent.MessagesShown(
                id = id,
                conversationId = conversationId,
                timestamp = timestamp,
                messages = messages
            )
        )
    }

    /**
     * Carries only the count; this event gets no id or timestamp.
     */
    internal fun handleUnreadMessageCountChanged(
        currentUnreadCount: Int
    ) {
        dispatchEvent(
            ZendeskEvent.UnreadMessageCountChanged(
                currentUnreadCount = currentUnreadCount
            )
        )
    }
}
