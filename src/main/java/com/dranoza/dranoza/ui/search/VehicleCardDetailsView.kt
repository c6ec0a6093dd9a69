/*
 * A ConstraintLayout card that shows one vehicle: image, make and model, price, availability bar,
 * fuel or charge, transmission and footer. setHelpers must run before populate, because populate
 * reads those lateinit helpers. populate stores the vehicle, search window and service type,
 * derives a view state and the vehicle's country, then runs setters that read that stored state. A
 * layout attribute marks the card as on the map or on a list, which changes the discount tag,
 * footer and height.
 */
package com.dranoza.dranoza.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.helpers.convertDpToPixels
import com.dranoza.libui.layoutInflater
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.ReverseGeocodeRepository
import com.dranoza.dranoza.databinding.VehicleCardContentBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ImageHelper
import com.dranoza.dranoza.helpers.RateHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.isUkVehicle
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.model.Range
import com.dranoza.dranoza.model.ServiceType
import com.dranoza.dranoza.model.Vehicle
import com.dranoza.dranoza.model.VehicleWithLocation
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.book.availability.VehicleAvailabilityView
import com.dranoza.dranoza.ui.book.availability.createAvailabilityItems
import com.dranoza.dranoza.ui.book.review.vehicledetails.TotalPriceModifierHelper
import java.time.LocalDateTime
import java.util.Objects

class VehicleCardDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * Rebuilt from the vehicle on each populate; supplies the transmission text, symbol and icon.
     */
    private lateinit var viewState: VehicleCardDetailsViewState
    private lateinit var imageHelper: ImageHelper
    private lateinit var formatHelper: FormatHelper
    private lateinit var timeHelper: TimeHelper
    private lateinit var rateHelper: RateHelper
    private lateinit var featureSwitch: FeatureSwitch
    private lateinit var resourceHelper: ResourceHelper
    /**
     * Created in setHelpers from the resource and format helpers.
     */
    private var totalPriceModifierHelper: TotalPriceModifierHelper? = null
    /**
     * Nullable, so populate also works without a country lookup; the country code then becomes
     * empty.
     */
    private var reverseGeocodeRepository: ReverseGeocodeRepository? = null
    /**
     * Country of the vehicle's position from the last populate, empty when no repository is set or
     * it returns null; it picks the UK fuel text.
     */
    var vehicleCountryCode: String? = null

    /**
     * Inflated into this view during construction, so the child views exist before any setter
     * runs.
     */
    @VisibleForTesting
    val binding: VehicleCardContentBinding = VehicleCardContentBinding.inflate(
        layoutInflater(),
        this
    )
    private val viewStateConverter = VehicleCardDetailsViewStateConverter()

    /**
     * Defaults to true for views built in code. A view inflated from XML takes the attribute
     * instead, which defaults to false.
     */
    @VisibleForTesting
    var onMapScreen: Boolean = true

    private lateinit var vehicle: Vehicle
    /**
     * Search window for the availability bar; when either end is null a one-hour window is used.
     */
    private var searchStartTime: LocalDateTime? = null
    private var searchEndTime: LocalDateTime? = null
    private lateinit var serviceType: ServiceType

    init {
        if (attrs != null) {
            // The typed array is recycled right after reading, as Android requires for
            // obtainStyledAttributes.
            context.obtainStyledAttributes(attrs, R.styleable.VehicleCardDetailsView, 0, 0)
                .apply {
                    onMapScreen = getBoolean(
                        R.styleable.VehicleCardDetailsView_vehicle_details_view_on_map_screen,
                        false
                    )
                    recycle()
                }
        }
    }

    /**
     * Order matters: vehicle, times, serviceType and viewState are stored first because every
     * setter below reads them. vehicleCountryCode is set before setFuelLevelText uses it.
     * userApplicationPending hides the availability bar.
     */
    fun populate(
        vehicleWithLocation: VehicleWithLocation,
        start: LocalDateTime?,
        end: LocalDateTime?,
        service: ServiceType?,
        userApplicationPending: Boolean = false
    ) {
        vehicle = vehicleWithLocation.vehicle
        searchStartTime = start
        searchEndTime = end
        // A null service is treated as UNSPECIFIED, which takes the floating rate and footer
        // paths. setAvailabilityVisibility gets the raw value, so a null service still shows the
        // availability bar.
        serviceType = service ?: ServiceType.UNSPECIFIED
        viewState = viewStateConverter.convert(vehicle)
        vehicleCountryCode = reverseGeocodeRepository?.vehicleCountry(vehicle.position)
            ?: ""
        setVehicleImage()
        setVehicleTotalPriceModifier()
        setMakeModelText()
        setDiscountIcon()
        setRateText(service ?: ServiceType.UNSPECIFIED)
        setAvailabilityVisibility(userApplicationPending, service)
        setFooter()
        setDailyRateVehicleView()
        setTransmissionText()
        setFuelLevelText()
        setChargeLevelText()
        setEngineIcon()
    }

    private fun setAvailabilityVisibility(
        userIsNotApproved: Boolean,
        service: ServiceType?
    ) {
        // The bar is hidden for users not yet approved and for floating searches; all other cases,
        // including a null service, show it.
        if (userIsNotApproved || service == ServiceType.FLOATING) {
            hideThermometerView()
        } else {
            configureAndShowAvailabilityView()
        }
    }

    /**
     * Builds availability items over the search range and renders them with Compose inside
     * composeView.
     */
    private fun configureAndShowAvailabilityView() {
        val filledItems = createAvailabilityItems(
            vehicle.availability,
            getSearchRange(),
            timeHelper,
            formatHelper
        )
        binding.composeView.setContent {
            VehicleAvailabilityView(list = filledItems)
        }
        binding.thermometerView.visibility = View.VISIBLE
    }

    private fun setVehicleImage() {
        // Cleared first so a card populated again doesn't keep showing the previous image while
        // the new one loads.
        binding.vehicleImage.setImageResource(android.R.color.transparent)
        imageHelper.loadImage(
            binding.vehicleImage,
            vehicle.imageUrl,
            R.drawable.vehicle_placeholder
        )
    }

    fun getImageView(): ImageView {
        return binding.vehicleImage
    }

    private fun setBoltPresence() {
        // Bolt drawable at the end of the make-and-model text for electric vehicles; 0 removes any
        // drawable left from an earlier populate.
        binding.vehicleMakeModel.setCompoundDrawablesWithIntrinsicBounds(
            0, 0, if (vehicle.electric) R.drawable.bolt_icon_16dp else 0, 0
        )
    }

    private fun setDiscountIcon() {
        // The tag shows only on the list screen; on the map card a discount appears in the footer
        // instead.
        binding.discountTagCircle.visibility = if (vehicle.hasDiscount() && onListScreen()) View.VISIBLE else View.GONE
    }

    private fun setTransmissionIcon(transmissionIcon: Int) {
        binding.transmissionText.setCompoundDrawablesWithIntrinsicBounds(transmissionIcon, 0, 0, 0)
    }

    private fun setTransmissionText() {
        // Hidden when the view state says so or when the daily-rate view replaces the vehicle
        // details.
        if (viewState.showTransmissionText && !isDailyRateViewAvailable()) {
            binding.transmissionText.setText(viewState.transmissionSymbol)
            setTransmissionIcon(viewState.transmissionIcon)
            binding.transmissionText.isVisible = true
        } else {
            binding.transmissionText.isVisible = false
        }
    }

    private fun setFuelLevelText() {
        if (vehicle.fuelLevel.length > 0 && !isDailyRateViewAvailable()) {
            // UK vehicles use a separate fuel string; both strings take the same formatted level.
            if (vehicleCountryCode.isNotEmpty() && vehicleCountryCode.isUkVehicle()) {
                binding.fuelLevelText.text = resourceHelper.getString(
                    R.string.fuel_level_text_uk, formatHelper.formatFuelLevel(vehicle.fuelLevel)
                )
            } else {
                binding.fuelLevelText.text = resourceHelper.getString(
                    R.string.fuel_level_text, formatHelper.formatFuelLevel(vehicle.fuelLevel)
                )
            }
            binding.fuelLevelText.isVisible = true
        } else {
            binding.fuelLevelText.isVisible = false
        }
    }

    private fun setEngineIcon() {
        if (vehicle.electric) {
            binding.chargeLevelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_electric_updated, 0, 0, 0)
        } else {
            binding.fuelLevelText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_fuel_updated, 0, 0, 0)
        }
    }

    private fun setChargeLevelText() {
        if (vehicle.electric && !isDailyRateViewAvailable()) {
            binding.chargeLevelText.isVisible = true
            // Charge text combines the percentage charged and the fleet display range through
            // FormatHelper.
            binding.chargeLevelText.text = resourceHelper.getString(
                R.string.electric_charge_text,
                formatHelper.formatChargeAndRange(vehicle.percentCharged, vehicle.fleetDisplayRange)
            )
        } else {
            binding.chargeLevelText.isVisible = false
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setMakeModelText() {
        val makeModelText = formatHelper.formatVehicleMakeModel(vehicle)
        binding.vehicleMakeModel.text = makeModelText
        setBoltPresence()

        // The vehicle name is shown only while the SHOW_VEHICLE_NAMES flag is on.
        if (featureSwitch.isEnabled(FeatureFlag.SHOW_VEHICLE_NAMES)) {
            binding.vehicleName.apply {
                text = vehicle.name
                isVisible = true
            }
        }
    }

    private fun setVehicleTotalPriceModifier() {
        // The banner shows only when the vehicle has a modifier and its public name passes
        // isNotEmpty; otherwise it is hidden.
        vehicle.totalPriceModifier?.let {
            val totalPriceModifierName = totalPriceModifierHelper?.getTPMUpdatedPublicName(it, true)
            if (totalPriceModifierName.isNotEmpty()) {

                binding.totalPriceModifierView.show()
                binding.title.text = totalPriceModifierName
            } else {
                binding.totalPriceModifierView.gone()
            }
        } ?: binding.totalPriceModifierView.gone()
    }

    private fun setRateText(service: ServiceType) {
        when (service) {
            // Round trips show the total cost formatted in its currency and styled, while other
            // service types show the floating rate text. Both paths keep the single rate line
            // visible.
            ServiceType.ROUND_TRIP -> {
                val currencyIso = vehicle.totalCost.currencyIso
                if (currencyIso != null) {
                    val roundPrice =
                        rateHelper.getFormattedRate(currencyIso = currencyIso, price = vehicle.totalCost.price)
                    val totalPriceText = formatHelper.styleText(
                        context.getString(R.string.total_price_format, roundPrice),
                        R.style.TextNeutralAppearance_RobotoRegular
                    )
                    binding.rate.text = totalPriceText
                    showTwoRateLines(false)

                }
            }

            else -> {
                binding.rate.text = getFloatingRateText()
                showTwoRateLines(false)
            }
        }
    }

    private fun getRateString(): String {
        return rateHelper.getRateText(vehicle.rates, true)
    }

    private fun getFloatingRateText(): CharSequence {
        // A discount takes precedence over multiple rates. The !! relies on rateWithDiscount being
        // set whenever hasDiscount() is true.
        return when {
            vehicle.hasDiscount() -> rateHelper.getDiscountRateForFloating(vehicle.rateWithDiscount!!)
            vehicle.rates.size > 1 -> rateHelper.getRatesForFloating(vehicle.rates)
            else -> rateHelper.getSingleFloatingRate(vehicle.rates)
        }
    }

    /**
     * Exactly one of the discounted-pricing block and the plain rate is visible.
     */
    private fun showTwoRateLines(showTwoLines: Boolean) {
        binding.discountedPricing.visibility = if (showTwoLines) View.VISIBLE else View.GONE
        binding.rate.visibility = if (showTwoLines) View.GONE else View.VISIBLE
    }

    private fun hideThermometerView() {
        binding.thermometerView.visibility = GONE
    }

    /**
     * Must be called before populate, which reads these lateinit helpers. It also builds the
     * TotalPriceModifierHelper from the given resource and format helpers.
     */
    fun setHelpers(
        imgHelper: ImageHelper,
        fmtHelper: FormatHelper,
        timeHelper: TimeHelper,
        rateHelper: RateHelper,
        featureSwitch: FeatureSwitch,
        resourceHelper: ResourceHelper,
        reverseGeocodeRepository: ReverseGeocodeRepository
    ) {
        imageHelper = imgHelper
        formatHelper = fmtHelper
        this.timeHelper = timeHelper
        this.featureSwitch = featureSwitch
        this.rateHelper = rateHelper
        this.resourceHelper = resourceHelper
        this.reverseGeocodeRepository = reverseGeocodeRepository
        totalPriceModifierHelper = TotalPriceModifierHelper(resourceHelper, formatHelper)
    }

    private fun isDailyRateViewAvailable(): Boolean {
        // Daily-only vehicles count as daily-rate only in round-trip searches. This hides the
        // transmission, fuel and charge texts and shows dailyRateVehicle.
        return serviceType == ServiceType.ROUND_TRIP && vehicle.dailyOnly
    }

    private fun setFooter() {
        // Round trips replace the footer with extraText; other services follow the map or list
        // rules in showFooterTextIfWanted.
        if (serviceType == ServiceType.ROUND_TRIP) {
            hideFooterText()
        } else {
            showFooterTextIfWanted()
        }
    }

    private fun setDailyRateVehicleView() {
        binding.dailyRateVehicle.visibility =
            if (isDailyRateViewAvailable()) View.VISIBLE else View.GONE
    }

    private fun showFooterTextIfWanted() {
        // The map card shows the footer text, switched to the discount footer when the vehicle has
        // a discount.
        if (onMapScreen) {
            binding.footerText.visibility = View.VISIBLE
            binding.extraText.visibility = View.GONE
            if (vehicle.hasDiscount()) {
                setDiscountFooterText()
            } else {
                binding.discountFooterGroup.visibility = View.GONE
            }
        } else {
            // On the list screen the card gets a fixed height and no footer
            val cardHeight = 126.convertDpToPixels(context)
            // Needs the card to already have layout params; the changed params are set back so the
            // new height is applied.
            val params = this.layoutParams
            params.height = cardHeight
            this.layoutParams = params
            binding.footerText.visibility = View.GONE
            binding.discountFooterGroup.visibility = View.GONE
        }
    }

    private fun hideFooterText() {
        binding.footerText.visibility = View.GONE
        binding.discountFooterGroup.visibility = View.GONE
        binding.extraText.visibility = View.VISIBLE
    }

    private fun onListScreen(): Boolean {
        return !onMapScreen
    }

    @SuppressLint("StringFormatMatches")
    private fun setDiscountFooterText() {
        // The discount percentage is formatted into the string resource, and the discount group
        // replaces the plain footer text.
        binding.discountFooterText.text =
            context.getString(R.string.floating_discount_text, vehicle.discountPercentage)
        binding.discountFooterGroup.visibility = View.VISIBLE
        binding.footerText.visibility = View.GONE
    }

    private fun getSearchRange(): Range<LocalDateTime> {
        // With both ends set, the search window is used as given.
        return if (searchStartTime != null && searchEndTime != null) {
            Range(
                Objects.requireNonNull(searchStartTime),
                Objects.requireNonNull(searchEndTime)
            )
        } else {
            // Without a search window, use one hour starting at the nearest half hour
            val currentTime = timeHelper.jumpToNearestHalfHour(timeHelper.currentLocalDateTime)
            // If TimeHelper moves the current time to 14:30, the range runs from 14:30 to 15:30.
            Range(currentTime, currentTime.plusHours(1))
        }
    }
}

/**
 * Height in dp, matching the fixed list-card height set in showFooterTextIfWanted.
 */
const val NO_THERMOMETER_CARD_HEIGHT_DP = 126
