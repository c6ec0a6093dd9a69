/*
 * Serializable pair of a feedback message and an Int position.
 */
package com.dranoza.dranoza.ui.shared

import java.io.Serializable

data class FeedbackBottomSheetData(
    val message: String, val position: Int
) :
    Serializable
