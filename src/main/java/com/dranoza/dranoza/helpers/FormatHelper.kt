package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.model.Cost

const val UNKNOWN_TRANSMISSION = 0

const val SEPARATOR = " \u2022 " // Bullet, with a space on each side

const val PLUS = " + "

/**
 * A null cost gives null, and formatHelper is never called.
 */
fun Cost?.format(formatHelper: FormatHelper): CharSequence? = if (this == null) {
    null
} else {
    formatHelper.getFormattedCost(this)
}
