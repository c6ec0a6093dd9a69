/*
 * Immutable screen state: guideline resources shown and whether accept is enabled.
 */
package com.dranoza.dranoza.ui.account.dialogs

import com.dranoza.dranoza.helpers.GuidelinesResources

data class CommunityGuidelinesViewState(
    val guidelinesResource: GuidelinesResources,
    val enableAcceptButton: Boolean
)
