/*
 * Declares the text styles of the design system. Typography is the set that DranozaTheme hands to
 * MaterialTheme; it sets only h1 and body1, so the other Material slots keep the library defaults.
 * The named TextStyle values are used directly by components, for example label2 and body3 in the
 * banner cards and heading4 for the sheet title. Aliases at the end point to existing styles.
 */
package com.dranoza.android.uicomponents.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The two Typography styles are built identically, with 16 sp, W400 and a 24 sp line height.
val Typography = Typography(
    h1 = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 24.sp
    ),
    body1 = TextStyle(
        fontSize = 16.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal,
        fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 24.sp
    )
)

// For the headings the line height is the size plus 8: 32/40, 28/36, 24/32 and 20/28.
// display1 is 60/72.
val display1 = TextStyle(
    fontSize = 60.sp, fontWeight = FontWeight.W700, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 72.sp
)
val heading1 = TextStyle(
    fontSize = 32.sp, fontWeight = FontWeight.W700, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 40.sp
)
val heading2 = TextStyle(
    fontSize = 28.sp, fontWeight = FontWeight.W700, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 36.sp
)
// heading3 alone is centred; every other style is left-aligned.
val heading3 = TextStyle(
    fontSize = 24.sp, fontWeight = FontWeight.W700, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Center, lineHeight = 32.sp
)
/**
 * heading4 sets the title of the action sheet's content.
 */
val heading4 = TextStyle(
    fontSize = 20.sp, fontWeight = FontWeight.W700, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 28.sp
)

// The label styles and body2 leave the letter spacing unspecified.
val label1 = TextStyle(
    fontSize = 18.sp, fontWeight = FontWeight.W600, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 24.sp
)
/**
 * The label family is W600 and does not follow the heading rule: 18/24, 16/24, 14/20 and 12/18. If
 * one of these is merged over another style, that style's letter spacing is kept.
 */
val label2 = TextStyle(
    fontSize = 16.sp, fontWeight = FontWeight.W600, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 24.sp
)
val label3 = TextStyle(
    fontSize = 14.sp, fontWeight = FontWeight.W600, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 20.sp
)
val label4 = TextStyle(
    fontSize = 12.sp, fontWeight = FontWeight.W600, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 18.sp
)
val body2 = TextStyle(
    fontSize = 16.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 24.sp
)
// body3 and body4 use SansSerif; every other style uses the default family.
val body3 = TextStyle(
    fontSize = 14.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 20.sp
)
val body4 = TextStyle(
    fontSize = 12.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.SansSerif, letterSpacing = 0.em, textAlign = TextAlign.Left, lineHeight = 18.sp
)

// Names used by screens written against the later token set; each follows the style it names.
val subtitle3 = label3
@get:JvmName("getSubtitle3Alias")
val Subtitle3 = label3
/**
 * subtitleMedium is the only style at weight W500.
 */
val subtitleMedium = TextStyle(
    fontSize = 16.sp, fontWeight = FontWeight.W500, fontStyle = FontStyle.Normal,
    fontFamily = FontFamily.Default, textAlign = TextAlign.Left, lineHeight = 24.sp
)
@get:JvmName("getBody3Alias")
val Body3 = body3
/**
 * bodyMedium is body3, so it uses the SansSerif family and 14/20, not a medium weight.
 */
val bodyMedium = body3
val headlineLarge = heading1
/**
 * headlineSmall is heading3, so it also takes heading3's centred alignment.
 */
val headlineSmall = heading3
val headlineFour = heading4
