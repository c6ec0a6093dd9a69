/*
 * Describes how two protection options appear: visibility, clickability, enabled state and display
 * text, all defaulting to hidden, off and empty.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

data class ALIProtectionOptionsViewState(
    val aliProtectionIsVisible: Boolean = false,
    var showLoadingIndicator: Boolean = false,
    val aliProtectionEnabled: Boolean = false,
    val aliProtectionPrice: String = "",
    val damageProtectionIsVisible: Boolean = false,
    val damageProtectionIsClickable: Boolean = false,
    val damageProtectionEnabled: Boolean = false,
    val damageProtectionPrice: String = "",
    val damageProtectionInfoText: CharSequence = "",
)
