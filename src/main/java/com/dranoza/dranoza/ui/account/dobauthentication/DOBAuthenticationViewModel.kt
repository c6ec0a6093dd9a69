/*
 * Drives device registration from a birthdate. registerDevice turns loading on and posts a request
 * built from that date. Otto-subscribed handlers then receive RegisterDeviceSuccess or
 * RegisterDeviceFailure, turn loading off, and route the outcome into one-shot SingleLiveEvent
 * actions or a generic message. Loading lives in an immutable view state whose setter republishes
 * each change to viewStateLiveData. The member service number must be set before
 * onCallDranozaClicked, or the dialer receives null.
 */
package com.dranoza.dranoza.ui.account.dobauthentication

import androidx.lifecycle.MutableLiveData
import com.squareup.otto.Subscribe
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.events.registration.RegisterDeviceFailure
import com.dranoza.dranoza.events.registration.RegisterDeviceSuccess
import com.dranoza.dranoza.helpers.RegisterDeviceRequestFactory
import com.dranoza.dranoza.ui.mvp.BaseViewModel
import com.dranoza.dranoza.ui.mvp.BaseViewModelTools
import javax.inject.Inject
import org.joda.time.LocalDate

class DOBAuthenticationViewModel @Inject constructor(
    val tools: BaseViewModelTools,
    private val registerDeviceRequestFactory: RegisterDeviceRequestFactory
) : BaseViewModel(tools) {
    val viewStateLiveData = MutableLiveData<DOBAuthenticationViewState>()
    /**
     * postValue lets the setter run off the main thread. If several values are posted before
     * dispatch, observers see only the latest.
     */
    var viewState = DOBAuthenticationViewState()
        set(value) {
            field = value
            viewStateLiveData.postValue(value)
        }

    private var memberServiceNumber: String? = null

    /*Registered User - Device Status messages*/
    val showRetriesRemainingAction = SingleLiveEvent<String>()
    val showAccountLockedDialogAction = SingleLiveEvent<String>()
    val showDialogOnRegisterDeviceSuccess = SingleLiveEvent<String>()

    /**
     * Loading stays on until one of the subscribed result handlers clears it.
     */
    fun registerDevice(birthdate: LocalDate) {
        showLoading(true)
        post(registerDeviceRequestFactory.createRequest(birthdate))
    }

    fun onCallDranozaClicked() {
        openDialer(memberServiceNumber)
    }

    fun setMemberServicePhoneNumber(memberServiceNumber: String?) {
        this.memberServiceNumber = memberServiceNumber
    }

    @Subscribe
    fun onRegisterDeviceSuccess(registerDeviceSuccess: RegisterDeviceSuccess) {
        showLoading(false)
        // A null or empty server message falls back to the stock success string.
        if (registerDeviceSuccess.message != null && registerDeviceSuccess.message?.isNotEmpty() == true) {
            showDialogOnRegisterDeviceSuccess.postValue(registerDeviceSuccess.message)
        } else {
            showDialogOnRegisterDeviceSuccess.postValue(resourceHelper.getString(R.string.account_register_successfully))
        }
    }

    @Subscribe
    fun onRegisterDeviceFailure(event: RegisterDeviceFailure) {
        showLoading(false)
        // 1: incorrect birthdate with retries left, 2: account locked
        when (event.failureState) {
            1 -> showRetriesRemainingAction.postValue(event.reason)

            2 -> showAccountLockedDialogAction.postValue(event.reason)

            else -> showMessage(event.reason.orEmpty())
        }
    }

    private fun showLoading(shouldShow: Boolean) {
        // copy keeps any other fields, and assigning through the setter republishes the state.
        viewState = viewState.copy(showLoading = shouldShow)
    }
}
