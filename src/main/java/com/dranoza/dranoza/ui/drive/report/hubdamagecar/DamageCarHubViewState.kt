/*
 * Holds, in one immutable data class, what a damage-car hub screen shows: six Int sizes, each with
 * text and drawable-resource fields, loading and all-selected flags, and the save button's text,
 * background, text color and enabled flag.
 */
package com.dranoza.dranoza.ui.drive.report.hubdamagecar

import com.dranoza.dranoza.R

/**
 * Defaults form an empty start: sizes 0, texts empty, every indicator the ellipse drawable, save
 * button enabled. All fields are val, so a new state comes from copy, which keeps unnamed fields.
 */
data class DamageCarHubViewState(
    val frontCarImageSize: Int = 0,
    val rearCarImageSize: Int = 0,
    val frontDriverCarImageSize: Int = 0,
    val frontPassengerCarImageSize: Int = 0,
    val rearDriverCarImageSize: Int = 0,
    val rearPassengerCarImageSize: Int = 0,
    val allImagesSelected: Boolean = false,
    val showLoading: Boolean = false,
    val frontCountImageResource: Int = R.drawable.ic_ellipse,
    val rearCountImageResource: Int = R.drawable.ic_ellipse,
    val frontLeftCountImageResource: Int = R.drawable.ic_ellipse,
    val frontRightCountImageResource: Int = R.drawable.ic_ellipse,
    val rearLeftCountImageResource: Int = R.drawable.ic_ellipse,
    val rearRightCountImageResource: Int = R.drawable.ic_ellipse,
    val frontCarImageSizeText: String = "",
    val rearCarImageSizeText: String = "",
    val frontDriverCarImageSizeText: String = "",
    val frontPassengerCarImageSizeText: String = "",
    val rearDriverCarImageSizeText: String = "",
    val rearPassengerCarImageSizeText: String = "",
    val saveButtonText: String = "",
    val saveButtonStyle: Int = R.drawable.secondary_rounded_button_background,
    val saveButtonTextStyle: Int = com.zc.android.R.color.color_text_brand,
    val saveButtonEnabled: Boolean = true
)
