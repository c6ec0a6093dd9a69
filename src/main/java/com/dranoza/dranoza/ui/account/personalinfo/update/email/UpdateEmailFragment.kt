/*
 * Runs a three-page email change flow inside one view switcher, with a loading indicator shown in
 * its place while work is pending. The fragment sends text edits and clicks to
 * UpdateEmailViewModel, redraws all pages from each view state, and reacts to one-shot actions
 * that change the page, hide the keyboard or leave the screen. Each page swap is relative, so
 * success actions must arrive in step order.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.email

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.textfield.TextInputEditText
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.UpdateEmailFragmentBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.isValidEmail
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdateEmailFragment : Hilt_UpdateEmailFragment<UpdateEmailViewModel>() {
    override val viewModel by viewModels<UpdateEmailViewModel>()

    override val binding by viewBinding(UpdateEmailFragmentBinding::inflate)

    /**
     * Hilt fills this field, and it is used only through hideKeyboard, which is called from action
     * observers.
     */
    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        bindListeners()
        observeLiveData()
    }

    private fun bindListeners() {
        // The click carries no data, because the view model already received the typed address
        // through validateEmail.
        binding.updateEmailFirstStep.updateNewEmail.setSingleOnClickListener {
            viewModel.onEmailUpdateClicked()
        }

        binding.updateEmailFirstStep.emailEdittext.afterTextChanged {
            // The view model gets both the raw text and its validity on every edit, and it decides
            // through isUpdateEmailButtonEnabled whether the update button is active.
            viewModel.validateEmail(it.toString(), it.toString().isValidEmail())
        }

        binding.updateEmailSecondStep.stepTwoResendCode.setOnClickListener {
            viewModel.stepTwoResendCodeButtonClicked()
        }

        binding.updateEmailSecondStep.stepTwoAuthCodeEdittext.afterTextChanged {
            viewModel.stepTwoAuthCodeEntered(it.toString())
        }

        binding.updateEmailThirdStep.stepThreeResendCode.setOnClickListener {
            viewModel.stepThreeResendCodeButtonClicked()
        }

        binding.updateEmailThirdStep.stepThreeAuthCodeEdittext.afterTextChanged {
            viewModel.stepThreeAuthCodeEntered(it.toString())
        }
    }

    private fun hideKeyboard(inputEdittext: TextInputEditText) {
        softKeyboardHelper.hideKeyboard(inputEdittext)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)

        observe(viewModel.viewState) {
            // The switcher and the indicator always have opposite visibility, so every page is
            // hidden while the state is loading.
            binding.viewSwitcherUpdateEmail.isVisible = !it.loading
            binding.loadingIndicator.isVisible = it.loading
            updateView(it)
        }

        observe(viewModel.stepFirstMemberUpdateSuccessAction) {
            binding.toolbar.title = resources.getString(R.string.update_email_second_title)
            // showNext moves one page forward from the current page, so this works only while the
            // first page is showing. For example, the first page becomes the second page here, and
            // the next success action moves it on to the third.
            binding.viewSwitcherUpdateEmail.showNext()
        }

        observe(viewModel.stepTwoAuthCodeVerificationSuccessAction) {
            binding.toolbar.title = resources.getString(R.string.update_email_third_title)
            binding.viewSwitcherUpdateEmail.showNext()
        }

        observe(viewModel.stepFirstHideKeyboardAction) { hideKeyboard(binding.updateEmailFirstStep.emailEdittext) }

        observe(viewModel.stepTwoHideKeyboardAction) { hideKeyboard(binding.updateEmailSecondStep.stepTwoAuthCodeEdittext) }

        observe(viewModel.stepThreeHideKeyboardAction) { hideKeyboard(binding.updateEmailThirdStep.stepThreeAuthCodeEdittext) }

        observe(viewModel.navigateBackAction) {
            // Passes a fixed result key and a localized message to the base class helper that
            // navigates back.
            navigateBackWithSuccess(
                "UPDATE_SUCCESS_KEY",
                resources.getString(R.string.email_updated)
            )
        }
    }

    private fun prepareToolbar() {
        binding.toolbar.run {
            setupWithNavController(findNavController())
            // The icon is set after setupWithNavController so this drawable replaces the icon that
            // the setup call applies.
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
    }

    /**
     * Every page is rewritten on each state, hidden pages included, so a page already shows
     * current captions and errors when the switcher reaches it.
     */
    private fun updateView(viewState: UpdateEmailViewState) {
        binding.updateEmailFirstStep.emailVerificationOptions.text =
            getString(R.string.update_email_selected_sms_pattern, viewState.phone)
        binding.updateEmailFirstStep.updateNewEmail.isEnabled = viewState.isUpdateEmailButtonEnabled

        binding.updateEmailSecondStep.verificationStepTwoCaption.text = viewState.stepTwoVerificationCaption
        binding.updateEmailSecondStep.textField.error = viewState.stepTwoInvalidCodeText

        binding.updateEmailThirdStep.verificationCaptionThree.text = viewState.stepThreeVerificationCaption
        binding.updateEmailThirdStep.textField.error = viewState.stepThreeInvalidCodeText
    }
}
