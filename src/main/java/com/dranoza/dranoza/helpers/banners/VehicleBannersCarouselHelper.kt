/*
 * Builds the banner card states for a vehicle carousel and the matching bottom-sheet states.
 * createVehicleBannersStates appends cards in a fixed order: server-supplied banners, then daily
 * rate, then total price modifier, then fuel included. Each card is added only when its argument
 * allows it. The private builders read their text through resourceHelper, and the UK flag drops
 * the animation or image and switches the fuel wording. mapVehicleBannersBottomSheetStates works
 * on its own and maps the same VehicleBanner list to bottom-sheet content.
 */
package com.dranoza.dranoza.helpers.banners

import androidx.compose.ui.graphics.Color

import com.dranoza.android.uicomponents.BannerBottomSheetViewState
import com.dranoza.android.uicomponents.BannerCardViewState
import com.dranoza.android.uicomponents.theme.bgAccentTealWeek
import com.dranoza.android.uicomponents.theme.bgBrandWeak
import com.dranoza.android.uicomponents.theme.bgInfoWeak
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.BannerType
import com.dranoza.dranoza.model.HelpItemType
import com.dranoza.dranoza.model.TotalPriceModifier
import com.dranoza.dranoza.model.VehicleBanner
import com.dranoza.dranoza.ui.book.review.vehicledetails.TotalPriceModifierHelper
import com.dranoza.dranoza.ui.shared.bottomSheetAnnotatedDescriptionText

