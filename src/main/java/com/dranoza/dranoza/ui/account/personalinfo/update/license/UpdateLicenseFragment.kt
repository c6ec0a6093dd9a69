/*
 * Lets the user edit driver's license details and submit them through UpdateLicenseViewModel.
 * Those details are first and last name, country, region, license number and expiration date. Each
 * input forwards its value to the view model, and a single view-state observer drives the loading
 * bar, button enablement, dropdown adapters, field clearing, errors and keyboard dismissal. The
 * expiration date goes from a custom DatePickerDialog through onDateSet into both the view model
 * and the text field; the no-expiry checkbox replaces that text with a label instead. When
 * navigateBackAction fires, navigateBackWithSuccess is called with a success key and message.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update.license

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.DatePicker
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.UpdateLicenseFragmentBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.onTextChanged
import com.dranoza.dranoza.helpers.setKeyboardListenerForFragment
import com.dranoza.dranoza.helpers.toString
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.shared.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import javax.inject.Inject

@AndroidEntryPoint
class UpdateLicenseFragment : Hilt_UpdateLicenseFragment<UpdateLicenseViewModel>(), DatePickerDialog.OnDateSetListener {

    @Inject
    lateinit var timeHelper: TimeHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var softKeyboardHelper: SoftKeyboardHelper

    override val viewModel: UpdateLicenseViewModel by viewModels()

    override val binding: UpdateLicenseFragmentBinding by viewBinding(UpdateLicenseFragmentBinding::inflate)

    private lateinit var datePickerDialog: DatePickerDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        // The dialog must exist before any touch on the expiration field, because the touch
        // listener calls the lateinit datePickerDialog.
        prepareDatePicker()
        prepareView()
        bindListeners()
        observeLiveData()
        // Observers are registered before the country list is requested.
        viewModel.fetchCountries()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun bindListeners() {
        binding.root.setKeyboardListenerForFragment(
            onShown = { viewModel.keyboardShown() },
            onDismissed = { viewModel.keyboardDismissed() }
        )

        binding.firstNameEditText.onTextChanged {
            viewModel.onFirstNameChanged(it.toString(""))
        }

        binding.lastNameEditText.onTextChanged {
            viewModel.onLastNameChanged(it.toString(""))
        }

        // Adapters are built from name strings, so the String check only guards against other item
        // types; non-String items are ignored.
        binding.updateLicenseCountryAutocomplete.setOnItemClickListener { adapterView, _, position, _ ->
            val selectedCountry = adapterView.adapter.getItem(position)

            if (selectedCountry is String) {
                softKeyboardHelper.hideKeyboard(binding.updateLicenseCountryAutocomplete)
                viewModel.countrySelected(selectedCountry)
            }
        }

        // On focus loss the view model checks whatever text the field holds, not only an item
        // picked from the list.
        binding.updateLicenseCountryAutocomplete.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.verifyCountry(binding.updateLicenseCountryAutocomplete.text.toString())
            }
        }

        binding.updateLicenseStateAutocomplete.setOnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.verifyState(binding.updateLicenseStateAutocomplete.text.toString())
            }
        }

        binding.updateLicenseStateAutocomplete.setOnItemClickListener { adapterView, _, position, _ ->
            val selectedRegion = adapterView.adapter.getItem(position)

            if (selectedRegion is String) {
                softKeyboardHelper.hideKeyboard(binding.updateLicenseStateAutocomplete)
                viewModel.regionSelected(selectedRegion)
            }
        }

        binding.updateLicenseDriverLicenseEdittext.onTextChanged {
            viewModel.driverLicenseChanged(it.toString(""))
        }

        // Consuming the touch (returning true) stops the field's own handling; the old text is
        // cleared before the dialog opens.
        binding.licenseUpdateExpirationEdittext.setOnTouchListener { view, _ ->
            view.requestFocus()
            binding.licenseUpdateExpirationEdittext.setText("")
            datePickerDialog.show()
            true
        }

        // The date field is filled only through the dialog, so gaining focus hides the soft
        // keyboard.
        binding.licenseUpdateExpirationEdittext.setOnFocusChangeListener(::onExpirationFocusChanged)

        binding.updateLicenseButton.setOnClickListener(::onUpdateLicenseClicked)
        binding.licenseUpdateExpirationCheckbox.setOnCheckedChangeListener(::onExpirationCheckboxChanged)
    }

    /**
     * Sends the dropdowns' current text rather than the last clicked item, so text set or cleared
     * by state updates is what gets submitted.
     */
    private fun onUpdateLicenseClicked(view: View) {
        val selectedCountry = binding.updateLicenseCountryAutocomplete.text.toString()
        val selectedRegion = binding.updateLicenseStateAutocomplete.text.toString()
        viewModel.updateLicense(selectedCountry, selectedRegion)
    }

    /**
     * Checked shows the no-expiry label and unchecked empties the field; the view model decides
     * what that means for the stored date.
     */
    private fun onExpirationCheckboxChanged(view: CompoundButton, checked: Boolean) {
        updateDateField(checked)
        viewModel.noExpirationCheckboxStateUpdate(checked)
    }

    private fun onExpirationFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            softKeyboardHelper.hideKeyboard(v)
        }
    }

    /**
     * Re-registers the keyboard listener on lastNameEditText so the next dismissal reports
     * keyboardDismissedAfterSuccess, then hides the keyboard from each text field.
     */
    private fun handleDismissKeyboard() {
        binding.lastNameEditText.setKeyboardListenerForFragment(
            onDismissed = { viewModel.keyboardDismissedAfterSuccess() }
        )

        softKeyboardHelper.hideKeyboard(binding.firstNameEditText)
        softKeyboardHelper.hideKeyboard(binding.lastNameEditText)
        softKeyboardHelper.hideKeyboard(binding.updateLicenseDriverLicenseEdittext)
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)

        // Runs on every state emission, so the clear and dismiss flags act each time they are set
        // in an emitted state.
        observe(viewModel.viewStateLiveData) { state ->
            binding.progress.isVisible = state.loading
            binding.updateLicenseButton.isEnabled = state.updateEnabled

            // A null country list leaves the current adapter in place.
            state.countries?.let { countries ->
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.dropdown_row,
                    countries.data.map { country -> country.name }
                )

                binding.updateLicenseCountryAutocomplete.setAdapter(adapter)
            }

            binding.regionContainer.isVisible = state.regionsAvailable

            // The region adapter is only replaced while regions are available; otherwise its
            // container is hidden.
            if (state.regionsAvailable) {
                val adapter = ArrayAdapter(
                    requireContext(),
                    R.layout.dropdown_row,
                    state.regions
                )

                binding.updateLicenseStateAutocomplete.setAdapter(adapter)
            }

            if (state.clearCountry) {
                binding.updateLicenseCountryAutocomplete.setText("")
            }

            if (state.clearRegion) {
                binding.updateLicenseStateAutocomplete.setText("")
            }

            // Clearing keeps the no-expiry label if the checkbox is still checked, otherwise
            // empties the field.
            if (state.clearExpirationDate) {
                updateDateField(binding.licenseUpdateExpirationCheckbox.isChecked)
            }

            binding.licenseUpdateExpirationEdittext.isEnabled = state.enableExpirationPicker
            binding.licenseUpdateExpirationTextfield.isEnabled = state.enableExpirationPicker

            if (state.error) {
                showError()
            }

            if (state.dismissKeyboard) {
                handleDismissKeyboard()
            }
        }

        observe(viewModel.navigateBackAction) {
            navigateBackWithSuccess(
                "UPDATE_SUCCESS_KEY",
                resources.getString(R.string.license_updated_message)
            )
        }
    }

    /**
     * Replaces the default positive action, so the picker's current values are pushed through
     * onDateSet by hand.
     */
    private fun onDatePickerConfirmed(dialog: DialogInterface, which: Int) {
        datePickerDialog.datePicker.apply {
            this@UpdateLicenseFragment.onDateSet(this, year, month, dayOfMonth)
        }
        datePickerDialog.dismiss()
    }

    /**
     * The picker opens on today's date; Calendar.MONTH is zero-based, matching what
     * DatePickerDialog expects.
     */
    private fun prepareDatePicker() {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        datePickerDialog = object : DatePickerDialog(
            requireContext(),
            R.style.SpinnerDatePickerStyle,
            this,
            year,
            month,
            day,
        ) {
            override fun onDateChanged(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
                super.onDateChanged(view, year, month, dayOfMonth)

                // DatePicker months are zero-based and LocalDate months one-based, hence month +
                // 1; picking March gives month 2 and withMonth(3). Year and month are set before
                // the day. If today is the 31st and April is chosen, withMonth clamps the day to
                // the 30th before withDayOfMonth sets the picked day.
                val selectedDate = timeHelper.currentLocalDate
                    .withYear(year)
                    .withMonth(month + 1)
                    .withDayOfMonth(dayOfMonth)

                // Past dates cannot be confirmed as an expiration date
                val today = timeHelper.currentLocalDate
                // Today itself still counts as valid because the comparison is inclusive.
                val buttonEnabled = today <= selectedDate

                datePickerDialog.getButton(
                    DialogInterface.BUTTON_POSITIVE
                ).isEnabled = buttonEnabled
            }
        }
        // Installed after construction so it overrides the positive button DatePickerDialog sets
        // up itself.
        datePickerDialog.setButton(
            DialogInterface.BUTTON_POSITIVE,
            requireContext().resources.getString(android.R.string.ok),
            ::onDatePickerConfirmed
        )
        datePickerDialog.setTitle(R.string.update_license_expiration_caption)
    }

    private fun prepareToolbar() {
        binding.toolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
    }

    private fun prepareView() {
        // TYPE_NULL stops typing into the dropdowns, so values normally come from list selection.
        binding.updateLicenseCountryAutocomplete.inputType = InputType.TYPE_NULL
        binding.updateLicenseStateAutocomplete.inputType = InputType.TYPE_NULL
    }

    private fun showError() {
        showErrorMessage(resourceHelper.getGenericFailureMessage())
    }

    /**
     * Shared by the checkbox handler and the clearExpirationDate state so both produce the same
     * field text.
     */
    private fun updateDateField(checked: Boolean) {
        binding.licenseUpdateExpirationEdittext.setText(
            if (checked) {
                getText(R.string.personal_info_drivers_license_non_expired)
            } else {
                ""
            }
        )
    }

    /**
     * Called both as the dialog's date-set listener and from onDatePickerConfirmed, so it must
     * tolerate the dialog already closing.
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
        // Same month + 1 conversion and clamping order as in onDateChanged.
        val selectedDate = timeHelper.currentLocalDate
            .withYear(year)
            .withMonth(month + 1)
            .withDayOfMonth(dayOfMonth)

        // The view model gets the LocalDate, while the field only shows the localised
        // day-month-year text.
        viewModel.expirationDateChanged(selectedDate)
        binding.licenseUpdateExpirationEdittext.setText(
            timeHelper.formatDayMonthYearLocalised(selectedDate)
        )
        // Closes the dialog; onDatePickerConfirmed then calls dismiss as well.
        datePickerDialog.cancel()
    }
}
