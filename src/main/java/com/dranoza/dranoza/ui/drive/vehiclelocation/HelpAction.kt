/*
 * Lists help options, each tied to a string resource for its label, and splits them into support
 * and direction groups.
 */
package com.dranoza.dranoza.ui.drive.vehiclelocation

import androidx.annotation.StringRes

import com.dranoza.dranoza.R

enum class HelpAction(@StringRes val actionId: Int) {
    CALL_SUPPORT(R.string.call_support_text),
    CHAT_WITH_SUPPORT(R.string.chat_with_support_text),
    GOOGLE_MAP(R.string.google_map_text),
    COPY_ADDRESS(R.string.copy_address_text);

    companion object {
        /**
         * Each call builds a new list; call comes before chat.
         */
        fun supportNavigationActions(): List<HelpAction> {
            return listOf(CALL_SUPPORT, CHAT_WITH_SUPPORT)
        }

        fun directionNavigationActions(): List<HelpAction> {
            return listOf(GOOGLE_MAP, COPY_ADDRESS)
        }
    }
}
