/*
 * A view model for a modal bottom sheet, built by injection with the shared tools, whose one
 * action passes a URL to the inherited openCustomTabsUrl.
 */
package com.dranoza.dranoza.ui.shared

import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseViewModelTools
import javax.inject.Inject

class ModalBottomSheetViewModel @Inject constructor(
    val tools: BaseViewModelTools
) : BaseViewModel(tools = tools) {
    fun showViewPolicy(url: String) {
        openCustomTabsUrl(url)
    }
}
