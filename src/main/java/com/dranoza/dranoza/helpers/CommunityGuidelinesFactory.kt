/*
 * Builds Guidelines objects for a given home country, handing over the injected feature switch and
 * user-flag repository.
 */
package com.dranoza.dranoza.helpers

import com.dranoza.dranoza.api.repositories.CurrentUserFlagsRepository
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject

/**
 * Country codes are matched exactly, so a null or lowercase code counts as unsupported.
 */
internal val HOME_COUNTRIES_SUPPORTED = setOf("US","CA","GB")
internal val NORTH_AMERICA_COUNTRIES = setOf("US","CA")

class CommunityGuidelinesFactory @Inject constructor(
        val resourceHelper: ResourceHelper,
        val featureSwitch: FeatureSwitch,
        private val userFlagsRepository: CurrentUserFlagsRepository
){
    fun guidelines(homeCountry: String?) = Guidelines(homeCountry, featureSwitch, userFlagsRepository)
}
