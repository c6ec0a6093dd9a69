/*
 * Lets the user edit a first and last name by forwarding text edits, keyboard visibility and
 * button taps to UpdateNameViewModel, while its viewState drives the screen back. Each viewState
 * emission sets the progress indicator and button state, and may navigate back with a success
 * message or start closing the keyboard. onViewCreated sets up the toolbar, then the listeners,
 * then the observers.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.name

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.onTextChanged
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.UpdateNameFragmentBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setKeyboardListenerForFragment
import com.dranoza.dranoza.helpers.toString
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateNameFragment :
    Hilt_UpdateNameFragment<UpdateNameViewModel>() {

    override val viewModel: UpdateNameViewModel by viewModels()
    override val binding by viewBinding(UpdateNameFragmentBinding::inflate)

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    private fun bindListeners() {
        binding.root.setKeyboardListenerForFragment(
            onShown = { viewModel.keyboardShown() },
            onDismissed = { viewModel.keyboardDismissed() }
        )
        binding.updateNameButton.setSingleOnClickListener { viewModel.onUpdateNameClicked() }
        // Each edit converts the field's text with the toString helper before the ViewModel sees
        // it, and each field has its own handler.
        binding.firstNameEditText.onTextChanged { viewModel.onFirstNameChanged(it.toString("")) }
        binding.lastNameEditText.onTextChanged { viewModel.onLastNameChanged(it.toString("")) }
    }

    private fun handleDismissKeyboard() {
        // The dismiss listener is registered before hiding the keyboard so that the dismissal this
        // method causes is reported as keyboardDismissedAfterSuccess.
        binding.lastNameEditText.setKeyboardListenerForFragment(
            onDismissed = { viewModel.keyboardDismissedAfterSuccess() }
        )
        softKeyboardHelper.hideKeyboard(binding.firstNameEditText)
        softKeyboardHelper.hideKeyboard(binding.lastNameEditText)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState) {
            // The progress indicator is hidden whenever the state is not loading.
            binding.progress.isGone = !it.loading
            binding.updateNameButton.isEnabled = it.enableButton

            // navigateBack and dismissKeyboard are checked independently, so one emission can
            // trigger both, with navigation running first.
            if (it.navigateBack) {
                navigateBackWithSuccess(
                    "UPDATE_SUCCESS_KEY",
                    resources.getString(
                        R.string.name_updated_message
                    )
                )
            }

            if (it.dismissKeyboard)
                handleDismissKeyboard()
        }
    }

    private fun prepareToolbar() {
        binding.toolbar.setupWithNavController(
            Navigation.findNavController(binding.toolbar)
        )
        // Set after setupWithNavController, which manages the toolbar's navigation icon itself.
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        bindListeners()
        observeLiveData()
    }
}
