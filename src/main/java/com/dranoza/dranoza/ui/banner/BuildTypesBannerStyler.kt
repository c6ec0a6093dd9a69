/*
 * Maps build type keys to color resources and picks the color for the build type this app was
 * compiled as.
 */
package com.dranoza.dranoza.ui.banner

import androidx.annotation.ColorRes
import com.dranoza.dranoza.BuildConfig
import com.zc.android.R

enum class BuildTypesBannerStyler(val buildTypeKey: String, @ColorRes val color: Int) {

    DEBUG("debug", R.color.debug_build),
    CI("ciBuild", R.color.ci_build),
    DOG_FOOD("dogfood", R.color.dogfood_build),
    DEFAULT("", android.R.color.transparent),
    ;

    companion object {
        @ColorRes
        fun acquireBannerColorRes(): Int {
            // Compares each key with BuildConfig.BUILD_TYPE and takes the first match; when no
            // entry matches, DEFAULT's transparent color is returned.
            return entries.firstOrNull {
                it.buildTypeKey == BuildConfig.BUILD_TYPE
            }?.color ?: DEFAULT.color
        }
    }
}
