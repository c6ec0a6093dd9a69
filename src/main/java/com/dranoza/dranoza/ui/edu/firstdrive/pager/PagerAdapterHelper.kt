/*
 * Chooses the title, description and image resources for four first-drive education pages
 * according to the variant, and wraps each page in a PagerFragment. Each page property is a
 * computed getter, so every read calls PagerFragment.newInstance again, and getPagerFragmentList
 * returns a new list of four new fragments on each call. Variants not matched in a when branch
 * fall back to the na_ resources, and all pages share descriptionTextColor.
 */
package com.dranoza.dranoza.ui.edu.firstdrive.pager

import com.dranoza.dranoza.R
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveEducationVariant

class PagerAdapterHelper(val variant: FirstDriveEducationVariant) {

    /**
     * List order is the swipe order (unlock, clean up, fuel up, return on time), so index 2 is
     * always the fuel page.
     */
    fun getPagerFragmentList(): List<PagerFragment> {
        return listOf(
            firstUnlockPagerFragment,
            cleanUpPagerFragment,
            fuelUpPagerFragment,
            returnOnTimePagerFragment
        )
    }

    /**
     * Only the description depends on the variant here; the title, image and color are fixed.
     */
    private val firstUnlockPagerFragment
        get() = PagerFragment.newInstance(
            titleId = R.string.na_first_drive_find_unlock,
            descriptionId = when (variant) {
                FirstDriveEducationVariant.UK_RT -> R.string.uk_first_drive_find_unlock_description
                FirstDriveEducationVariant.UK_FLEX -> R.string.uk_flex_first_drive_find_unlock_description
                else -> R.string.na_first_drive_find_unlock_description
            },
            drawableId = R.drawable.ic_cmg_unlock,
            descriptionColor = descriptionTextColor
        )

    private val cleanUpPagerFragment
        get() = PagerFragment.newInstance(
            titleId = R.string.na_first_drive_clean_up_title,
            descriptionId = when (variant) {
                FirstDriveEducationVariant.UK_RT -> R.string.uk_first_drive_clean_up_description
                FirstDriveEducationVariant.UK_FLEX -> R.string.uk_flex_first_drive_clean_up_description
                else -> R.string.na_first_drive_clean_up_description
            },
            drawableId = R.drawable.ic_cmg_clean,
            descriptionColor = descriptionTextColor
        )

    private val fuelUpPagerFragment
        get() = PagerFragment.newInstance(
            titleId = R.string.na_first_drive_fuel_up_title,
            descriptionId = when (variant) {
                FirstDriveEducationVariant.UK_RT -> R.string.uk_first_drive_fuel_up_description
                FirstDriveEducationVariant.UK_FLEX -> R.string.uk_flex_first_drive_fuel_up_description
                // NA_RT_NO_GAS changes only this page's text; on every other page it takes the
                // else branch like any unmatched variant.
                FirstDriveEducationVariant.NA_RT_NO_GAS -> R.string.na_first_drive_fuel_up_description_no_gas
                else -> R.string.na_first_drive_fuel_up_description
            },
            drawableId = R.drawable.ic_cmg_fuel,
            descriptionColor = descriptionTextColor
        )

    /**
     * The last page varies in title, text and image: UK_FLEX gets its own title and the
     * ic_cmg_flex_park image, while UK_RT differs only in description.
     */
    private val returnOnTimePagerFragment
        get() = PagerFragment.newInstance(
            titleId = when (variant) {
                FirstDriveEducationVariant.UK_FLEX -> R.string.uk_flex_first_drive_return_on_time_title
                else -> R.string.na_first_drive_return_on_time_title
            },
            descriptionId = when (variant) {
                FirstDriveEducationVariant.UK_RT -> R.string.uk_first_drive_return_on_time_description
                FirstDriveEducationVariant.UK_FLEX -> R.string.uk_flex_first_drive_return_on_time_description
                else -> R.string.na_first_drive_return_on_time_description
            },
            drawableId = when (variant) {
                FirstDriveEducationVariant.UK_FLEX -> R.drawable.ic_cmg_flex_park
                else -> R.drawable.ic_cmg_time
            },
            descriptionColor = descriptionTextColor
        )
}

/**
 * A top-level resource id passed as descriptionColor to every page, so the fragment's zero
 * fallback is not reached for these pages.
 */
val descriptionTextColor = com.zc.android.R.color.color_text_neutral
