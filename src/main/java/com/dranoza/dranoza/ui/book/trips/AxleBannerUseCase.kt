/*
 * Builds the BannerData for an axle banner from an AxleBannerType, choosing the title, description
 * and background colour through three separate when blocks and loading both strings through
 * resourceHelper. ADD, ALL and BUY_COMPLETE get the info background, and every other type gets the
 * warning background. The chevron right icon is shown only when isNotFromEdit is true. The same
 * actionListener is passed to both the action click and the right-icon click.
 */
package com.dranoza.dranoza.ui.book.trips

import androidx.compose.ui.graphics.Color
import com.dranoza.android.uicomponents.BannerData
import com.dranoza.android.uicomponents.BannerRightIcon
import com.dranoza.android.uicomponents.theme.bgInfoWeak
import com.dranoza.android.uicomponents.theme.bgWarningWeak
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.AxleBannerType

class AxleBannerUseCase(
    val resourceHelper: ResourceHelper
) {
    /**
     * With isNotFromEdit = false, only the icon goes away and the listener stays on both click
     * slots; a null actionListener passes null to both.
     */
    fun getAxleBannerData(type: AxleBannerType, isNotFromEdit: Boolean = true, actionListener: (() -> Unit)? = null): BannerData {
        val title = getBannerTitle(type)
        val description = getBannerDescription(type)
        val bgColor = getBackgroundColor(type)
        val icon = if (isNotFromEdit) BannerRightIcon.CHEVRON else null

        return BannerData(
            bgColor = bgColor,
            titleText = title,
            descriptionText = description,
            rightIcon = icon,
            onActionClick = actionListener,
            onRightIconClick = actionListener
        )
    }

    private fun getBannerDescription(type: AxleBannerType): String {
        // ALL shares ADD's description, and the else branch catches every type not listed above,
        // so an added enum value falls into the buy-complete-or-add text.
        val descriptionId = when (type) {
            AxleBannerType.ADD,
            AxleBannerType.ALL -> R.string.axle_add_banner_description
            AxleBannerType.BUY_DW -> R.string.axle_buy_dw_banner_description
            AxleBannerType.BUY_ALI -> R.string.axle_buy_ali_banner_description
            AxleBannerType.BUY_DW_OR_ADD -> R.string.axle_buy_dw_or_add_banner_description
            AxleBannerType.BUY_ALI_OR_ADD -> R.string.axle_buy_ali_or_add_banner_description
            AxleBannerType.BUY_COMPLETE -> R.string.axle_buy_complete_banner_description
            else -> R.string.axle_buy_complete_or_add_banner_description
        }

        return resourceHelper.getString(descriptionId)
    }

    private fun getBackgroundColor(type: AxleBannerType): Color {
        return when (type) {
            AxleBannerType.ADD,
            AxleBannerType.ALL,
            AxleBannerType.BUY_COMPLETE -> bgInfoWeak
            else -> bgWarningWeak
        }
    }

    private fun getBannerTitle(type: AxleBannerType): String {
        // ALL reuses ADD's title, while unlisted types such as BUY_DW_OR_ADD or BUY_ALI_OR_ADD
        // share the combined dw-or-ali-or-complete title.
        val titleId = when (type) {
            AxleBannerType.ADD -> R.string.axle_add_banner_title
            AxleBannerType.ALL -> R.string.axle_add_banner_title
            AxleBannerType.BUY_DW -> R.string.axle_buy_dw_banner_title
            AxleBannerType.BUY_ALI -> R.string.axle_buy_ali_banner_title
            AxleBannerType.BUY_COMPLETE -> R.string.axle_buy_complete_banner_title
            else -> R.string.axle_buy_dw_or_ali_or_complete_banner_title
        }

        return resourceHelper.getString(titleId)
    }
}
