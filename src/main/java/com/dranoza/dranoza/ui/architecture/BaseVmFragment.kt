package com.dranoza.dranoza.ui.architecture

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.helpers.WebRedirectHelper
import com.dranoza.dranoza.shared.PermissionsRequest
import com.dranoza.dranoza.shared.helpers.PERMISSIONS_REQUEST_CODE
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodDialog
import com.dranoza.dranoza.ui.account.adyen.AdyenPaymentMethodNavigationRequest
import com.dranoza.dranoza.ui.shared.AlertDialogData
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import com.dranoza.dranoza.ui.shared.BaseFragment
import com.dranoza.dranoza.ui.shared.BottomSheetData
import com.dranoza.dranoza.ui.shared.BottomSheetHost
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * A fragment that implements MVVM to the core. It gathers all the things you should always do
 * provided you follow the MVVM contract, like:
 * - registering for activity results on the VM's behalf
 * - observing the VM's LiveEvents
 */
abstract class BaseVmFragment<T : BaseViewModel> : BaseFragment<Any>(), BottomSheetHost by BottomSheetHostDelegate(), AlertDialogHost by AlertDialogHostDelegate() {
  @Inject
  lateinit var alertDialogHelper: AlertDialogHelper

  @Inject
  lateinit var webRedirectHelper: WebRedirectHelper
  abstract val binding: ViewBinding
  abstract val viewModel: T

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    when (requestCode) {
      // Returning from the permissions settings screen
      PERMISSIONS_REQUEST_CODE -> viewModel.actionRequestPermissionsViaSettings.pending.set(false)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    observeLiveData()
    // Activity result launchers have to be registered before the fragment is started, so this runs
    // in onCreate and not in a later callback.
    registerForActivityResult()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    // The view comes from the subclass's binding, so that binding must be ready by now. The
    // inflater and container are not used.
    return binding.root.apply {
    }
  }

  override fun onPause() {
    super.onPause()
    viewModel.trackScreenPaused()
    // Open sheets and alerts are closed on every pause, so none of them outlives a paused screen.
    hideBottomSheetDialog()
    dismissAlert()
  }

  override fun onResume() {
    super.onResume()
    viewModel.trackScreenResumed()
  }

  @Suppress("TooGenericExceptionThrown")
  private fun registerForActivityResult() {
    requestPermissionsLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
      val permissions = it.keys.toTypedArray()
      // The pending flag is cleared before the early return, so an interrupted request still lets
      // a new permissions request go out.
      viewModel.actionRequestPermissions.pending.set(false)

      // An interrupted request skips the requested flag and the callback, so no permission state
      // is reported for it.
      if (userInterruptedPermissionsRequest(permissions = permissions)) {
        return@registerForActivityResult
      }

      permissionsHelper.setRequestedFlag(requireActivity(), permissions)
      permissionsCallback?.permissionsRequestCompleted(
        permissionsHelper.getPermissionsState(requireActivity(), *requestedPermissions)
      )
    }
  }

  private fun observeLiveData() {
    viewModel.run {
      observe(this@BaseVmFragment, actionRequestPermissions, ::requestPermissions)
      observe(this@BaseVmFragment, actionRequestPermissionsViaSettings, ::requestPermissionsViaSettings)
      observe(this@BaseVmFragment, actionNavigate, ::navigate)
      observe(this@BaseVmFragment, actionShowNoInternetDialog) { NoInternetDialogFragment().show(childFragmentManager, "") }
      observe(this@BaseVmFragment, actionPermissionsState) {
        // The requested permissions are passed back together with their current state.
        viewModel.onPermissionsState(it, permissionsHelper.getPermissionsState(requireActivity(), *it))
      }
      observe(this@BaseVmFragment, actionHideBottomSheetDialog) { hideBottomSheetDialog() }
      observe(this@BaseVmFragment, showAdyenPaymentDialogAction) { showAdyenPaymentDialog(it as AdyenPaymentMethodNavigationRequest) }
      observe(this@BaseVmFragment, actionGoToSettingScreen) { goToSettings() }
      observe(this@BaseVmFragment, actionNavigateToHelpCenter) { navigateToHelpCenter() }
      observe(this@BaseVmFragment, eventShowBottomSheetDialog, ::showBottomSheetDialog)
      observe(this@BaseVmFragment, eventShowAlertDialog, ::showAlertDialog)
    }
  }

  /**
   * Opens the device settings screen.
   */
  private fun goToSettings() {
    startActivity(Intent(android.provider.Settings.ACTION_SETTINGS))
  }

  open fun requestPermissionsViaSettings(request: PermissionsRequest) {}

  private fun navigateToHelpCenter() = openCustomTabsUrl(url = getString(R.string.help_center_link_for_suspended_account))

  private fun showAlertDialog(data: AlertDialogData) = showAlert(data, childFragmentManager)

  private fun showBottomSheetDialog(bottomSheetData: BottomSheetData) = showBottomSheet(bottomSheetData, childFragmentManager)

  private fun showAdyenPaymentDialog(request: AdyenPaymentMethodNavigationRequest) = AdyenPaymentMethodDialog.newInstance(request).show(childFragmentManager, "")

  fun showNonPIISnackbar(
    view: View,
    @StringRes messageResourceId: Int,
    duration: Int = -1,
    @StringRes actionTextResourceId: Int = -1,
    action: (() -> Unit)? = null
  ) {
    view.showZipSnackBar(
      message = getString(messageResourceId),
      actionName = if (actionTextResourceId > 0) getString(actionTextResourceId) else "",
      duration = duration,
      action = action
    )
  }

  private fun hideBottomSheetDialog() {
    // This allowing-state-loss variant lets the sheet be dismissed after the state is saved
    // without throwing.
    bottomSheetDialog?.dismissAllowingStateLoss()
  }

  /**
   * Opens a custom tabs browser, which doesn't require authentication.
   * Shows a "no browser" alert if the url could not be opened.
   *
   * @param url The url which is intended to be opened.
   */
  fun openCustomTabsUrl(url: String) {
    if (!webRedirectHelper.openCustomTabsUrl(requireContext(), url)) {
      viewModel.showAlert(alertDialogHelper.getNoBrowserData())
    }
  }

  /**
   * It tries to open the url into browser application
   *
   * @param url The url which is intended to be opened.
   */
  fun openUrl(url: String) {
    if (!webRedirectHelper.openUrl(url)) viewModel.showAlert(alertDialogHelper.getNoBrowserData())
  }

  /**
   * Opens an authenticated url. Shows a "no browser" alert if the url could not be opened.
   *
   * @param url The url which is intended to be opened.
   * @return The job launched in the view lifecycle scope.
   */
  fun openAuthenticatedUrl(url: String) = viewLifecycleOwner.lifecycleScope.launch {
    val opened = webRedirectHelper.openAuthenticatedUrl(requireActivity(), url)
    if (!opened) viewModel.showAlert(alertDialogHelper.getNoBrowserData())
  }

  /**
   * Creates a ComposeView that hosts the given Compose content, e.g. for a bottom sheet.
   */
  fun createComposeBottomSheet(content: @Composable () -> Unit): ComposeView =
    ComposeView(requireContext()).apply { setContent { content() } }
}