import java.util.Objects

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class VehicleBannersCarouselHelper @Inject constructor(
    val timeHelper: TimeHelper,
    val formatHelper: FormatHelper,
    val resourceHelper: ResourceHelper
) {

    /**
     * Built here from the injected helpers rather than injected itself; it is used only to get the
     * modifier's public name for the price modifier description.
     */
    private val totalPriceModifierHelper = TotalPriceModifierHelper(resourceHelper, formatHelper)

    /**
     * Card order in the result is banners, daily rate, price modifier, fuel; with every argument
     * left at its default the result is an empty list.
     */
    fun createVehicleBannersStates(
        vehicleBanners: List<VehicleBanner>? = null,
        nextBestTpm: TotalPriceModifier? = null,
        isFuelIncluded: Boolean = false,
        isDailyRate: Boolean = false,
        isForUkVehicle: Boolean = false
    ): List<BannerCardViewState> {
        return mutableListOf<BannerCardViewState>().apply {
            when {
                vehicleBanners != null -> {
                    vehicleBanners.let {
                        addAll(mapVehicleBannersToStates(it))
                    }
                }
                else -> {}
            }
            when {
                isDailyRate -> if (isDailyRate) add(getDailyRateState(isForUkVehicle))
                else -> {}
            }
            when {
                nextBestTpm != null && nextBestTpm.conditions.isNotEmpty() -> {
                    // Only the first condition is checked. The banner is added only when its
                    // booking end arithmetic type is "ADD" and its minutes are numeric. A null
                    // condition or bookingEnd gives an empty string, so no banner is added.
                    val bookingEnd = (nextBestTpm.conditions[0] as TotalPriceModifier.ConditionTPM?)?.bookingEnd
                    if (bookingEnd?.arithmeticType.orEmpty() == "ADD" && bookingEnd?.minutes?.toIntOrNull() != null) {
                        // mapTotalPriceModifier reads the same first condition and calls toInt on
                        // its minutes, so the numeric check above keeps that call from throwing;
                        // for example "90" passes while "1h" adds no card.
                        add(mapTotalPriceModifier(nextBestTpm, isForUkVehicle))
                    }
                }
                else -> {}
            }
            when {
                isFuelIncluded -> if (isFuelIncluded) add(getGasIncludedState(isForUkVehicle))
                else -> {}
            }
        }.toList()
    }

    /**
     * Objects.requireNonNull throws NullPointerException if a string lookup returns null; the
     * binoculars animation is shown only for non-UK vehicles.
     */
    private fun getDailyRateState(isForUkVehicle: Boolean): BannerCardViewState {
        return BannerCardViewState(
            key = BannerType.DAILY_RATE.key,
            title = Objects.requireNonNull(resourceHelper.getString(R.string.vehicle_detail_daily_rate_title)),
            description = Objects.requireNonNull(resourceHelper.getString(R.string.vehicle_detail_daily_rate_description)),
            buttonText = Objects.requireNonNull(resourceHelper.getString(R.string.details_learn_more)),
            animationId = if (isForUkVehicle) null else R.raw.ellen_binoculars,
            backgroundColor = bgInfoWeak
        )
    }

    /**
     * UK vehicles get their own title and description strings and no preview image; all other
     * vehicles get the gas illustration.
     */
    private fun getGasIncludedState(isForUkVehicle: Boolean): BannerCardViewState {
        return BannerCardViewState(
            key = BannerType.FUEL_INCLUDED.key,
            title = Objects.requireNonNull(
                resourceHelper.getString(
                    when {
                        isForUkVehicle -> R.string.vehicle_detail_gas_included_title_uk
                        else -> R.string.vehicle_detail_gas_included_title
                    }

                )
            ),
            description = Objects.requireNonNull(
                resourceHelper.getString(
                    when {
                        isForUkVehicle -> R.string.vehicle_detail_gas_included_description_uk
                        else -> R.string.vehicle_detail_gas_included_description
                    }
                )
            ),
            buttonText = Objects.requireNonNull(resourceHelper.getString(R.string.details_learn_more)),
            imagePreviewId = if (isForUkVehicle) null else R.drawable.ic_gas_included_illo,
            backgroundColor = bgBrandWeak
        )
    }

    /**
     * The description fills the formatted booking-end time and the modifier's public name into one
     * string resource; minutes.toInt() throws NumberFormatException on non-numeric text, so this
     * relies on the caller's check.
     */
    private fun mapTotalPriceModifier(
        totalPriceModifier: TotalPriceModifier,
        isForUkVehicle: Boolean
    ): BannerCardViewState {
        val minutes =
            (totalPriceModifier.conditions[0] as TotalPriceModifier.ConditionTPM?)?.bookingEnd?.minutes.orEmpty()
        return BannerCardViewState(
            key = BannerType.TOTAL_PRICE_MODIFIER.key,
            title = Objects.requireNonNull(resourceHelper.getString(R.string.vehicle_detail_tpm_pager_title)),
            description = Objects.requireNonNull(
                resourceHelper.getString(
                    R.string.vehicle_detail_tpm_pager_description,
                    timeHelper.convertMinutesToHoursAndFormat(minutes.toInt()),
                    totalPriceModifierHelper.getTPMUpdatedPublicName(totalPriceModifier)
                )
            ),
            buttonText = Objects.requireNonNull(resourceHelper.getString(R.string.details_view_details)),
            animationId = if (isForUkVehicle) null else R.raw.clapping_candace,
            backgroundColor = bgAccentTealWeek
        )
    }

    /**
     * Maps each banner to exactly one card in input order; a car-seat banner gets the bundled car
     * seat image, and imageUrl is passed through alongside it.
     */
    private fun mapVehicleBannersToStates(vehicleBanners: List<VehicleBanner>): List<BannerCardViewState> {
        return vehicleBanners.map {
            BannerCardViewState(
                key = it.key,
                title = it.title,
                description = it.description,
                buttonText = it.ctaText,
                imagePreviewId = if (it.isCarSeat) R.drawable.image_car_seat else null,
                imageUrl = it.imageUrl,
                backgroundColor = it.backgroundColor?.let { color -> Color(android.graphics.Color.parseColor(color)) }
                    ?: bgAccentTealWeek
            )
        }
    }

    /**
     * The title comes from the first HEADER help item and otherwise from the banner title; the key
     * goes through BannerType.fromString, and the description is null when the banner has no help
     * items.
     */
    fun mapVehicleBannersBottomSheetStates(vehicleBanners: List<VehicleBanner>): List<BannerBottomSheetViewState> {
        return vehicleBanners.map {
            val title = it.helpTextItems?.firstOrNull { hTI -> hTI.type == HelpItemType.HEADER }?.text ?: it.title
            BannerBottomSheetViewState(
                key = BannerType.fromString(it.key).key,
                description = it.helpTextItems?.let { items -> bottomSheetAnnotatedDescriptionText(items, resourceHelper) },
                title = title
            )
        }
    }
}
