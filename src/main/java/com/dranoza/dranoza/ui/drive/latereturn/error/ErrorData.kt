/*
 * Carries an error's title, message, retry and support text descriptions and a drawable resource
 * id as one Serializable value.
 */
package com.dranoza.dranoza.ui.drive.latereturn.error

import androidx.annotation.DrawableRes
import java.io.Serializable

data class ErrorData(
    val title: String,
    val message: String,
    val tryAgainTextDescription: String,
    val contactSupportTextDescription: String,
    @DrawableRes val imageRes: Int
) : Serializable
