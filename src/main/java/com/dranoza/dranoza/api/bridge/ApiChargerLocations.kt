/*
 * Maps a paged charger-location response into the app's ChargerLocations model. toModel first
 * checks that both top-level fields are present. It then converts each location on its own and
 * keeps only the ones that succeed. The paging metadata is converted last, and it needs all four
 * of its numbers to be present.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.model.ChargerLocation
import com.dranoza.dranoza.model.ChargerLocations
import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException
import com.dranoza.dranoza.shared.helpers.Validator

data class ApiChargerLocations(@SerializedName("metaData") val metaData: ApiMetaData?,
                               @SerializedName("locations") val locations: List<ApiChargerLocation>?) {

    @Throws(InvalidInstantiationException::class)
    private fun validate() {
        Validator(this).checkForNull(metaData, "Charger Locations metadata")
                .checkForNull(locations, "charger locations")
    }

    data class ApiMetaData(@SerializedName("perPage") val perPage: Int?,
                           @SerializedName("total") val total: Int?,
                           @SerializedName("lastPage") val lastPage: Int?,
                           @SerializedName("currentPage") val currentPage: Int?) {

        @Throws(InvalidInstantiationException::class)
        private fun validate() {
            Validator(this).checkForNull(perPage, "perPage")
                    .checkForNull(total, "total")
                    .checkForNull(lastPage, "lastPage")
                    .checkForNull(currentPage, "currentPage")
        }

        @Throws(InvalidInstantiationException::class)
        fun toModel(): ChargerLocations.MetaData {
            validate()
            // These assertions depend on validate() having run just above. Without it, a missing
            // field would surface as NullPointerException instead of the declared exception.
            return ChargerLocations.MetaData(perPage!!, total!!, lastPage!!, currentPage!!)
        }
    }

    @Throws(InvalidInstantiationException::class)
    fun toModel(loggingHelper: LoggingHelper, timeHelper: TimeHelper, resourceHelper: ResourceHelper): ChargerLocations {
        validate()
        val locationList = mutableListOf<ChargerLocation>()
        for(location in locations!!) {
            // A malformed location is logged and dropped instead of failing the whole page. For
            // example, 10 locations with 1 bad entry yield a list of 9.
            try {
                locationList.add(location.toModel(timeHelper, resourceHelper))
            } catch (e: Exception) {
                loggingHelper.logException(e)
            }
        }
        // The metadata conversion is outside the try block, so its exception still propagates and
        // discards the converted locations.
        val metaData = metaData!!.toModel()
        return ChargerLocations(metaData, locationList.toList())
    }

}
