/*
 * Holds the data for one banner. Every field has a default except descriptionText, so a banner can
 * be built from its text alone.
 */
package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.theme.bgPositiveWeak
import com.dranoza.android.uicomponents.theme.iconNeutral
import com.dranoza.android.uicomponents.theme.textNeutral

/**
 * Both click handlers are nullable, so a banner can show no action and no tappable right icon.
 */
data class BannerData(
    val tag: String = "UNDEFINED",
    @DrawableRes val leftDrawableId: Int? = null,
    val bgColor: Color = bgPositiveWeak,
    val textColor: Color = textNeutral,
    val iconColor: Color = iconNeutral,
    val titleText: String? = null,
    val descriptionText: String,
    val rightIcon: BannerRightIcon? = null,
    val onActionClick: (() -> Unit)? = null,
    val onRightIconClick: (() -> Unit)? = null,
)
