/*
 * Decides from a home country code and a stored user flag whether the community guidelines should
 * be shown and which string set applies. setGuidelinesAccepted writes that same flag, so
 * guidelinesWanted turns false afterwards.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository
import com.dranoza.dranoza.api.repositories.UserFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch

data class Guidelines(
        val homeCountry: String?,
        val featureSwitch: FeatureSwitch,
        val userFlagsRepository: CurrentUserFlagsRepository
){
    private val homeCountrySupported = HOME_COUNTRIES_SUPPORTED.contains(homeCountry)
    private val isNorthAmerica = NORTH_AMERICA_COUNTRIES.contains(homeCountry)
    private val isGB = "GB" == homeCountry

    /**
     * Reads the repository on each access, so it reflects setGuidelinesAccepted without needing a
     * new instance.
     */
    val guidelinesWanted: Boolean get() = homeCountrySupported && !userFlagsRepository.getBoolean(
            UserFlag.COMMUNITY_GUIDELINES_ACCEPTED)

    /**
     * US or CA picks the North American set and GB the British one; any other code, including
     * null, gets the all-empty set.
     */
    fun getResources(gasIncluded: Boolean): GuidelinesResources = if(isNorthAmerica) GuidelinesResources.getNAGuidelineResources(gasIncluded) else if(isGB) GuidelinesResources.GBGuidelinesResources else GuidelinesResources.EmptyResources

    fun setGuidelinesAccepted() = userFlagsRepository.putBoolean(
            UserFlag.COMMUNITY_GUIDELINES_ACCEPTED, true)
}
