/*
 * Holds one immutable snapshot of a search filter screen: entered text, chosen service type, start
 * and end date-times with their display strings, visibility flags, and nested flex and feature
 * states, with a default for every field.
 */
package com.dranoza.dranoza.ui.search

import android.view.View.INVISIBLE
import com.dranoza.dranoza.model.ServiceType
import java.time.LocalDateTime
import java.time.ZoneId

/**
 * Default construction gives empty text, unspecified service, null dates and zone, a disabled
 * search button, and a loading indicator set to the Android View INVISIBLE constant.
 */
data class SearchFilterViewState(
    val locationText: String = "",
    val serviceTypesAvailable: List<ServiceType> = emptyList(),
    val carTypeText: String = "",
    val showUnavailableCars: Boolean = false,
    val selectedServiceType: ServiceType = ServiceType.UNSPECIFIED,
    val serviceSelectorVisible: Boolean = false,
    val startDateTime: LocalDateTime? = null,
    val endDateTime: LocalDateTime? = null,
    val startDateText: String = "",
    val startTimeText: String = "",
    val endDateText: String = "",
    val endTimeText: String = "",
    val startSelectorVisible: Boolean = true,
    val startTimeVisible: Boolean = true,
    val endSelectorVisible: Boolean = true,
    val showUnavailableCarsVisible: Boolean = true,
    val vehicleFilterVisible: Boolean = true,
    val loadingIndicatorVisibility: Int = INVISIBLE,
    val flexFilter: FlexFilterViewState = FlexFilterViewState(),
    val searchButtonEnabled: Boolean = false,
    val searchedTimeZoneId: ZoneId? = null,
    val searchFeatureState: FeatureViewState = FeatureViewState(),
    val toolbarTitleResourceId: Int? = null

)
