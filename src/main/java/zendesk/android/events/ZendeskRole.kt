package zendesk.android.events

/**
 * Represent the role of the sender for an event triggered when a [ZendeskMessage] is sent or received.
 *
 * @param USER Represents a sender role for an end-user like a Consumer.
 * @param BUSINESS Represents a sender role for a user from business side, such as bot, bot on behalf of a business user,
 * or a business user aka agent.
 *
 */
public enum class ZendeskRole {
    USER,
    /**
     * Bots and agents alike map to this one value, so a role never tells them apart.
     */
    BUSINESS,
}
