package com.dranoza.dranoza.ui.axle

import com.dranoza.libui.livedata.SingleLiveAction
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * Backs the screen shown when connecting a policy through Axle failed. Its only way out is back.
 */
@HiltViewModel
class AxleErrorViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools) {

    val navigateBackAction = SingleLiveAction()

    fun onBack() {
        navigateBackAction.call()
    }
}
