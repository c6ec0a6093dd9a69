/*
 * Header text, clickable subtext and a toolbar flag for the damage hub; the defaults give empty
 * texts and leave the toolbar unchanged.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import com.dranoza.sharedui.components.domain.ClickableTextContent

data class DamageCarHubDescriptionConfigViewState(
    val titleText: String = "",
    val subText: ClickableTextContent = ClickableTextContent(""),
    val updateToolBar: Boolean = false
)
