/*
 * Drives the rules-of-road pager screen. It holds the current page as LiveData, marks when that
 * page is the last so the got-it button can show, and fires a one-shot finish action from back,
 * close or got-it. setPageAdapterHelper must run first, because it creates the helper that page
 * checks need and publishes page 0.
 */
package com.dranoza.dranoza.ui.onboarding

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.model.DriverAccount
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.onboarding.pager.RulesOfRoadPagerAdapterHelper
import javax.inject.Inject

class RulesOfRoadViewModel @Inject constructor(
    tools: BaseViewModelTools,
    val accountRepository: AccountRepository
) : BaseViewModel(tools) {

    lateinit var pagerAdapterHelper: RulesOfRoadPagerAdapterHelper

    val account: DriverAccount by lazy { accountRepository.selectedAccount }
    val viewState = MutableLiveData<RulesOfRoadViewState>()
    val finishActivityAction = SingleLiveAction()

    fun onBackPressed() {
        onCloseButtonClicked()
    }

    private fun doFinish() {
        finishActivityAction.call()
    }

    fun onCloseButtonClicked() {
        doFinish()
    }

    fun onNextButtonClicked() {
        // Requires a state already set by setPageAdapterHelper, or the !! throws; from page 0 this
        // gives page 1.
        val nextPage = viewState.value?.currentPage?.inc()!!
        viewState.value = this.selectPage(nextPage)
    }

    fun onGotItButtonClicked(){
        doFinish()
    }

    fun onSelectedPageChanged(selectedPage: Int){
        viewState.value = this.selectPage(selectedPage)
    }

    private fun isFinalPage(currentPage: Int): Boolean {
        // A page is final when its index equals the helper's list size minus one, so with two
        // pages, 1 is final and 0 is not.
        return currentPage == pagerAdapterHelper.getPagerFragmentList(accountRepository.selectedAccount).size -1
    }

    private fun selectPage(currentPage: Int): RulesOfRoadViewState {
        val isFinal = this.isFinalPage(currentPage)
        return RulesOfRoadViewState(currentPage, isFinal)
    }

    fun setPageAdapterHelper() {
        pagerAdapterHelper = RulesOfRoadPagerAdapterHelper()
        viewState.value = selectPage(0)
    }
}
