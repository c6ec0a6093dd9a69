package com.dranoza.dranoza.helpers

import com.dranoza.android.uicomponents.theme.bgAccentBlue
import com.dranoza.android.uicomponents.theme.bgAccentCyan
import com.dranoza.android.uicomponents.theme.bgAccentPurple
import com.dranoza.android.uicomponents.theme.bgAccentTeal
import com.dranoza.dranoza.R

/**
 * Index must not be negative, since a negative remainder throws; e.g. index 5 gives 5 % 4 = 1,
 * teal.
 */
fun bgColor(index: Int): Long {
    // This list holds all the colors in the correct order
    val colors = listOf(
        bgAccentCyan,
        bgAccentTeal,
        bgAccentBlue,
        bgAccentPurple
    )

    // Calculate the index to fetch the color (cycling through the list)
    val colorIndex: Int = index % colors.size
    val color: Long = colors[colorIndex].value.toLong()

    return color
}

fun resourceId(index: Int): Int {
    // This array holds all the resource IDs in the correct order.
    val illustrationIds: IntArray = intArrayOf(
        R.drawable.ic_promo_banner_one,
        R.drawable.ic_promo_banner_two,
        R.drawable.ic_promo_banner_three,
        R.drawable.ic_promo_banner_four
    )

    // Calculate the index to fetch the ID (cycling through the array)
    val resourceIndex: Int = index % illustrationIds.size

    // Index 6 gives 6 % 4 = 2, the third illustration.
    return illustrationIds[resourceIndex]
}
