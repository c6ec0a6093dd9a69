package com.dranoza.dranoza.ui.architecture

import androidx.fragment.app.Fragment
import com.dranoza.dranoza.ui.shared.BaseViewModelFragmentActionsBehavior
import com.dranoza.dranoza.ui.shared.BaseVmActivityActionsBehavior

/**
 * Tied to the view lifecycle, not the fragment's. viewLifecycleOwner throws when called while the
 * fragment has no view.
 */
fun observeViewModelActions(fragment: Fragment, viewModel: BaseViewModel) {
    fragment.viewLifecycleOwner.lifecycle.addObserver(
        BaseViewModelFragmentActionsBehavior(fragment, viewModel)
    )
}

fun observeViewModelActions(activity: BaseVmActivity<*>, viewModel: BaseViewModel) {
    activity.lifecycle.addObserver(
        BaseVmActivityActionsBehavior(activity, viewModel)
    )
}

/**
 * Observes the generic actions of [viewModel] for this fragment, tied to its view lifecycle.
 */
@JvmName("observeFragmentViewModelActions")
fun Fragment.observeViewModelActions(viewModel: BaseViewModel) = observeViewModelActions(this, viewModel)

/**
 * Observes the generic actions of [viewModel] for this activity.
 */
@JvmName("observeActivityViewModelActions")
fun BaseVmActivity<*>.observeViewModelActions(viewModel: BaseViewModel) = observeViewModelActions(this, viewModel)
