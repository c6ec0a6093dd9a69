/*
 * Turns a SearchCriteria, the available service types and a few UI flags into the
 * SearchFilterViewState that the search filter screen renders. convert is the only public entry
 * point. It fills most fields directly and hands the flexible-transmission section, the feature
 * items, the transmission header and the time labels to private helpers. Text comes from the
 * injected ResourceHelper and times from TimeHelper. The converter keeps no state of its own, so
 * each call depends only on its arguments and those two helpers.
 */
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

/**
 * Used when the location text has no line break to split on, and as the text for a null
 * displayText in the walk branch.
 */
private const val EMPTY_DELIMITER = ""

/**
 * Separator inside displayText; in the walk branch only the text after its first occurrence is
 * shown.
 */
private const val SPACE_DELIMITER = "\n"


class SearchFilterViewStateConverter @Inject constructor(
    val timeHelper: TimeHelper,
    val resourceHelper: ResourceHelper
) {

    /**
     * Builds the flexible-search transmission and fuel section, which is visible only for floating
     * searches. Fuel bounds on the 0.0 to 1.0 scale become whole percentages by truncation, so
     * 0.25 gives 25 and 0.755 gives 75.
     */
    private fun createFlexFilterViewState(
        searchCriteria: SearchCriteria,
        flexTransmissionTypeExpanded: Boolean
    ) = FlexFilterViewState(
        visible = searchCriteria.isFloating,
        expanded = flexTransmissionTypeExpanded,
        header = deriveFlexTransmissionTypeText(searchCriteria),
        autoElectricChecked = searchCriteria.flexFilter.autoElectric,
        autoFuelChecked = searchCriteria.flexFilter.autoFuel,
        manualFuelChecked = searchCriteria.flexFilter.manualFuel,
        autoElectricEnabled = true,
        autoFuelEnabled = true,
        manualFuelEnabled = true,
        minFuelLevel = (searchCriteria.flexFilter.fuelLevelMin * 100.0).toInt(),
        maxFuelLevel = (searchCriteria.flexFilter.fuelLevelMax * 100.0).toInt()
    ).run {
        // With a single transmission type selected, the selected one can't be toggled off
        if (searchCriteria.flexFilter.singleSelection) {
            // Only the selected type's flag turns false. With just autoFuel selected,
            // autoFuelEnabled is false and the other two stay true.
            copy(
                autoElectricEnabled = !searchCriteria.flexFilter.autoElectric,
                autoFuelEnabled = !searchCriteria.flexFilter.autoFuel,
                manualFuelEnabled = !searchCriteria.flexFilter.manualFuel
            )
        } else {
            this
        }
    }

    /**
     * Marks each feature item selected when its key appears in searchCriteria.searchFeatures. An
     * item with a null key comes out unselected, and so does every item when searchFeatures is
     * null. The mapped list is passed as the first copy parameter, and the other fields of
     * searchFeatureState are kept.
     */
    private fun createSearchFeatureViewState(
        searchCriteria: SearchCriteria,
        searchFeatureState: FeatureViewState
    ) = searchFeatureState.copy(
        searchFeatureState.featureScreenItems.map { featureScreen ->
            featureScreen.copy(isSelected = featureScreen.key?.let {
                searchCriteria.searchFeatures?.contains(it) == true
            } ?: false)
        }
    )

    /**
     * One selected filter shows its own label, and two are joined through the two-item format
     * string. All TransmissionFilter values (three) show the all-types string, and none gives an
     * empty header. With AUTO_ELECTRIC and MANUAL_FUEL selected the size is 2, and the format gets
     * those two labels in list order.
     */
    private fun deriveFlexTransmissionTypeText(searchCriteria: SearchCriteria): String {
        val activeFilters = searchCriteria.flexFilter.selectedTransmissionFilters
        return when (activeFilters.size) {
            1 -> resourceHelper.getString(activeFilters.first().resId)
            2 -> resourceHelper.getString(R.string.flex_transmission_type_header_with_two,
                    resourceHelper.getString((activeFilters.first()).resId),
                    resourceHelper.getString((activeFilters.last()).resId))
            TransmissionFilter.values().size ->
                resourceHelper.getString(R.string.flex_transmission_types_all)
            else ->
                ""
        }
    }

    /**
     * Friendly picker time, with the zone's name key appended after a space only when TimeHelper
     * reports the search zone as different.
     */
    private fun getFormattedTime(time: LocalDateTime, timeZoneId: String) =
            time.asFriendlyTime(timeHelper).run {
                if (timeHelper.isSearchInDifferentTimezone(timeZoneId)) {
                    this + " " + timeHelper.getTimezoneNameKey(timeZoneId)
                } else {
                    this
                }
            }

    /**
     * Builds the whole filter view state in one pass. The start selector, start time, end
     * selector, unavailable-cars toggle and vehicle filter are all visible only for round trips.
     * The service selector needs more than one service type, and search is enabled only once the
     * location text is non-blank.
     */
    fun convert(
        searchCriteria: SearchCriteria,
        availableServiceTypes: List<ServiceType>,
        flexTransmissionTypeExpanded: Boolean,
        searchFeatureState: FeatureViewState = FeatureViewState(),
        isWalkEnabled: Boolean = false
    ) = SearchFilterViewState(
            locationText = if (isWalkEnabled) {
                // For a displayText of a first line, a line break and a second line, only the
                // trimmed second line is shown. With no break, or only blanks after it, the full
                // displayText is kept.
                searchCriteria.searchLocation.displayText
                        ?.substringAfter(SPACE_DELIMITER, EMPTY_DELIMITER)?.trim()
                        .takeIf { !it.isNullOrBlank() }
                        ?: (searchCriteria.searchLocation.displayText ?: EMPTY_DELIMITER)
            } else {
                // Unlike the walk branch, a null displayText shows as empty text.
                searchCriteria.searchLocation.displayText.orEmpty()
            },
            serviceTypesAvailable = availableServiceTypes,
            carTypeText = searchCriteria.vehicleFilter.displayName()
                    ?: resourceHelper.getString(R.string.all_car_types),
            showUnavailableCars = searchCriteria.run { isFlexible && !autoFlexibleSearch },
            selectedServiceType = searchCriteria.serviceType,
            serviceSelectorVisible = availableServiceTypes.size > 1,
            startDateTime = searchCriteria.roundTripStart,
            endDateTime = searchCriteria.roundTripEnd,
            startDateText = timeHelper.friendlyFormatPickerDate(
                    searchCriteria.startTime, resourceHelper),
            startTimeText = searchCriteria.startTime?.let {
                    // A missing start time shows the default start-time string; a missing end time
                    // below shows nothing.
                    getFormattedTime(
                            it,
                            searchCriteria.timeZoneId)
            } ?: resourceHelper.getString(R.string.default_search_start_time),
            endDateText = timeHelper.friendlyFormatPickerDate(
                    searchCriteria.endTime, resourceHelper,
                    ""
            ),
            endTimeText = searchCriteria.endTime?.let {
                    getFormattedTime(
                            it,
                            searchCriteria.timeZoneId)
            } ?: "",
            startSelectorVisible = searchCriteria.isRoundTrip,
            startTimeVisible = searchCriteria.isRoundTrip,
            endSelectorVisible = searchCriteria.isRoundTrip,
            showUnavailableCarsVisible = searchCriteria.isRoundTrip,
            vehicleFilterVisible = searchCriteria.isRoundTrip,
            flexFilter = createFlexFilterViewState(
                    searchCriteria, flexTransmissionTypeExpanded),
            searchButtonEnabled = !searchCriteria.searchLocation.displayText.isNullOrBlank(),
            searchedTimeZoneId = try {
                // zoneId may throw, and the device zone is then used so the view state is still
                // built.
                searchCriteria.zoneId
            } catch (exception: Exception) {
                ZoneId.systemDefault()
            },
            searchFeatureState = createSearchFeatureViewState(searchCriteria, searchFeatureState),
            toolbarTitleResourceId = searchCriteria.run {
                // A search opened from changing a car titles the screen as editing the
                // reservation.
                if (fromChangeCar)
                    R.string.edit_reservation_title
                else
                    R.string.search
            }
    )
}
