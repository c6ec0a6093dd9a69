/*
 * Shows a full-screen dialog that takes the user through granting location and Bluetooth
 * permissions before a drive action goes ahead. The Compose screen passes every tap to
 * PermissionsSoftPromptViewModel. The fragment observes the view model's one-off events and turns
 * them into permission requests, system settings screens, alerts or a dismissal. After each
 * request or settings screen returns, and on every resume, updateServicesState reads the
 * permission state again and hands it back to the view model. On dismissal a Boolean is posted as
 * a fragment result to the parent fragment manager.
 */
package com.dranoza.dranoza.ui.shared.permissions

import android.Manifest
import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.ComposeViewBinding
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.helpers.AlertDialogHelper
import com.dranoza.dranoza.shared.BuildConfigAdapter
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.shared.helpers.PermissionsHelper
import com.dranoza.dranoza.shared.helpers.BLUETOOTH_PERMISSIONS
import com.dranoza.dranoza.shared.helpers.locationPermissions
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.architecture.AlertDialogHostDelegate
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.DriveScreenPermissionsTracker
import com.dranoza.dranoza.ui.shared.AlertDialogHost
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Request key under which dismissWithContinuation posts its result to the parent fragment manager;
 * the code writes the same text as a literal.
 */
const val PERMISSIONS_REQUEST_KEY = "PERMISSIONS_REQUEST_KEY"

/**
 * Bundle key for the Boolean result, which tells whether pending operations should continue.
 */
const val PERMISSIONS_RESULT_KEY = "PERMISSIONS_RESULT_KEY"

/**
 * Argument key that newInstance writes and the action property reads back.
 */
const val BLE_ACTION_TYPE_KEY = "BLE_ACTION_TYPE_KEY"

@AndroidEntryPoint
class PermissionsSoftPromptDialogFragment : Hilt_PermissionsSoftPromptDialogFragment(), ActivityStarter, AlertDialogHost by AlertDialogHostDelegate() {

    @Inject
    lateinit var buildConfigAdapter: BuildConfigAdapter

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    @Inject
    lateinit var tracker: Tracker

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var alertDialogHelper: AlertDialogHelper

    private lateinit var binding: ComposeViewBinding

    private val viewModel: PermissionsSoftPromptViewModel by viewModels()

