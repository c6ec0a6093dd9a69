/*
 * Drives the education pager. setPageAdapterHelper must run first: it builds pagerAdapterHelper
 * for the variant, chooses the tracking version and shows page 0. Until then pagerAdapterHelper is
 * uninitialized and viewState holds no value. The back button, the next button and page-change
 * callbacks each publish a fresh FirstDriveEducationViewState built by selectPage. On the final
 * page, next finishes the screen instead of advancing. Page changes and pauses are reported
 * through FirstDriveEducationHelper with startTime, which resets on resume and after every page
 * change.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import androidx.lifecycle.MutableLiveData
import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import com.dranoza.dranoza.ui.edu.firstdrive.pager.PagerAdapterHelper
import java.time.Instant
import javax.inject.Inject

class FirstDriveEducationViewModel @Inject constructor(
    tools: BaseViewModelTools,
    private val firstDriveEducationHelper: FirstDriveEducationHelper,
    val timeHelper: TimeHelper
) : BaseViewModel(tools) {

    lateinit var pagerAdapterHelper: PagerAdapterHelper

    val viewState = MutableLiveData<FirstDriveEducationViewState>()
    val showLearnMoreLinkAction = SingleLiveAction()

    private var trackingVersion = ""
    /**
     * Set at construction; activityResume and onSelectedPageChanged reset it so each event times
     * one visit.
     */
    var startTime: Instant = timeHelper.getCurrentInstant()

    private fun doFinish() {
        actionFinish.call()
    }

    private fun getCurrentPage() = viewState.value?.currentPage ?: 0

    /**
     * The last index of the fragment list; with 4 pages this is page 3.
     */
    private fun isFinalPage(page: Int) = (page == pagerAdapterHelper.getPagerFragmentList().size - 1)

    private fun isFirstPage(page: Int) = (page == 0)

    private fun selectPage(page: Int): FirstDriveEducationViewState {
        val isFinal = isFinalPage(page)
        val isFirst = isFirstPage(page)

        return FirstDriveEducationViewState(
            currentPage = page,
            showBackButton = !isFirst,
            nextButtonDrawable = if (isFinal) R.drawable.ic_button_done else R.drawable.ic_button_next
        )
    }

    fun activityPaused() {
        firstDriveEducationHelper.trackFirstDriveEducationPageView(
            trackingVersion,
            startTime,
            getCurrentPage(),
            pause = true
        )
    }

    fun activityResume() {
        startTime = timeHelper.getCurrentInstant()
    }

    fun onBackButtonClicked() {
        val currentPage = getCurrentPage()

        // On page 0 the back button does nothing.
        if (!isFirstPage(currentPage)) {
            viewState.value = selectPage(currentPage - 1)
        }
    }

    fun onNextButtonClicked() {
        if (isFinalPage(getCurrentPage())) {
            doFinish()
        } else {
            val currentPage = viewState.value!!.currentPage
            viewState.value = selectPage(currentPage + 1)
        }
    }

    fun onSelectedPageChanged(newPage: Int) {
        // Tracking runs before startTime is reset, so the event measures time on the page just
        // left.
        firstDriveEducationHelper.trackFirstDriveEducationPageView(trackingVersion, startTime, newPage)
        startTime = timeHelper.getCurrentInstant()
        viewState.value = selectPage(newPage)
    }

    fun setPageAdapterHelper(
        variation: FirstDriveEducationVariant
    ) {
        pagerAdapterHelper = PagerAdapterHelper(variation)
        trackingVersion = when (variation) {
            FirstDriveEducationVariant.UK_RT -> trackingUKRTVersion
            FirstDriveEducationVariant.UK_FLEX -> trackingUKFlexVersion
            // Both North American variants share one tracking version
            else -> { trackingNAVersion }
        }

        // Page 0 hides back and, unless the list has one page, shows the next drawable.
        this.viewState.value = selectPage(0)
    }
}
