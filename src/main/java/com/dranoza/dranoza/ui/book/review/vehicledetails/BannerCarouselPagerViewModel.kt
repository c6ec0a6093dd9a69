/*
 * Reads one carousel page's arguments from a Bundle, resolves their string resource ids through
 * ResourceHelper, and publishes the result as one BannerCarouselPagerViewState in viewState.
 * viewState stays empty until initialize runs. A zero colour falls back to a default colour, and a
 * zero drawable or animation id hides that element.
 */
package com.dranoza.dranoza.ui.book.review.vehicledetails

import android.os.Build
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject

class BannerCarouselPagerViewModel @Inject constructor(
    val resourceHelper: ResourceHelper
): ViewModel() {

    val viewState = MutableLiveData<BannerCarouselPagerViewState>()

    fun initialize(bundle: Bundle) {
        val titleText = bundle.getInt("title")
        val labelText = bundle.getInt("label")

        // requireNotNull throws IllegalArgumentException if "description" is missing or, below API
        // 33, holds another type. Two branches are needed because the typed getSerializable
        // overload exists only from TIRAMISU.
        val descriptionData = requireNotNull(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("description", ViewPagerDescriptionData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("description") as? ViewPagerDescriptionData
            }
        )

        // getInt returns 0 for an absent key. For example, without "color", labelTextColor becomes
        // textDefaultColor, and without "drawable", isDrawableVisible is false.
        val drawableId = bundle.getInt("drawable")
        val animationId = bundle.getInt("animation")
        val labelTextColor = bundle.getInt("color")
        val backgroundDescriptionColor = bundle.getInt("background_color")

        // The message and public name are formatted into the string only when both are present
        val description =
            if (descriptionData.message.isNotEmpty() && descriptionData.publicName.isNotEmpty()) {
                resourceHelper.getString(descriptionData.id, descriptionData.message, descriptionData.publicName)
            } else {
                resourceHelper.getString(descriptionData.id)
            }


        viewState.value = BannerCarouselPagerViewState(
            backGroundColor = if (backgroundDescriptionColor == 0) descriptionDefaultColor else backgroundDescriptionColor,
            titleText = resourceHelper.getString(titleText),
            descriptionText = description,
            labelText = resourceHelper.getString(labelText),
            labelTextColor = if (labelTextColor == 0) textDefaultColor else labelTextColor,
            isDrawableVisible = drawableId != 0,
            isAnimationVisible = animationId != 0,
            drawableId = drawableId,
            animationId = animationId
        )
    }
}
