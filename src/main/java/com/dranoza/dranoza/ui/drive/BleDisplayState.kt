/*
 * Maps each Bluetooth connection state to the icon, pill background, label text and text colour
 * that show it, so a view takes every visual from one enum constant.
 */
package com.dranoza.dranoza.ui.drive

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dranoza.dranoza.R

enum class BleDisplayState(
    @DrawableRes
    val iconResourceId: Int,
    @DrawableRes
    val backGroundDrawableResourceId: Int,
    @StringRes
    val textResourceId: Int,
    @ColorRes
    val textColourResourceId: Int
) {
    /**
     * Off and not-in-range share the same icon, background and colour, so only the label text
     * tells these two states apart.
     */
    BLUETOOTH_OFF(R.drawable.ic_ble_unusable, com.zc.android.R.drawable.pill_off_white, R.string.ble_off, com.zc.android.R.color.color_bg_negative),
    BLUETOOTH_NOT_IN_RANGE(R.drawable.ic_ble_unusable, com.zc.android.R.drawable.pill_off_white, R.string.ble_not_in_range, com.zc.android.R.color.color_bg_negative),
    BLUETOOTH_CONNECTING(R.drawable.ic_ble_connecting, com.zc.android.R.drawable.pill_greyish_white, R.string.ble_connecting, com.zc.android.R.color.color_text_neutral_medium),
    BLUETOOTH_CONNECTED(R.drawable.ic_ble_connected, com.zc.android.R.drawable.pill_greenish_white, R.string.ble_connected, com.zc.android.R.color.color_bg_brand)
}
