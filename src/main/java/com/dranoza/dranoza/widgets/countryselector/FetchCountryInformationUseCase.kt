/*
 * Loads the bundled country information JSON from a raw resource and parses it into CountriesData
 * with Gson. The suspend execute switches to the IO dispatcher from dispatcherFactory, so the read
 * and the parse run off the caller's thread. Read or parse errors propagate to the caller.
 */
package com.dranoza.dranoza.widgets.countryselector

import com.dranoza.sharedui.components.domain.CountriesData
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CoroutineDispatcherFactory
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.ResourceHelper
import javax.inject.Inject
import kotlinx.coroutines.withContext

class FetchCountryInformationUseCase @Inject constructor(
    private val resourceHelper: ResourceHelper,
    private val dispatcherFactory: CoroutineDispatcherFactory
) {

    suspend fun execute(): CountriesData {
        return withContext(dispatcherFactory.IO) {
            // The whole resource is read into one string, with use closing the reader even if
            // reading fails, and then Gson maps it onto CountriesData.
            GsonFactory.gson().fromJson(
                resourceHelper.openRawResource(R.raw.country_information)
                    .bufferedReader()
                    .use { it.readText() },
                CountriesData::class.java
            )
        }
    }
}
