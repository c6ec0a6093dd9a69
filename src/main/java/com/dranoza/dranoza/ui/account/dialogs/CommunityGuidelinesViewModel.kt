/*
 * Runs the community-guidelines dialog, in which the user must tick three guidelines before
 * accepting. The host must call setHomeCountry first: it picks the country's guidelines, chooses
 * resources by whether the selected account has gas included, and publishes a state with accept
 * disabled. Each checkbox callback records its box and republishes the state. guidelinesAccepted
 * marks acceptance, tracks it and fires the one-shot accepted action.
 */
package com.dranoza.dranoza.ui.account.dialogs

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.CommunityGuidelinesFactory
import com.dranoza.dranoza.helpers.Guidelines
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class CommunityGuidelinesViewModel
@Inject constructor(
    val tools: BaseViewModelTools,
    private val communityGuidelinesFactory: CommunityGuidelinesFactory,
    val accountRepository: AccountRepository
) : BaseViewModel(tools) {

    val viewState = MutableLiveData<CommunityGuidelinesViewState>()
    // Indexes 0, 1 and 2 match guidelines one, two and three, and the accept button is enabled
    // only when all are true.
    private val guidelinesChecked = booleanArrayOf(false, false, false)
    // Reading this before setHomeCountry throws, so guidelinesAccepted must not run earlier.
    private lateinit var communityGuidelines: Guidelines

    val accepted: SingleLiveAction = SingleLiveAction()

    init {
        track(Tracker.TrackableAction.COMMUNITY_GUIDELINES_VIEWED)
    }

    private fun updateView() {
        // Before setHomeCountry the value is null, so ticks are stored but nothing is published
        // until the state exists.
        viewState.value = viewState.value?.copy(enableAcceptButton = guidelinesChecked.all { it })
    }

    fun guidelinesAccepted() {
        communityGuidelines.setGuidelinesAccepted()
        track(Tracker.TrackableAction.COMMUNITY_GUIDELINES_ACCEPTED)
        accepted.call()
    }

    fun onGuidelineOneChecked(checked: Boolean) {
        guidelinesChecked[0] = checked
        updateView()
    }

    fun onGuidelineThreeChecked(checked: Boolean) {
        guidelinesChecked[2] = checked
        updateView()
    }

    fun onGuidelineTwoChecked(checked: Boolean) {
        guidelinesChecked[1] = checked
        updateView()
    }

    fun setHomeCountry(homeCountry: String?) {
        communityGuidelines = communityGuidelinesFactory.guidelines(homeCountry)
        viewState.value = CommunityGuidelinesViewState(
            guidelinesResource = communityGuidelines.getResources(accountRepository.selectedAccount.gasIncluded),
            enableAcceptButton = false
        )
    }
}
