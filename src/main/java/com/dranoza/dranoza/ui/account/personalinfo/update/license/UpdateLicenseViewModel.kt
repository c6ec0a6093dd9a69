/*
 * Holds and validates the form for editing a driver's license: country, region, first and last
 * name, license number and expiration date. Each input handler stores its value and then calls
 * postValidationState. That method resets the region when the country changes, runs dataVerified
 * again and pushes a new UpdateLicenseViewState through viewState into viewStateLiveData.
 * fetchCountries has to run first, because validation, the region list and the codes sent all come
 * from matching names against the loaded countriesData. Until that data loads, update stays
 * disabled. updateLicense sends the request; on success it either navigates back at once or sets
 * dismissKeyboard, depending on keyboardDismissed.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.sharedui.components.domain.CountriesData
import com.dranoza.dranoza.api.bridge.request.ApiLicenseUpdate
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileRepository
import com.dranoza.dranoza.api.repositories.UpdateProfileResult
import com.dranoza.dranoza.tracking.ProfileUpdateTrackingUseCase
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifier
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.widgets.countryselector.FetchCountryInformationUseCase
import java.time.LocalDate
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class UpdateLicenseViewModel @Inject constructor(
    private val fetchCountryUseCase: FetchCountryInformationUseCase,
    private val updateProfileRepository: UpdateProfileRepository,
    private val fragmentClosedNotifier: FragmentClosedNotifier,
    private val trackingUseCase: ProfileUpdateTrackingUseCase,
    private val driverRepository: DriverRepository,
    tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val viewStateLiveData = MutableLiveData<UpdateLicenseViewState>()

    private var countriesData: CountriesData? = null
    private var expirationDate: LocalDate? = null

    private var selectedCountryName: String = ""
    private var selectedRegionName: String = ""

    private var firstName: String = ""
    private var lastName: String = ""
    private var driverLicenseNumber: String = ""
    private var keyboardDismissed: Boolean = true

    private var cleanCountry = false
    private var expirationDateCheckbox: Boolean = false
    private var previousCountrySelected = ""

    /**
     * Every assignment, including each copy, is posted to viewStateLiveData; postValue can be
     * called from any thread and may merge quick successive updates so observers see only the
     * latest.
     */
    @VisibleForTesting
    var viewState by Delegates.observable(UpdateLicenseViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }

    val navigateBackAction = SingleLiveAction()

    /**
     * Returns false when countries are not loaded, when no country's name equals
     * selectedCountryName exactly, or when the matched country has regions but none is chosen.
     */
    private fun dataVerified(): Boolean {
        countriesData?.let {
            it.data?.let { listRecords ->
                val record = listRecords.filter { country ->
                    country.name == selectedCountryName
                }.firstOrNull()
                record?.let { country ->
                    if (country.regions.isNotEmpty()) {
                        if (selectedRegionName.isEmpty()) {
                            return false
                        }
                    }
                } ?: return false
            } ?: return false
        } ?: return false

        // The license number must have at least 4 characters, so "AB12" passes and "AB1" fails. A
        // date is not needed while the no-expiration checkbox is ticked.
        return firstName.isNotBlank() && lastName.isNotBlank() &&
            driverLicenseNumber.isNotBlank() &&
            driverLicenseNumber.length > 3 &&
            (expirationDateCheckbox || expirationDate != null)
    }

    /**
     * Region names belong to one country, so switching country discards the region.
     * previousCountrySelected starts empty, so the first non-empty country also clears the region.
     */
    private fun handleCountrySwitchingWithRegionSelected() {
        if (previousCountrySelected != selectedCountryName) {
            selectedRegionName = ""
            previousCountrySelected = selectedCountryName
        }
    }

    private fun postValidationState() {
        handleCountrySwitchingWithRegionSelected()

        val currentCountry = countriesData?.data?.find { it.name == selectedCountryName }
        // A ticked checkbox with a stored date drops the date and sets clearExpirationDate once.
        // On the next call the date is already null, so the flag goes back to false.
        val noExpirationDate = expirationDateCheckbox && expirationDate != null

        if (noExpirationDate) {
            expirationDate = null
        }

        viewState = viewState.copy(
            updateEnabled = dataVerified(),
            countries = countriesData,
            regions = (currentCountry?.regions?.map { it.name } ?: listOf()),
            clearCountry = cleanCountry,
            regionsAvailable = currentCountry?.regions.isNullOrEmpty().not(),
            clearRegion = selectedRegionName.isEmpty(),
            clearExpirationDate = noExpirationDate,
            enableExpirationPicker = !expirationDateCheckbox
        )
    }

    fun fetchCountries() {
        // Replaces the whole state rather than copying it, so any earlier error or clear flags are
        // reset while loading.
        viewState = UpdateLicenseViewState(loading = true)

        viewModelScope.launch(Dispatchers.Main) {
            try {
                val countries = fetchCountryUseCase.execute()
                countriesData = countries

                viewState = viewState.copy(
                    countries = countries,
                    loading = false
                )
            } catch (e: Throwable) {
                // Failures end loading and show the error state.
                viewState = viewState.copy(loading = false, error = true)
            }
        }
    }

    fun onFirstNameChanged(firstName: String) {
        this.firstName = firstName
        postValidationState()
    }

    fun driverLicenseChanged(driverLicenseNumber: String) {
        // Trimmed before the length check, so "  AB1 " counts as 3 characters and keeps update
        // disabled.
        this.driverLicenseNumber = driverLicenseNumber.trim()
        postValidationState()
    }

    fun expirationDateChanged(expirationDate: LocalDate) {
        this.expirationDate = expirationDate
        postValidationState()
    }

    fun regionSelected(item: String) {
        selectedRegionName = item.trim()
        postValidationState()
    }

    fun countrySelected(value: String) {
        // Undoes the clear request left by verifyCountry or a rejected updateLicense.
        cleanCountry = false
        selectedCountryName = value
        postValidationState()
    }

    fun noExpirationCheckboxStateUpdate(selected: Boolean) {
        expirationDateCheckbox = selected
        postValidationState()
    }

    fun onLastNameChanged(lastName: String) {
        this.lastName = lastName.trim()
        postValidationState()
    }

    /**
     * Checks again using the country and region names passed in by the view, on top of the stored
     * selection that dataVerified uses.
     */
    fun updateLicense(countryName: String, regionName: String) {
        val dataVerified = dataVerified()
        val record = countriesData?.data?.find {
            it.name == countryName
        }
        // Elvis binds tighter than &&, so invalidRegion is true only when the country has regions
        // and none is named regionName. For example, regions A and B with "C" gives true, and a
        // country without regions gives false.
        val invalidRegion = record?.regions?.isNotEmpty() ?: false && record?.regions?.any { region ->
            region.name == regionName
        }?.not() ?: false

        if (dataVerified && record != null && !invalidRegion) {
            viewState = viewState.copy(loading = true)

            val countryCode = record.code
            // The code comes from selectedRegionName, not regionName, and falls back to the
            // country code. A country without regions therefore sends its code in both fields.
            val regionCode = record.regions.find { it.name == selectedRegionName }?.code ?: countryCode
            viewModelScope.launch(Dispatchers.Main) {
                try {
                    // LocalDate.toString gives the ISO yyyy-MM-dd form. The value is null when no
                    // date is stored.
                    val request = ApiLicenseUpdate(expirationDate?.toString(),
                            regionCode, countryCode, firstName, lastName, driverLicenseNumber)
                    val result = updateProfileRepository.updateDriverLicense(request)
                    trackingUseCase.trackApiResult(Tracker.TrackableAction.PROFILE_UPDATE_LICENSE, result)
                    when (result) {
                        is UpdateProfileResult.Success -> {
                            // keyboardDismissed starts true and is cleared only by keyboardShown.
                            // In the else branch, loading stays true and the state only asks the
                            // view to hide the keyboard.
                            if (keyboardDismissed) {
                                keyboardDismissedAfterSuccess()
                            } else {
                                viewState = viewState.copy(dismissKeyboard = true)
                            }
                        }

                        is UpdateProfileResult.NetworkError,
                        is UpdateProfileResult.Failure ->
                            viewState = viewState.copy(loading = false, error = true)
                    }
                } catch (e: Throwable) {
                    // Failures end loading and show the error state.
                    viewState = viewState.copy(loading = false, error = true)
                }
            }
            return
        }

        // This is the rejected path. It disables update and asks the view to clear an unknown
        // country or an unmatched region. cleanCountry stays true until countrySelected resets it,
        // so later postValidationState calls keep clearCountry set.
        cleanCountry = record == null
        val noExpDate = expirationDateCheckbox && expirationDate != null
        viewState = viewState.copy(
                updateEnabled = false,
                clearCountry = record == null,
                clearRegion = invalidRegion,
                clearExpirationDate = noExpDate,
                enableExpirationPicker = expirationDateCheckbox.not()
        )
    }

    fun keyboardDismissed() {
        keyboardDismissed = true
    }

    fun keyboardDismissedAfterSuccess() {
        // The cached driver is cleared before listeners are notified and the single navigate-back
        // event fires.
        driverRepository.clearDriver()
        fragmentClosedNotifier.notify()
        navigateBackAction.call()
    }

    fun keyboardShown() {
        keyboardDismissed = false
    }

    fun verifyCountry(focusedCountry: String) {
        val record = countriesData?.data?.find { it.name == focusedCountry }

        // A focused name that matches no loaded country clears both the country and the region.
        if (record == null) {
            selectedRegionName = ""
            selectedCountryName = ""
            cleanCountry = true
            postValidationState()
            // cleanCountry is true only for the state posted just above, so later updates do not
            // repeat the clear.
            cleanCountry = false
        }
    }

    fun verifyState(focusedRegion: String) {
        val disabledSelectedCountry = selectedCountryName
        // When no country is selected or the countries have not loaded, no region can match, so
        // the region is always cleared.
        val record = countriesData?.data?.find { it.name == disabledSelectedCountry }
        val recordRegion = record?.regions?.find { it.name == focusedRegion }
        if (recordRegion == null) {
            selectedRegionName = ""
            postValidationState()
        }
    }
}
