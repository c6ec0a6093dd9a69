/*
 * Loads the driver's push notification settings, exposes them to the screen through
 * viewStateLiveData, and sends the user's switch positions back to the server. initialize starts
 * the chain: it fetches the driver on the main dispatcher, stores its id, and only then asks the
 * repository for the settings of the selected account and that driver. A successful load records a
 * tracking event, copies both flags into viewState and sets settingsLoaded, which
 * updatePushSettings checks before sending. Failures on either path are wrapped in a
 * RuntimeException and logged, and they leave viewState unchanged.
 */
package com.dranoza.dranoza.ui.account

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverRepositoryResult
import com.dranoza.dranoza.api.repositories.PushSettingsRepository
import com.dranoza.dranoza.api.repositories.PushSettingsResult
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.isNotEmpty
import com.dranoza.dranoza.model.PushSettings
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.properties.Delegates
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@HiltViewModel
class PushSettingsViewModel @Inject constructor(
    tools: BaseViewModelTools,
    val accountRepository: AccountRepository,
    val pushSettingsRepository: PushSettingsRepository,
    val rxSchedulerFactory: RxSchedulerFactory,
    val loggingHelper: LoggingHelper,
    private val driverRepository: DriverRepository,
) : BaseViewModel(tools) {
    val viewStateLiveData = MutableLiveData<PushSettingsViewState>()
    /**
     * Every assignment posts the new state, so it may happen off the main thread, and observers
     * get the latest posted value. The initial default is never posted, because the observable
     * delegate only fires on assignment.
     */
    var viewState by Delegates.observable(PushSettingsViewState()) { _, _, newValue ->
        viewStateLiveData.postValue(newValue)
    }
    /**
     * Stays empty until the driver loads. Until then no settings are fetched.
     */
    private var driverId = ""

    /** Set once the settings have loaded; until then no update is sent. */
    private var settingsLoaded = false

    private fun handlePushSettingsFailure(reason: String) {
        val runtimeException = RuntimeException(reason)
        loggingHelper.logException(runtimeException)
    }

    /**
     * A result that is neither Success nor Failure passes through without effect.
     */
    private fun handlePushSettingsResponse(result: PushSettingsResult) {
        if (result is PushSettingsResult.Success) {
            handlePushSettingsSuccess(result.pushSettings)
        } else if (result is PushSettingsResult.Failure) {
            handlePushSettingsFailure(result.reason)
        }
    }

    /**
     * Only this path sets settingsLoaded, so a failed or skipped fetch keeps updatePushSettings
     * disabled for the life of this view model.
     */
    private fun handlePushSettingsSuccess(pushSettings: PushSettings) {
        track(
            Tracker.TrackableAction.VIEWED_PUSH_NOTIFICATION_SETTINGS,
            EventAttribute("Marketing", pushSettings.marketing),
            EventAttribute("Trip Updates", pushSettings.tripUpdates)
        )
        viewState = viewState.copy(
            marketing = pushSettings.marketing, tripUpdates = pushSettings.tripUpdates
        )
        settingsLoaded = true
    }

    private fun requestPushSettings() {
        if (driverId.isNotEmpty()) {
            val emitter =
                pushSettingsRepository.getPushSettings(accountRepository.selectedAccountId, driverId)
            subscribe(emitter) { result ->
                handlePushSettingsResponse(result)
            }
        }
    }

    override fun initialize(intent: Intent) {
        super.initialize(intent)
        // The catch covers the driver call and the synchronous part of requestPushSettings. A
        // driver result other than Success is dropped without logging, leaving driverId empty.
        viewModelScope.launch(Dispatchers.Main) {
            try {
                val driverRepositoryResult = driverRepository.getDriver()
                if (driverRepositoryResult is DriverRepositoryResult.Success) {
                    driverId = driverRepositoryResult.driver.id
                    requestPushSettings()
                }
            } catch (ex: Throwable) {
                // A failure to load the driver is logged.
                loggingHelper.logException(RuntimeException(ex))
            }
        }
    }

    /**
     * Fire-and-forget: the outcome never changes viewState. Nothing is sent before the settings
     * have loaded, so the false defaults cannot overwrite them.
     */
    fun updatePushSettings(marketing: Boolean, tripUpdates: Boolean) {
        if (!settingsLoaded) return
        val pushSettings = PushSettings(marketing, tripUpdates)
        // observeOn moves the error callback onto the main thread before the failure is logged.
        val emitter = pushSettingsRepository.updatePushSettings(
            pushSettings, accountRepository.selectedAccountId, driverId
        ).observeOn(rxSchedulerFactory.mainThread()).doOnError {
            handlePushSettingsFailure(it.localizedMessage.orEmpty())
        }
        // The error is already logged by doOnError
        emitter.subscribe({ }, { })
    }
}
