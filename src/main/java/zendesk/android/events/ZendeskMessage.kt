package zendesk.android.events

/**
 * An event triggered when a message is received from the business or when one is sent by the shopper.
 *
 * @param id An id uniquely identifying the message.
 * @param role The role of the sender.
 * @param timestamp The time of the message.
 *
 */
public data class ZendeskMessage(
    val id: String,
    val role: ZendeskRole,
    val timestamp: Long,
)
