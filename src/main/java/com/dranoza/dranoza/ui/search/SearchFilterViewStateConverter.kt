package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.asFriendlyTime
import com.dranoza.dranoza.model.SearchFeature
import com.dranoza.dranoza.model.ServiceType
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject

private const val EMPTY_DELIMITER = ""

/**
 * Walk-enabled location text keeps only what follows the first line break.
 */
private const val SPACE_DELIMITER = "\n"


class SearchFilterViewStateConverter @Inject constructor(
    val timeHelper: TimeHelper,
    val resourceHelper: ResourceHelper
) {

    /**
     * Slider percents truncate, so a fuelLevelMin of 0.255 gives 25, not 26.
     */
    private fun createFlexFilterViewState(
        searchCriteria: SearchCriteria,
        flexTransmissionTypeExpanded: Boolean
    ) = FlexFilterViewState(
        isFloating = searchCriteria.isFloating,
        flexTransmissionTypeExpanded = flexTransmissionTypeExpanded,
        flexTransmissionTypeText = deriveFlexTransmissionTypeText(searchCriteria),
        autoElectricSelected = searchCriteria.flexFilter.autoElectric,
        autoFuelSelected = searchCriteria.flexFilter.autoFuel,
        manualFuelSelected = searchCriteria.flexFilter.manualFuel,
        showAutoElectric = true,
        showAutoFuel = true,
        showManualFuel = true,
        minSliderPercent = (searchCriteria.flexFilter.fuelLevelMin * 100.0).toInt(),
        maxSliderPercent = (searchCriteria.flexFilter.fuelLevelMax * 100.0).toInt()
    ).run {
        // With a single transmission type selected, the selected one can't be toggled off
        if (getSingleSelection(searchCriteria.flexFilter)) {
            // Only the selected type's flag turns false. With just autoFuel selected, showAutoFuel
            // is false and the other two stay true.
            copy(
                showAutoElectric = !searchCriteria.flexFilter.autoElectric,
                showAutoFuel = !searchCriteria.flexFilter.autoFuel,
                showManualFuel = !searchCriteria.flexFilter.manualFuel
            )
        } else {
            this
        }
    }

    private fun createSearchFeatureViewState(
        searchCriteria: SearchCriteria,
        searchFeatureState: FeatureViewState
    ) = searchFeatureState.copy(
        searchFeatureState.featureScreenItems.map { featureScreen ->
            featureScreen.copy(selected = featureScreen.key?.let {
                // A null key or null searchFeatures leaves the item unselected.
                searchCriteria.searchFeatures?.contains(it) == true
            } ?: false)
        }
    )

    /**
     * Zero selected filters give an empty string, and one gives its own name. Two give a header
     * built from the first and last in selection order. All entries give the "all" text.
     */
    private fun deriveFlexTransmissionTypeText(searchCriteria: SearchCriteria): String {
        val activeFilters = getSelectedTransmissionFilters(searchCriteria.flexFilter)
        return when (activeFilters.size) {
            1 -> resourceHelper.getString(activeFilters.first().resId)
            2 -> resourceHelper.getString(R.string.flex_transmission_type_header_with_two,
                    resourceHelper.getString((activeFilters.first()).resId),
                    resourceHelper.getString((activeFilters.last()).resId))
            // The 1 and 2 branches are checked first, so this only matches when every entry is
            // selected.
            TransmissionFilter.values().size ->
                resourceHelper.getString(R.string.flex_transmission_types_all)
            else ->
                ""
        }
    }

    /**
     * The timezone name key is appended only when the search zone differs from the device's.
     */
    private fun getFormattedTime(time: LocalDateTime, timeZoneId: String?) =
            time.asFriendlyTime(timeHelper).run {
                if (timeHelper.isSearchInDifferentTimezone(timeZoneId)) {
                    this + " " + timeHelper.getTimezoneNameKey(timeZoneId)
                } else {
                    this
                }
            }

    fun convert(
        searchCriteria: SearchCriteria,
        availableServiceTypes: List<ServiceType>,
        flexTransmissionTypeExpanded: Boolean,
        searchFeatureState: FeatureViewState = FeatureViewState(),
        isWalkEnabled: Boolean = false
    ) = SearchFilterViewState(
            location = if (isWalkEnabled) {
                // "Street\nCity" yields "City". With no line break, substringAfter returns
                // EMPTY_DELIMITER, which is blank, so the full text is used. A null displayText
                // becomes EMPTY_DELIMITER.
                searchCriteria.searchLocation.displayText
                        ?.substringAfter(SPACE_DELIMITER, EMPTY_DELIMITER)?.trim()
                        .takeIf { !it.isNullOrBlank() }
                        ?: (searchCriteria.searchLocation.displayText ?: EMPTY_DELIMITER)
            } else {
                // Unlike the walk branch, this can pass a null displayText through.
                searchCriteria.searchLocation.displayText
            },
            availableServiceTypes = availableServiceTypes,
            vehicleFilter = searchCriteria.vehicleFilter.displayName()
                    ?: resourceHelper.getString(R.string.all_car_types),
            flexible = searchCriteria.run { isFlexible && !autoFlexibleSearch },
            serviceType = searchCriteria.serviceType,
            showServiceTypeButtons = availableServiceTypes.size > 1,
            disableRoundTripToggle = searchCriteria.roundTripStart,
            disablePickUp = searchCriteria.roundTripEnd,
            pickUpDate = timeHelper.friendlyFormatPickerDate(
                    searchCriteria.startTime, resourceHelper),
            pickUpTime = searchCriteria.startTime?.let {
                    // With no start time, a default label is shown in place of a formatted time.
                    getFormattedTime(
                            it,
                            searchCriteria.timeZoneId)
            } ?: resourceHelper.getString(R.string.default_search_start_time),
            dropOffDate = timeHelper.friendlyFormatPickerDate(
                    searchCriteria.endTime, resourceHelper,
                    ""
            ),
            dropOffTime = searchCriteria.endTime?.let {
                    getFormattedTime(
                            it,
                            searchCriteria.timeZoneId)
            } ?: "",
            disableReservationGroup = searchCriteria.isRoundTrip,
            disabledDropOffDate = searchCriteria.isRoundTrip,
            disabledReservationTimeRange = searchCriteria.isRoundTrip,
            disabledReservationDateGroup = searchCriteria.isRoundTrip,
            disabledRequestToast = searchCriteria.isRoundTrip,
            flexFilterViewState = createFlexFilterViewState(
                    searchCriteria, flexTransmissionTypeExpanded),
            enableSearchIfNoChanges = !searchCriteria.searchLocation.displayText.isNullOrBlank(),
            timeZone = try {
                // getZoneId may throw, and the device zone is then used so the view state is still
                // built.
                searchCriteria.getZoneId()
            } catch (exception: Exception) {
                ZoneId.systemDefault()
            },
            featuresViewState = createSearchFeatureViewState(searchCriteria, searchFeatureState),
            buttonTitle = searchCriteria.run {
                // Searches opened from a car change get the edit-reservation title.
                if (fromChangeCar)
                    R.string.edit_reservation_title
                else
                    R.string.search
            }
    )
}
