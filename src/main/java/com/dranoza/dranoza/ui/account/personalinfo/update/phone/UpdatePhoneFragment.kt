/*
 * Runs a three-step phone number update screen. Step one picks a country and a new number, and
 * steps two and three take verification codes. Input goes to UpdatePhoneViewModel, which answers
 * with view state and one-shot actions. Each success action moves a view switcher forward and
 * changes the toolbar title. Every state emission rebinds all three steps, refreshes the country
 * list and applies the selected country again.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.phone

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.ListPopupWindow
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.google.android.material.textfield.TextInputEditText
import com.dranoza.libui.viewBinding
import com.dranoza.sharedui.components.domain.Country
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.UpdatePhoneFragmentBinding
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.afterTextChanged
import com.dranoza.dranoza.helpers.isValidMobile
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.widgets.countryselector.CountryListAdapter
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class UpdatePhoneFragment : Hilt_UpdatePhoneFragment<UpdatePhoneViewModel>() {

    companion object {
        /**
         * Passed to navigateBackWithSuccess together with the phone_updated message once the view
         * model asks to go back.
         */
        private const val UPDATE_SUCCESS_KEY = "UPDATE_SUCCESS_KEY"
    }

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val viewModel: UpdatePhoneViewModel by viewModels()
    override val binding: UpdatePhoneFragmentBinding by viewBinding(UpdatePhoneFragmentBinding::inflate)
    /**
     * Assigned only in setPopupList. The selector click listener reads it, so a click that came
     * before setPopupList ran would throw because the property is lateinit.
     */
    private lateinit var statusPopupList: ListPopupWindow
    /**
     * Created with the fragment, so updateView can fill it from viewState.countriesData even when
     * state arrives before setPopupList attaches it to the popup.
     */
    private val countryAdapter: CountryListAdapter = CountryListAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prepareToolbar()
        bindListeners()
        observeLiveData()
        // This runs after observeLiveData. That order works because an early state emission
        // reaches updateView, which uses only countryAdapter and never statusPopupList.
        setPopupList()
    }

    private fun bindListeners() {
        binding.updatePhoneFirstStep.selector.setSelectorClickListeners {
            statusPopupList.show()
        }
        binding.updatePhoneFirstStep.updateNewPhone.setSingleOnClickListener {
            viewModel.onPhoneUpdateClicked()
        }

        binding.updatePhoneFirstStep.selector.edittext.afterTextChanged {
            // Sends both the raw text and the local isValidMobile result, so the view model can
            // set isUpdatePhoneButtonEnabled without checking the number again.
            viewModel.validatePhone(it.toString(), it.toString().isValidMobile())
        }
        binding.updatePhoneSecondStep.stepTwoResendCode.setOnClickListener {
            viewModel.stepTwoResendCodeButtonClicked()
        }
        binding.updatePhoneSecondStep.stepTwoAuthCodeEdittext.afterTextChanged {
            viewModel.stepTwoAuthCodeEntered(it.toString())
        }
        binding.updatePhoneThirdStep.stepThreeResendCode.setOnClickListener {
            viewModel.stepThreeResendCodeButtonClicked()
        }
        binding.updatePhoneThirdStep.stepThreeAuthCodeEdittext.afterTextChanged {
            viewModel.stepThreeAuthCodeEntered(it.toString())
        }
    }

    private fun hideKeyboard(inputEdittext: TextInputEditText) {
        softKeyboardHelper.hideKeyboard(inputEdittext)
    }

    private fun observeLiveData() {
        observeViewModelActions(this, viewModel)
        observe(viewLifecycleOwner, viewModel.viewState) { viewState ->
            binding.viewSwitcherUpdatePhone.isVisible = !viewState.loading
            binding.loadingIndicator.isVisible = viewState.loading
            updateView(viewState)
        }
        observe(viewLifecycleOwner, viewModel.stepFirstMemberUpdateSuccessAction) {
            binding.toolbar.title = resources.getString(R.string.update_phone_second_title)
            // Moves the switcher forward one child. The step-two success action moves it again, so
            // reaching the third step depends on these actions arriving in order.
            binding.viewSwitcherUpdatePhone.showNext()
        }
        observe(viewLifecycleOwner, viewModel.stepTwoAuthCodeVerificationSuccessAction) {
            binding.toolbar.title = resources.getString(R.string.update_phone_third_title)
            binding.viewSwitcherUpdatePhone.showNext()
        }
        observe(viewLifecycleOwner, viewModel.stepFirstHideKeyboardAction) {
            hideKeyboard(binding.updatePhoneFirstStep.selector.edittext)
        }
        observe(viewLifecycleOwner, viewModel.stepTwoHideKeyboardAction) {
            hideKeyboard(binding.updatePhoneSecondStep.stepTwoAuthCodeEdittext)
        }
        observe(viewLifecycleOwner, viewModel.stepThreeHideKeyboardAction) {
            hideKeyboard(binding.updatePhoneThirdStep.stepThreeAuthCodeEdittext)
        }
        observe(viewLifecycleOwner, viewModel.navigateBackAction) {
            navigateBackWithSuccess(
                UPDATE_SUCCESS_KEY,
                resources.getString(R.string.phone_updated)
            )
        }
    }

    private fun onCountrySelected(country: Country) {
        binding.updatePhoneFirstStep.selector.setCountry(country)
        viewModel.selectedCountry(country)
    }

    private fun prepareToolbar() {
        // The custom back icon is set after setupWithNavController, so it replaces the icon that
        // setup installs.
        binding.toolbar.setupWithNavController(findNavController())
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
    }

    private fun setPopupList() {
        statusPopupList = ListPopupWindow(requireActivity())
        statusPopupList.height =
            requireContext().resources.getDimensionPixelOffset(R.dimen.date_time_picker_five_rows)
        statusPopupList.anchorView = binding.updatePhoneFirstStep.selector
        statusPopupList.setAdapter(countryAdapter)

        // The position indexes countryAdapter, and the popup closes after the choice reaches both
        // the selector and the view model.
        statusPopupList.setOnItemClickListener { _, _, position, _ ->
            onCountrySelected(
                countryAdapter.getItem(position)
            )
            statusPopupList.dismiss()
        }
    }

    private fun updateView(viewState: UpdatePhoneViewState) {
        // Replaces the popup's data on every emission, so the list always matches the latest
        // countriesData.
        countryAdapter.update(viewState.countriesData)
        binding.updatePhoneFirstStep.phoneVerificationOption.text =
            getString(R.string.update_email_selected_sms_pattern, viewState.phone)
        binding.updatePhoneFirstStep.updateNewPhone.isEnabled =
            viewState.isUpdatePhoneButtonEnabled

        binding.updatePhoneSecondStep.verificationStepTwoCaption.text =
            viewState.stepTwoVerificationCaption
        binding.updatePhoneSecondStep.textField.error = viewState.stepTwoInvalidCodeText
        binding.updatePhoneThirdStep.captionThree.text = viewState.stepThreePhoneCaption
        binding.updatePhoneThirdStep.verificationCaptionThree.text =
            viewState.stepThreeVerificationCaption
        binding.updatePhoneThirdStep.textField.error = viewState.stepThreeInvalidCodeText

        // Applies the state's country on every emission, so the selector shows the view model's
        // current choice. This also calls viewModel.selectedCountry again each time, in the same
        // way a popup pick does.
        onCountrySelected(viewState.selectedCountry)
    }
}
