/*
 * Defines the design-system colour tokens as top-level Compose colours in 0xAARRGGBB form, grouped
 * by use (background, icon, text, border and palette), plus aliases for later names and an
 * extension that picks the default text colour from the Material set's isLight flag. Theme.kt
 * builds its Material colour set and DranozaColors from these values. Top-level vals in one file
 * are set from top to bottom, so an alias must come after the token it copies.
 */
package com.dranoza.android.uicomponents.theme

import androidx.compose.material.Colors
import androidx.compose.ui.graphics.Color

// Several tokens share a value. They are equal today but independent, so changing one does not
// change the others.

val bgNeutral = Color(0xFFFFFFFF)
/**
 * Alpha 0x29 is 41 of 255, so this is white at about 16 % opacity.
 */
val bgNeutralPressed = Color(0x29FFFFFF)
val bgNeutralWeak = Color(0xFFFAFAFA)
val bgNeutralMedium = Color(0xFFF0F0F0)
val bgBrand = Color(0xFF128823)
val bgBrandWeak = Color(0xFFB9EBB0)
val bgNegative = Color(0xFFDD2D33)
val bgNegativeWeak = Color(0xFFFDC0BD)
val bgWarning = Color(0xFFFFDD00)
val bgWarningWeak = Color(0xFFFFEE83)
val bgPositiveWeak = Color(0xFFB9EBB0)
val bgInfo = Color(0xFF045C64)
val bgInfoWeak = Color(0xFFB0E7EC)
val bgInverse = Color(0xFF212121)
// bgInverse at 55 % opacity: same low 24 bits as bgInverse.
val bgInverse55 = Color(0x8C212121)
val bgDisabled = Color(0xFFE5E5E5)
val bgAccentTeal = Color(0xFF128376)
val bgAccentTealWeek = Color(0xFFAFEAE3)
val bgAccentCyan = Color(0xFF13818B)
val bgAccentPurple = Color(0xFF6C1EDA)
val bgAccentBlue = Color(0xFF1E73DB)

val iconNeutral = Color(0xFF212121)
val iconNeutralMedium = Color(0xFF636363)
val iconDisabled = Color(0xFF959595)
val iconBrand = Color(0xFF128823)
val iconNegative = Color(0xFFDD2D33)
val iconInverse = Color(0xFFFFFFFF)

val textNeutral = Color(0xFF212121)
val textNeutralWeak = Color(0xFF636363)
val textNeutralMedium = Color(0xFF636363)
val textDisabled = Color(0xFF959595)
val textBrand = Color(0xFF128823)
val textNegative = Color(0xFFDD2D33)
val textNegativeMedium = Color(0xFFC7151E)
val textNegativeBold = Color(0xFFB20722)
val textInverse = Color(0xFFFFFFFF)

val borderNeutral = Color(0xFFE5E5E5)
val borderBrand = Color(0xFF128823)
val borderNegative = Color(0xFFDF1E37)

val white = Color(0xFFFFFFFF)
/**
 * Alpha 0 makes this invisible whatever its RGB part.
 */
val transparent = Color(0x00FFFFFF)
/**
 * Alpha 0x80 is 128 of 255, so this is black at about 50 % opacity.
 */
val semitransparent = Color(0x80000000)
val green0 = Color(0xFFF0FAF0)
val green5 = Color(0xFFD3F5CC)
val green15 = Color(0xFFA0E196)
val green50 = Color(0xFF1C881C)
val redeemgreen50 = Color(0xFF219C26)
val green70 = Color(0xFF097426)
val green80 = Color(0xFF046029)
val challengesBgBlueLight = Color(0xFFE1F9F3)
val gray15 = Color(0xFFD6D6D6)
val rewardsBgGreenLight = Color(0xFFBDE5B6)
val yellow80 = Color(0xFFFDED36)
val colorBgDisabled = Color(0xFFE5E5E5)
// Copies green50 and follows any change to it.
val colorPrimary = green50
val colorPrimary1 = Color(0xFF69BA5A)
val colorSecondary = Color(0xFF23B2F5)
val colorTextDisabled = Color(0xFF959595)
val colorTextNeutral = Color(0xFF000000)
val colorTextRed = Color(0xFFDD2D33)
val colorTextGrey = Color(0xFF636363)
/**
 * Alpha 0x99 is 153 of 255, so this is black at 60 % opacity.
 */
val colorBackgroundTransparent = Color(0x99000000)
val shimmerLightGray = Color(0xFFCCCCCC)
val labelPrimary = Color(0xFF000000)

// Names used by screens written against the later token set; each follows the token it names.
val textGreen = textBrand
val gray90 = textNeutral
val colorTextMain = textNeutral
val whiteSmoke100 = Color(0xFFF5F5F5)
/**
 * Without JvmName, BgAccentTeal and bgAccentTeal would both compile to a JVM getter named
 * getBgAccentTeal and clash. Each capitalised alias below gets its own getter name for the same
 * reason.
 */
@get:JvmName("getBgAccentTealAlias")
val BgAccentTeal = bgAccentTeal
@get:JvmName("getBorderNeutralAlias")
val BorderNeutral = borderNeutral
@get:JvmName("getTransparentAlias")
val Transparent = transparent
@get:JvmName("getWhiteAlias")
val White = white
@get:JvmName("getTextNeutralAlias")
val TextNeutral = textNeutral
@get:JvmName("getTextNegativeAlias")
val TextNegative = textNegative
@get:JvmName("getTextBrandAlias")
val TextBrand = textBrand
@get:JvmName("getGreen15Alias")
val Green15 = green15
@get:JvmName("getGreen80Alias")
val Green80 = green80

/** Default text colour of the Material colour set the theme provides. */
val Colors.textDefault: Color
    get() = if (isLight) textNeutral else textInverse
