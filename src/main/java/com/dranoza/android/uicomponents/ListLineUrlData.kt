package com.dranoza.android.uicomponents

import androidx.annotation.StringRes
import com.zc.android.R

/**
 * A link line: a fixed text with a highlighted link part that opens [url]. Text and link text are
 * the same for every instance, so only url tells two instances apart.
 */
data class ListLineUrlData(
    @StringRes val url: Int,
    @StringRes val text: Int = R.string.enjoy_your_trip_end_of_drive_photos_community,
    @StringRes val linkText: Int = R.string.enjoy_your_trip_end_of_drive_photos_community_link_highlight
)
