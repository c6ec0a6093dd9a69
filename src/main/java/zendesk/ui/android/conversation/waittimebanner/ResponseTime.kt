/*
 * Holds a lower and an upper bound, both defaulting to zero.
 */
package zendesk.ui.android.conversation.waittimebanner

public data class ResponseTime
    constructor(
        val lower: Long = 0,
        val upper: Long = 0,
    )
