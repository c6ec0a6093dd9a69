package com.dranoza.dranoza.ui.shared

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranoza.dranoza.ui.architecture.BaseViewModel
import com.dranoza.dranoza.ui.architecture.BaseVmActivity

/**
 * Class containing common functionality that carries out the generic actions of the provided [BaseViewModel]
 * on the [BaseVmActivity].
 * Handles decoupling and neatly collects the handling of generic actions.
 */
class BaseVmActivityActionsBehavior(
    val activity: BaseVmActivity<out BaseViewModel>,
    val viewModel: BaseViewModel,
) : DefaultLifecycleObserver {

    /**
     * Observers are bound once per creation, with the activity as lifecycle owner.
     */
    override fun onCreate(owner: LifecycleOwner) {
        bindBaseBehavior(activity, viewModel)
    }

    /**
     * Only creation needs handling; the remaining callbacks do nothing.
     */
    override fun onDestroy(owner: LifecycleOwner) = Unit

    override fun onPause(owner: LifecycleOwner) = Unit

    override fun onResume(owner: LifecycleOwner) = Unit

    override fun onStart(owner: LifecycleOwner) = Unit

    override fun onStop(owner: LifecycleOwner) = Unit

    /**
     * Each generic view-model action maps to one activity call; both message forms are shown as
     * snack bars.
     */
    private fun bindBaseBehavior(activity: BaseVmActivity<out BaseViewModel>, viewModel: BaseViewModel) {
        viewModel.actionShowMessage.observe(activity) {
            activity.showMessage(it)
        }
        viewModel.actionShowMessageById.observe(activity) {
            activity.showMessage(it)
        }
        viewModel.actionOpenCustomTabsUrl.observe(activity) {
            activity.openCustomTabsUrl(it)
        }
        viewModel.actionOpenDialer.observe(activity) {
            // The payload may hold no number; null is handed to startDialer as is.
            activity.startDialer(it.getOrNull())
        }
    }
}
