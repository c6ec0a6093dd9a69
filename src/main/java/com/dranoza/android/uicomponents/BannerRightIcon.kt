package com.dranoza.android.uicomponents

import androidx.annotation.DrawableRes
import com.zc.android.R

/**
 * The tappable icon at the end of a [Banner]: a chevron that leads on, or a cross that closes it.
 */
enum class BannerRightIcon(@DrawableRes val resourceId: Int) {
    CHEVRON(R.drawable.ic_chevron_right),
    CLOSE(R.drawable.ic_close)
}
