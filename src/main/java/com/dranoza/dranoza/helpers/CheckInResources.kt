/*
 * Defines the resource IDs for three check-in steps: a car-clean title and body, a fuel title and
 * body, and a return-by text with its description. Each subclass fixes the IDs for its region and
 * swaps the fuel pair for electric cars. The caller's return-by text passes through unchanged. The
 * base class is Serializable, so every subclass can be written with Java serialization.
 */
package com.dranoza.dranoza.helpers

import androidx.annotation.StringRes
import com.dranoza.dranoza.R

import java.io.Serializable

sealed class CheckInResources(
    @StringRes val caCleantitleId: Int,
    @StringRes val carCleanbodyId: Int,
    @StringRes val fuelLevelTitleId: Int,
    @StringRes val fuelLevelBodyId: Int,
    val returnByTimeText: String,
    @StringRes val returnByDescriptionId: Int
): Serializable {
    /**
     * Uses the same IDs as GBFlexCheckInResources except for the return-by description.
     */
    class GBCheckInResources(returnByTitleText: String, isElectric: Boolean) : CheckInResources(
        R.string.check_in_1_title_gb,
        R.string.check_in_1_body_gb,
        if (isElectric) R.string.check_in_2_electric_car_title_gb else R.string.check_in_2_title_gb,
        if (isElectric) R.string.check_in_2_electric_car_body_gb else R.string.check_in_2_body_gb,
        returnByTitleText,
        R.string.check_in_3_body_gb)

    /**
     * Uses the GB car-clean and fuel strings, with a flex-specific return-by description.
     */
    class GBFlexCheckInResources(returnByTitleText: String, isElectric: Boolean) : CheckInResources(
        R.string.check_in_1_title_gb,
        R.string.check_in_1_body_gb,
        if (isElectric) R.string.check_in_2_electric_car_title_gb else R.string.check_in_2_title_gb,
        if (isElectric) R.string.check_in_2_electric_car_body_gb else R.string.check_in_2_body_gb,
        returnByTitleText,
        R.string.check_in_3_body_flex)

    /**
     * The fuel title depends only on isElectric, while the body also reads gasIncluded.
     */
    class NACheckInResources(returnByTitleText: String, isElectric: Boolean, gasIncluded: Boolean = true) : CheckInResources(
        R.string.check_in_1_title_na,
        R.string.check_in_1_body_na,
        if (isElectric) R.string.check_in_2_electric_car_title_na else R.string.check_in_2_title_na,
        when {
            /**
             * An electric car gets the electric body whatever gasIncluded is. A non-electric car
             * gets the no-gas body only when gasIncluded is false.
             */
            isElectric -> R.string.check_in_2_electric_car_body_na 
            gasIncluded -> R.string.check_in_2_body_na
            else -> R.string.check_in_2_body_na_no_gas
        },
        returnByTitleText,
        R.string.check_in_3_body_na)
}
