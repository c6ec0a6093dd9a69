/*
 * Converts a charger-location payload parsed by Gson, in which every field is nullable, into the
 * non-null ChargerLocation domain model. Each nested Api class has a toModel() that calls its
 * private validate() to run Validator checks on required fields and then builds its part of the
 * model. The outer toModel() goes down through coordinates, the optional detail, opening hours,
 * regular hours and chargers in turn. TimeHelper supplies the current day, time and time format
 * that decide whether a location is open now, and ResourceHelper supplies the display strings.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerStatus
import com.dranoza.dranoza.model.ChargerStatus.ChargerStatuses
import com.dranoza.dranoza.model.GeoPosition
import com.dranoza.dranoza.shared.helpers.Validator
import java.time.LocalTime

data class ApiChargerLocation(
    @SerializedName("id") val id: Int?,
    @SerializedName("coordinates") val coordinates: ApiCoordinates?,
    @SerializedName("active") val active: Boolean?,
    @SerializedName("detail") val detail: ApiLocationDetail?,
    @SerializedName("chargers") val chargers: ApiChargers?,
    @SerializedName("locId") val locationId: String?
) {
    /**
     * id and detail are not checked here: id passes through as nullable, and detail is optional.
     */
    private fun validate() {
        Validator(this)
            .checkForNull(this@ApiChargerLocation.coordinates, "charger location coordinates")
            .checkForNull(this@ApiChargerLocation.active, "charger location active")
            .checkForNull(this@ApiChargerLocation.chargers, "charger location chargers")
            .checkForNullOrEmptyString(this@ApiChargerLocation.locationId, "charger locationId")
    }

    /**
     * validate() must run before the !! assertions below; if a null still reached one of them,
     * Kotlin would throw NullPointerException. A null detail becomes a null model detail, and none
     * of its own checks run.
     */
    fun toModel(timeHelper: TimeHelper, resourceHelper: ResourceHelper) = run {
        validate()
        ChargerLocation(
            id = id,
            position = coordinates!!.toModel(),
            active = active!!,
            detail = detail?.toModel(timeHelper, resourceHelper),
            chargers = chargers!!.toModel(resourceHelper),
            locationId = locationId!!
        )
    }

    data class ApiCoordinates(
        @SerializedName("latitude") val latitude: Float?,
        @SerializedName("longitude") val longitude: Float?
    ) {
        private fun validate() {
            Validator(this)
                .checkForNull(this@ApiCoordinates.latitude, "charger location latitude")
                .checkForNull(this@ApiCoordinates.longitude, "charger location longitude")
        }

        /**
         * Latitude and longitude stay Float, and no range check is made on them.
         */
        fun toModel() = run {
            validate()
            GeoPosition(
                latitude = latitude!!,
                longitude = longitude!!
            )
        }
    }

    /**
     * When a detail block is present, every text field must be non-empty and openingHours must be
     * present, so any detail that converts carries opening hours.
     */
    data class ApiLocationDetail(
        @SerializedName("country") val country: String?,
        @SerializedName("openingHour") val openingHours: ApiOpeningHours?,
        @SerializedName("address") val address: String?,
        @SerializedName("city") val city: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("state") val state: String?,
        @SerializedName("postalCode") val postalCode: String?
    ) {
        private fun validate() {
            Validator(this)
                .checkForNullOrEmptyString(this@ApiLocationDetail.country, "location country")
                .checkForNullOrEmptyString(this@ApiLocationDetail.address, "location address")
                .checkForNullOrEmptyString(this@ApiLocationDetail.city, "location city")
                .checkForNullOrEmptyString(this@ApiLocationDetail.name, "location name")
                .checkForNullOrEmptyString(this@ApiLocationDetail.state, "location state")
                .checkForNullOrEmptyString(this@ApiLocationDetail.postalCode, "location postalCode")
                .checkForNull(this@ApiLocationDetail.openingHours, "location openingHours")
        }

        fun toModel(timeHelper: TimeHelper, resourceHelper: ResourceHelper) = run {
            validate()
            ChargerLocation.LocationDetail(
                country = country!!,
                openingHours = openingHours!!.toModel(timeHelper, resourceHelper),
                address = address!!,
                city = city!!,
                name = name!!,
                state = state!!,
                postalCode = postalCode!!
            )
        }
    }

    /**
     * Builds both the stored hours and a label and closed flag for the current moment, so the
     * result depends on when toModel runs.
     */
    data class ApiOpeningHours(
        @SerializedName("twentyfourseven") val twentyfourseven: Boolean?,
        @SerializedName("regularHours") val regularHours: List<ApiRegularHours>?
    ) {

        /**
         * Returns the first entry whose weekDay exactly equals the given day, so a later duplicate
         * for the same day is ignored; null regularHours or no match gives null.
         */
        private fun isWeekDayPresent(today: String) = run {
            regularHours?.firstOrNull { it.weekDay == today }
        }

        private fun validate() {
            Validator(this)
                .checkForNull(this@ApiOpeningHours.twentyfourseven, "Opening Hours twentyfourseven")
                .checkForNull(this@ApiOpeningHours.regularHours, "Opening hours regularHours")
        }

        fun toModel(timeHelper: TimeHelper, resourceHelper: ResourceHelper) = run {

            // Matching is plain string equality, so timeHelper.currentDay must be spelled the same
            // way as the API's weekday values.
            val regularHoursDetail = isWeekDayPresent(timeHelper.currentDay)

            // Pair of the displayed opening text and whether the location is currently closed
            val detail = when (twentyfourseven == true) {
                // A location open round the clock is never flagged as closed.
                true -> resourceHelper.getString(R.string.open_24_hrs) to false
                // A null twentyfourseven fails the == true test and ends up here along with false.
                false -> {
                    // LocalTime.parse throws DateTimeParseException if the string does not match
                    // friendlyTimeFormat24Hours.
                    val begin = regularHoursDetail?.beginTime?.let {
                        LocalTime.parse(it, timeHelper.friendlyTimeFormat24Hours)
                    }
                    val end = regularHoursDetail?.endTime?.let {
                        LocalTime.parse(it, timeHelper.friendlyTimeFormat24Hours)
                    }
                    // Example: begin 08:00, end 20:00 and now 12:00 give afterBegin true and
                    // afterClose false, so the label shows closing at 20:00 and isClosed is false;
                    // at 21:00 afterClose is true, and it reports closed, opening at 08:00. With
                    // begin 22:00, end 06:00 and now 02:00, afterClose is false, so it is open. If
                    // there is no entry for today or either time is missing, the label is empty
                    // and isClosed is false.
                    if (begin != null && end != null) {
                        val afterBegin = timeHelper.currentLocalTime.isAfter(begin)
                        val afterClose = timeHelper.currentLocalTime.isAfter(end)
                        when {
                            // Both checks use a strict isAfter, so at exactly the begin time the
                            // location counts as closed, and at exactly the end time it counts as
                            // open. If end is earlier than begin, as with hours past midnight,
                            // the location is open after begin or before end.
                            if (end.isBefore(begin)) afterBegin || !afterClose else afterBegin && !afterClose -> resourceHelper.getString(R.string.open_and_closes_at, regularHoursDetail?.endTime) to false
                            else -> resourceHelper.getString(R.string.closed_and_opens_at, regularHoursDetail?.beginTime) to true
                        }
                    } else {
                        "" to false
                    }
                }
            }

            // twentyfourseven defaults to false, regularHours may stay null, and each listed entry
            // goes through its own validating toModel.
            ChargerLocation.LocationDetail.OpeningHours(
                twentyfourseven = twentyfourseven ?: false,
                regularHours = regularHours?.map { it.toModel() },
                chargingStationTimeLabel = detail.first,
                isClosed = detail.second
            )
        }
    }

    data class ApiRegularHours(
        @SerializedName("weekday") val weekDay: String?,
        @SerializedName("beginTime") val beginTime: String?,
        @SerializedName("endTime") val endTime: String?
    ) {
        private fun validate() {
            Validator(this)
                .checkForNullOrEmptyString(this@ApiRegularHours.weekDay, "charger hours weekday")
        }

        /**
         * Only weekDay is checked here; a missing begin or end time becomes empty text.
         */
        fun toModel() = run {
            validate()
            ChargerLocation.LocationDetail.OpeningHours.RegularHours(
                weekday = weekDay!!,
                beginTime = beginTime ?: "",
                endTime = endTime ?: ""
            )
        }
    }

    data class ApiChargers(
        @SerializedName("totalChargers") val total: Int?,
        @SerializedName("available") val available: Int?,
        @SerializedName("details") val details: List<ApiChargerDetails>?
    ) {
        /**
         * total and available are not compared with the size of details, and a null details list
         * stays null in the model.
         */
        private fun validate() {
            Validator(this)
                .checkForNull(this@ApiChargers.total, "total chargers")
                .checkForNull(this@ApiChargers.available, "available chargers")
        }

        fun toModel(resourceHelper: ResourceHelper) = run {
            validate()

            ChargerLocation.Chargers(
                totalChargers = total!!,
                available = available!!,
                // Available chargers are listed first
                details = details
                    ?.sortedByDescending {
                        // With a Boolean key, descending order puts true first; the sort is
                        // stable, so chargers within each group keep their API order.
                        ChargerStatuses.fromString(
                            it.status
                        ) == ChargerStatus.AVAILABLE
                    }
                    ?.map { it.toModel(resourceHelper) })
        }
    }

    /**
     * The JSON key evsesUuid is read into the property evesUuid and passed on as the model's
     * evsesUuid.
     */
    data class ApiChargerDetails(
        @SerializedName("standard") val standard: String?,
        @SerializedName("evsesUuid") val evesUuid: String?,
        @SerializedName("uuid") val uuid: String?,
        @SerializedName("deviceName") val deviceName: String?,
        @SerializedName("maxElectricPower") val maxElectricPower: Int?,
        @SerializedName("powerType") val powerType: String?,
        @SerializedName("status") val status: String?
    ) {
        /**
         * status is not required; a null or unrecognised status falls through to the
         * unknown-status label in toModel.
         */
        private fun validate() {
            Validator(this)
                .checkForNullOrEmptyString(this@ApiChargerDetails.standard, "charger standard")
                .checkForNullOrEmptyString(this@ApiChargerDetails.evesUuid, "charger evesUuid")
                .checkForNullOrEmptyString(this@ApiChargerDetails.uuid, "charger uuid")
                .checkForNullOrEmptyString(this@ApiChargerDetails.deviceName, "charger deviceName")
                .checkForNull(this@ApiChargerDetails.maxElectricPower, "charger maxElectricPower")
                .checkForNullOrEmptyString(this@ApiChargerDetails.powerType, "charger powerType")
        }

        fun toModel(resourceHelper: ResourceHelper) = run {
            validate()

            // Any status that fromString does not map to AVAILABLE, CHARGING or OUTOFORDER takes
            // the else branch.
            val statusText = when (ChargerStatuses.fromString(status)) {
                ChargerStatus.AVAILABLE -> resourceHelper.getString(R.string.available)
                ChargerStatus.CHARGING -> resourceHelper.getString(R.string.in_use)
                ChargerStatus.OUTOFORDER -> resourceHelper.getString(R.string.out_of_service)
                else -> resourceHelper.getString(R.string.unknown_status)
            }

            // The parsed status enum is stored next to its localized label; fromString is called
            // again on the same string to get it.
            ChargerLocation.Chargers.ChargerDetails(
                standard = standard!!,
                evsesUuid = evesUuid!!,
                uuid = uuid!!,
                deviceName = deviceName!!,
                maxElectricPower = maxElectricPower!!,
                powerType = powerType!!,
                chargerStatusLabel = statusText,
                status = ChargerStatuses.fromString(status)
            )
        }
    }
}