    /**
     * Read lazily from the arguments on first use, which is a continue or back tap.
     * requireArguments throws if no arguments were set. Before API 33 the value is cast with as?,
     * so a wrong type becomes null, and checkNotNull then throws IllegalStateException.
     */
    val action: DriveScreenPermissionsTracker.ActionType by lazy {
        checkNotNull(with(requireArguments()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("BLE_ACTION_TYPE_KEY", DriveScreenPermissionsTracker.ActionType::class.java)
            } else {
                @Suppress("DEPRECATION")
                getSerializable("BLE_ACTION_TYPE_KEY") as? DriveScreenPermissionsTracker.ActionType
            }
        })
    }

    /**
     * The grant result is ignored: whatever the user chose, the state is read again from the
     * system, so partial grants are handled the same way.
     */
    private val permissionsHandler =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            updateServicesState()
        }

    /**
     * Only a grant goes on to the enable-Bluetooth request; a denial leaves the screen as it is.
     */
    private val bluetoothConnectPermissionRequester = registerForActivityResult(ActivityResultContracts.RequestPermission()) {
        if (it == true) {
            doTryEnableBluetooth()
        }
    }

    /**
     * Shared by the enable-Bluetooth request and the app settings screen. On any return, whatever
     * the result code, the state is refreshed.
     */
    private val activityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            updateServicesState()
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ComposeViewBinding.inflate(LayoutInflater.from(context), container, false)
        // Every callback only forwards to the view model. Continue and back pass the action, so a
        // missing argument surfaces only when one of those is tapped.
        binding.contentView.setContent {
            val content = viewModel.uiState.content
            SoftPromptScreen(locationState = content.locationState,
                bluetoothState = content.bluetoothState,
                locationClick = { viewModel.onLocationItemAction() },
                bluetoothClick = { viewModel.onBluetoothItemAction() },
                continueClick = { viewModel.onContinue(action) },
                backClick = { viewModel.onClose(action) },
                enableContinue = content.continueEnabled,
                linkClick = { viewModel.onTroubleShootingGuideAction() })
        }
        observeViewModel()
        return binding.root
    }

    /**
     * The result is set before dismiss so that it is already queued with the parent fragment
     * manager when the dialog goes away. For example, passing true posts a bundle with
     * PERMISSIONS_RESULT_KEY = true.
     */
    private fun dismissWithContinuation(continuePendingOperations: Boolean) {
        val data = bundleOf("PERMISSIONS_RESULT_KEY" to continuePendingOperations)
        parentFragmentManager.setFragmentResult("PERMISSIONS_REQUEST_KEY", data)
        dismiss()
    }

    private fun doTryEnableBluetooth() {
        activityLauncher.launch(Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE))
    }

    @SuppressLint("InlinedApi")
    private fun observeViewModel() {
        observeViewModelActions(viewModel)
        viewModel.actionShowLocationServicesPrompt.observe(viewLifecycleOwner) { showEnableLocationServicesDialog() }
        viewModel.actionShowEnableBluetoothPrompt.observe(viewLifecycleOwner) { doTryEnableBluetooth() }
        // BLUETOOTH_CONNECT exists only from API 31, which is why InlinedApi is suppressed. The
        // enable request waits for this permission to be granted.
        viewModel.actionAttemptToTurnOnBluetooth.observe(viewLifecycleOwner) { bluetoothConnectPermissionRequester.launch(Manifest.permission.BLUETOOTH_CONNECT) }
        viewModel.requestPermissionsEvent.observe(viewLifecycleOwner) { permissionsHandler.launch(it) }
        viewModel.goToSettingsEvent.observe(viewLifecycleOwner) {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            // Opens this app's own details page. The package: scheme URI is what selects the app.
            intent.data = Uri.parse("package:" + requireActivity().packageName)
            activityLauncher.launch(intent)
        }
        viewModel.actionShowCantConnectHelp.observe(viewLifecycleOwner) { showTroubleShootingDialog() }
        viewModel.actionUpdateServicesState.observe(viewLifecycleOwner) { updateServicesState() }
        viewModel.actionDismissEvent.observe(viewLifecycleOwner) { dismissWithContinuation(it) }
    }

    private fun showEnableLocationServicesDialog() {
        // Keeps the helper's dialog data but swaps in a confirm action that opens location
        // settings. That screen is started directly, not through activityLauncher, so the refresh
        // on return comes from onResume.
        val data = alertDialogHelper.getEnableLocationServicesData().copy(confirmAction = {
            requireActivity().startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        })
        showAlert(data, childFragmentManager)
    }

    private fun showTroubleShootingDialog() {
        val dialog =
            TroubleShootDialogFragment.newInstance(EventAttribute.Attribute.SOURCE_PERMISSIONS_PROMPT)
        dialog.show(childFragmentManager, "")
    }

    @SuppressLint("InlinedApi")
    private fun updateServicesState() {
        val locationServicesState =
            permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

        val bleServicesState = if (buildConfigAdapter.SDK_INT >= Build.VERSION_CODES.S) {
            permissionsHelper.getPermissionsState(requireActivity(), *BLUETOOTH_PERMISSIONS)
        } else {
            PermissionsState.ALL_GRANTED // On old versions they don't use these permissions
        }

        viewModel.initialPermissions(locationServicesState, bleServicesState)
    }

    override fun getTheme(): Int {
        return R.style.FullScreenDialogTheme
    }

    /**
     * Closes any open alert when the dialog leaves the foreground, for example when the location
     * settings screen opens. A visible alert is therefore not left over when the user returns.
     */
    override fun onPause() {
        super.onPause()
        dismissAlert()
    }

    /**
     * The user may change permissions or services in settings while away, so the state is read
     * again each time the dialog resumes.
     */
    override fun onResume() {
        super.onResume()
        updateServicesState()
    }

    companion object {
        /**
         * Stores the action in the arguments, where the action property reads it back lazily.
         */
        fun newInstance(action: DriveScreenPermissionsTracker.ActionType): PermissionsSoftPromptDialogFragment {
            return PermissionsSoftPromptDialogFragment().apply {
                arguments = bundleOf("BLE_ACTION_TYPE_KEY" to action)
            }
        }
    }
}
