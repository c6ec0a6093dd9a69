/*
 * Drives a developer screen that sends BLE commands through the view model and shows a log of past
 * operations. Button clicks go to the view model, and its viewState LiveData comes back through
 * updateView to set the buttons, texts, switch and progress bar. The injected history repository
 * is shared with the list adapter. The repository's listener triggers a full list refresh.
 * onViewCreated must create the adapter before it registers that listener, because the refresh
 * uses the lateinit adapter.
 */
package com.dranoza.dranoza.ui.dev.ble

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentBleOperationsBinding
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.PermissionsState
import com.dranoza.dranoza.shared.helpers.locationPermissions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class BleOperationsFragment : Hilt_BleOperationsFragment<BleOperationsViewModel>() {

    override val binding: FragmentBleOperationsBinding by viewBinding(FragmentBleOperationsBinding::inflate)
    override val viewModel: BleOperationsViewModel by viewModels()

    @Inject
    lateinit var bleHistoryRepository: BleHistoryRepository

    @Inject
    lateinit var timeHelper: TimeHelper

    /**
     * Created in onViewCreated. Touching it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var bleOperationsAdapter: BleOperationsAdapter

    private fun addEventListeners() {
        binding.connect.setOnClickListener { viewModel.onConnect() }
        binding.sync.setOnClickListener { viewModel.onSync() }
        binding.disconnect.setOnClickListener { viewModel.onDisconnect() }
        binding.unlock.setOnClickListener { viewModel.onUnlock() }
        binding.lock.setOnClickListener { viewModel.onLock() }
        binding.end.setOnClickListener { viewModel.onEnd() }
        binding.status.setOnClickListener { viewModel.onStatus() }
        // Honk greys out every command button at once. They stay disabled until the next view
        // state calls setButtonsEnabled with its own value.
        binding.honk.setOnClickListener {
            setButtonsEnabled(false)
            viewModel.onHonk()
        }
        binding.end.setOnClickListener { viewModel.onEnd() }
        binding.driveBanner.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onDriveBannerChange(isChecked)
        }
        // Clearing and sharing act on the repository directly, without the view model. When the
        // fragment is detached, activity is null and sharing does nothing.
        binding.clear.setOnClickListener { bleHistoryRepository.clear() }
        binding.share.setOnClickListener { activity?.let { bleHistoryRepository.shareHistory(it) } }
        binding.copyBleData.setOnClickListener { viewModel.onCopyBleData() }
    }

    private fun permissionsState(): PermissionsState =
        permissionsHelper.getPermissionsState(requireActivity(), *locationPermissions())

    /**
     * Covers the eight command buttons only. The switch and the clear, share and copy buttons are
     * left as they are.
     */
    private fun setButtonsEnabled(buttonsEnabled: Boolean = true) {
        with(binding) {
            connect.isEnabled = buttonsEnabled
            sync.isEnabled = buttonsEnabled
            disconnect.isEnabled = buttonsEnabled
            unlock.isEnabled = buttonsEnabled
            lock.isEnabled = buttonsEnabled
            honk.isEnabled = buttonsEnabled
            end.isEnabled = buttonsEnabled
            status.isEnabled = buttonsEnabled
        }
    }

    /**
     * The repository listener may run off the main thread, so the refresh is posted to the UI
     * thread. If the fragment is detached, activity is null and the refresh is skipped.
     */
    private fun updateHistoryList() {
        activity?.runOnUiThread {
            bleOperationsAdapter.notifyDataSetChanged()
        }
    }

    private fun updateView(viewState: BleOperationsViewState) {
        setButtonsEnabled(viewState.buttonsEnabled)
        binding.message.text = viewState.trip
        binding.bleState.text = viewState.bleState
        // A CompoundButton fires its change listener when this value differs from the current one.
        // In that case onDriveBannerChange is called back with the same value.
        binding.driveBanner.isChecked = viewState.driveBannerEnabled
        binding.progressBar.visibility =
            if (viewState.progressBarIsVisible) View.VISIBLE else View.GONE
        // This runs after setButtonsEnabled, so for the connect button viewState.connectable
        // overrides buttonsEnabled.
        binding.connect.isEnabled = viewState.connectable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(context)
        bleOperationsAdapter = BleOperationsAdapter(bleHistoryRepository, timeHelper)
        recyclerView.adapter = bleOperationsAdapter

        // Registered after the adapter exists, since updateHistoryList dereferences it.
        bleHistoryRepository.listener = ::updateHistoryList

        addEventListeners()
        viewModel.viewState.observe(viewLifecycleOwner) { viewState -> updateView(viewState) }
    }
}
