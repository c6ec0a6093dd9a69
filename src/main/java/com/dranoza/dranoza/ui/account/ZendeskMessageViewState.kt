/*
 * Holds the message count text to display, plus whether and how its ellipse badge is drawn.
 */
package com.dranoza.dranoza.ui.account

import com.dranoza.dranoza.R

data class ZendeskMessageViewState(
    val zendeskMessageCount: String,
    val showMessageCountEllipse: Boolean = false,
    val countEllipseBackgroundResource: Int = R.drawable.ic_red_ellipse
)
