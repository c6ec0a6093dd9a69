/*
 * Drives a password-change screen: it forwards each edit of the two password fields, plus the
 * confirm tap, to UpdatePasswordViewModel, and redraws the screen from the single viewState it
 * observes. Flags in that state decide what gets redrawn. The validation flag refreshes the rule
 * checklist and the confirm button, errorReason shows a message, and navigateBack hides the
 * keyboard before leaving. The three setup steps run in onViewCreated, after super, because each
 * one touches views held by binding.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.ViewHelper
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.UpdatePasswordFragmentBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setKeyboardListenerForFragment
import com.dranoza.dranoza.helpers.toString
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdatePasswordFragment : Hilt_UpdatePasswordFragment<UpdatePasswordViewModel>() {
    override val binding: UpdatePasswordFragmentBinding
        by viewBinding(UpdatePasswordFragmentBinding::inflate)

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val viewModel: UpdatePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        bindListeners()
        observeLiveData()
    }

    private fun prepareToolbar() {
        val navController = findNavController()
        binding.toolbar.setupWithNavController(navController)
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
    }

    private fun bindListeners() {
        // Keyboard show and dismiss events for the fragment root are reported to the view model.
        binding.root.setKeyboardListenerForFragment({ viewModel.keyboardShown() }, { viewModel.keyboardDismissed() })

        ViewHelper.onTextChanged(binding.passwordUpdatePasswordFirst) {
            // Each edit sends the field text as a CharArray, with an empty string given to
            // toString as the fallback.
            viewModel.firstPasswordChanged(it.toString("").toCharArray())
        }

        ViewHelper.onTextChanged(binding.passwordUpdatePasswordSecond) {
            viewModel.secondPasswordChanged(it.toString("").toCharArray())
        }

        binding.updateNewPassword.setOnClickListener {
            // The confirm tap sends both fields as Strings, unlike the CharArray values used for
            // live validation.
            viewModel.onPasswordUpdateClicked(
                binding.passwordUpdatePasswordFirst.text.toString(""),
                binding.passwordUpdatePasswordSecond.text.toString("")
            )
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        // The three checks are independent, so one state can refresh validation, show an error and
        // navigate back together.
        observe(viewModel.viewState) { updatePasswordState ->
            if (updatePasswordState.validation) handleValidationUpdate(updatePasswordState)
            if (updatePasswordState.errorReason != null) handleError(updatePasswordState.errorReason)
            if (updatePasswordState.navigateBack) {
                softKeyboardHelper.hideKeyboard(binding.passwordUpdatePasswordSecond)
                handleNavigationBack(updatePasswordState)
            }
        }
    }

    private fun handleNavigationBack(updatePasswordState: UpdatePasswordState) {
        // If the keyboard is already down, navigation happens at once with a result key and
        // message. Otherwise a dismiss listener on the second field navigates back, and both
        // fields then hide the keyboard so that listener fires. The deferred path calls
        // navigateBackWithSuccess with no arguments, unlike the immediate one.
        if (updatePasswordState.keyboardDismissed) {
            navigateBackWithSuccess(
                "UPDATE_SUCCESS_KEY",
                resources.getString(R.string.password_updated_message)
            )
        } else {
            binding.passwordUpdatePasswordSecond.setKeyboardListenerForFragment(onDismissed = {
                navigateBackWithSuccess()
            })

            softKeyboardHelper.hideKeyboard(binding.passwordUpdatePasswordFirst)
            softKeyboardHelper.hideKeyboard(binding.passwordUpdatePasswordSecond)
        }
    }

    private fun handleError(errorReason: String) {
        showErrorMessage(errorReason)
    }

    private fun handleValidationUpdate(updatePasswordState: UpdatePasswordState) {
        binding.validationGrid.apply {
            amountCharacterValidation.setState(updatePasswordState.characterLength)
            lowercaseValidation.setState(updatePasswordState.lowerCase)
            specialCharacterValidation.setState(updatePasswordState.specialCharacter)
            uppercaseValidation.setState(updatePasswordState.upperCase)
            numberValidation.setState(updatePasswordState.number)
            passwordNotTooCommonValidation.setState(updatePasswordState.hibpPasswordSafe)
            // INVISIBLE rather than GONE keeps the spinner's space reserved, so the row does not
            // shift while hibpProcessing toggles.
            passwordNotTooCommonValidation.binding.progress.visibility =
                if (updatePasswordState.hibpProcessing) View.VISIBLE else View.INVISIBLE
        }

        // Button enablement is copied straight from state and only changes when the validation
        // flag is set.
        binding.updateNewPassword.isEnabled = updatePasswordState.enableConfirmationButton
    }
}
