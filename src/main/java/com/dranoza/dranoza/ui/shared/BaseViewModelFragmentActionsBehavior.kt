/*
 * Lifecycle observer that, on the first onStart of the fragment it observes, subscribes the host
 * BaseActivity to the view model's message, navigation, custom-tab and dialer actions. Each value
 * is forwarded to the matching activity method. Observers are registered against the activity, so
 * they stay active for as long as the activity lives, not only the fragment.
 */
package com.dranoza.dranoza.ui.shared

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.dranoza.dranoza.ui.architecture.BaseViewModel

class BaseViewModelFragmentActionsBehavior(
  private val fragment: Fragment,
  private val viewModel: BaseViewModel
) : DefaultLifecycleObserver {

  /**
   * Guards onStart, which runs again on every restart, so each LiveData gets only one observer
   * from this instance.
   */
  private var isBound = false

  private fun bindBaseBehavior() {
    // The cast throws if the fragment has no activity or its activity is not a BaseActivity.
    val baseActivity = (fragment.activity as BaseActivity)
    viewModel.actionShowMessage.observe(baseActivity) {
      baseActivity.showMessage(it, showIcon = true)
    }
    viewModel.actionShowErrorMessage.observe(baseActivity) {
      baseActivity.showErrorMessage(it)
    }

    viewModel.actionShowMessageById.observe(baseActivity) {
      baseActivity.showMessage(it, showIcon = true)
    }
    viewModel.actionShowErrorMessageById.observe(baseActivity) {
      baseActivity.showErrorMessage(it)
    }

    viewModel.actionNavigate.observe(baseActivity) {
      baseActivity.navigate(it)
    }

    viewModel.actionOpenCustomTabsUrl.observe(baseActivity) {
      baseActivity.openCustomTabsUrl(it)
    }
    viewModel.actionOpenDialer.observe(baseActivity) {
      baseActivity.startDialer(it.getOrNull())
    }
  }

  override fun onCreate(owner: LifecycleOwner) {

  }

  /**
   * Binding runs on the first start, when the fragment is attached and has an activity.
   */
  override fun onStart(owner: LifecycleOwner) {
    if (!isBound) {
      bindBaseBehavior()
      isBound = true
    }
  }

  override fun onResume(owner: LifecycleOwner) {

  }

  override fun onPause(owner: LifecycleOwner) {

  }

  override fun onStop(owner: LifecycleOwner) {

  }

  override fun onDestroy(owner: LifecycleOwner) {
  }
}
