/*
 * Shows a conversation title and its text color in a TextView that is looked up once from the
 * given view.
 */
package zendesk.ui.android.conversations.cell

import android.view.View
import android.widget.TextView
import zendesk.ui.android.R

internal class ConversationTitleViewHolder(
    view: View
) {

    /**
     * Looked up once at construction, so each onBind call reuses this reference.
     */
    private val conversationTitleTextView: TextView = view.findViewById(R.id.zuia_conversation_title)

    internal fun onBind(
        conversationTitle: String,
        conversationTitleTextColorInt: Int
    ) {
        conversationTitleTextView.apply {
            text = conversationTitle
            // setTextColor expects a resolved color int, not a color resource id.
            setTextColor(conversationTitleTextColorInt)
        }
    }
}
