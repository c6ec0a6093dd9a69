package com.dranoza.dranoza.ui.account.delete_account

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentDeleteMyAccountBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

/**
 * Last step of account deletion: the member ticks the confirmation box, then deletes the account.
 * A successful deletion logs the member out (see [DeleteMyAccountViewModel]).
 */
@AndroidEntryPoint
class DeleteMyAccountFragment : Hilt_DeleteMyAccountFragment<DeleteMyAccountViewModel>() {
    override val binding by viewBinding(FragmentDeleteMyAccountBinding::inflate)
    override val viewModel: DeleteMyAccountViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.apply {
            // The icon is set after binding to the nav controller, which sets its own up icon.
            setupWithNavController(navController = findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.account_deletion_title)
        }
        binding.description.setText(R.string.account_deletion_description)
        binding.checkBoxText.setText(R.string.delete_my_account_confirmation)
        binding.deleteButton.setText(R.string.delete_my_account_button)
        setupListeners()
        observeLiveData()
    }

    private fun setupListeners() {
        binding.confirmCheckBox.setOnCheckedChangeListener { _, isChecked ->
            viewModel.onCheckboxChecked(isChecked)
        }
        // Tapping the text toggles the box, which reaches the view model through its listener.
        binding.checkBoxText.setSingleOnClickListener { binding.confirmCheckBox.toggle() }
        binding.deleteButton.setSingleOnClickListener { viewModel.deleteAccount() }
    }

    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)
        observe(viewModel.viewStateLiveData, ::updateView)
    }

    private fun updateView(viewState: DeleteAccountViewState) {
        // Deleting is only possible once confirmed, and not while a request is running.
        binding.deleteButton.isEnabled = viewState.isCheckboxChecked && !viewState.isLoading
        binding.confirmCheckBox.isEnabled = !viewState.isLoading
        binding.loadingIndicator.loadingIndicator.isVisible = viewState.isLoading
    }
}
