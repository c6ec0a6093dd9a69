/*
 * Fires a dismiss action once, 6000 ms after the view model is constructed.
 */
package com.dranoza.dranoza.ui.book.dialogs

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable

private const val DISMISS_TIME_MILLISECONDS = 6000L

class AccountTooltipAlertViewModel @Inject constructor(tools: BaseViewModelTools) : BaseViewModel(tools) {

    val dismissAction = SingleLiveAction()

    init {
        // A single Unit delayed by 6000 ms, so onNext runs exactly once.
        val dismissObservable = Observable.just(Unit).delay(DISMISS_TIME_MILLISECONDS, TimeUnit.MILLISECONDS)

        // Subscribing in init starts the countdown at construction, not when a view observes.
        subscribe(dismissObservable, onNext = {
            dismissAction.call()
        })
    }
}
