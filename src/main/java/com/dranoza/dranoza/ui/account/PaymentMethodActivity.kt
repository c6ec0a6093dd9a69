/*
 * Edit form for a card and its billing address, backed by PaymentMethodViewModel. Each input
 * forwards user edits to a view model update method through UpdateTextWatcher. The view model
 * answers with a full PaymentMethodViewState, which updateView writes back into the fields,
 * spinners and messages, and the save button runs validation and the submit chain in the view
 * model. Fields in error are gathered into errorFields as they are shown, and a follow-up event
 * scrolls to and focuses the first of them. The country and region spinners are rebuilt and
 * reselected through single-shot events from the view model.
 */
package com.dranoza.dranoza.ui.account

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.dranoza.libui.setTextIfChanged
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.CardNumberTextWatcher
import com.dranoza.dranoza.helpers.CountryDisplayNameData
import com.dranoza.dranoza.helpers.ExpirationDateTextWatcher
import com.dranoza.dranoza.helpers.RegionDisplayNameData
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.SoftKeyboardHelper
import com.dranoza.dranoza.helpers.getRegionCodeForRegion
import com.dranoza.dranoza.helpers.getRegionLabel
import com.dranoza.dranoza.helpers.getRegionPrompt
import com.dranoza.dranoza.helpers.getSortedCountryNameData
import com.dranoza.dranoza.helpers.getSortedRegionData
import com.dranoza.dranoza.helpers.keepFocusedChildAtTop
import com.dranoza.dranoza.helpers.scrollToView
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.widgets.ScreenListEditText
import kotlinx.android.synthetic.main.activity_payment_method.*
import javax.inject.Inject
import javax.inject.Provider

private const val DISTANCE_DOWN_FOR_FOCUSED_INPUT_FIELD = 150
private const val REFRESH_DIALOG_TAG = "REFRESH_DIALOG_TAG"

class PaymentMethodActivity : BaseMvpActivity<PaymentMethodViewModel>(), RefreshDriverDialogHost {

    @Inject override lateinit var viewModelProvider: Provider<PaymentMethodViewModel>

    @Inject lateinit var softKeyboardHelper: SoftKeyboardHelper

    @Inject lateinit var resourceHelper: ResourceHelper

    /**
     * Views currently in error, in the order they were found; scrollToErrorField uses only the
     * first. The list is cleared on each save tap, replaced by showErrors, and appended to by the
     * country and region events.
     */
    private var errorFields: MutableList<View> = mutableListOf()

    private val cardNumberWatcher = CardNumberTextWatcher()

    /**
     * Both lists hold a prompt entry at index 0 ahead of the sorted data, so list indices match
     * spinner positions; regions is only set once showRegionSpinner has run.
     */
    private lateinit var countries: MutableList<CountryDisplayNameData>
    private lateinit var regions: MutableList<RegionDisplayNameData>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_method)
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)

        // The country spinner and its list must exist before the first view state arrives, because
        // setSpinners reads its selected item and the countries list.
        setUpCountrySpinner()
        // The region spinner starts from an empty country code and is rebuilt for the real country
        // when the view model sends setUpRegionSpinnerAction.
        setUpRegionSpinner("")

        setUpFieldHandlers()
        setObservers()

        save_changes.setOnClickListener {
            // Clearing before saving drops views from the previous attempt, so a field fixed since
            // then is not scrolled to.
            errorFields.clear()
            softKeyboardHelper.hideKeyboard(it)
            viewModel.saveChanges()
        }

        cvv_dialog.setOnClickListener {
            PaymentSecurityCodeDialogFragment().show(supportFragmentManager, null)
        }
    }

    override fun onUpPressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // No enter animation for the screen underneath, and this screen slides down as it leaves.
        overridePendingTransition(0, R.anim.slide_down_from_top)
    }

    /**
     * The refresh dialog's try-again button reruns the driver reload in the view model, which then
     * either shows the dialog again or reports success.
     */
    override fun onTryAgainButtonClicked() {
        viewModel.onRefresh()
    }

    /**
     * Called for every view state; writing the fields here does not loop back into the view model,
     * because UpdateTextWatcher ignores text equal to what was there before.
     */
    fun updateView(viewState: PaymentMethodViewState) {
        updateCardNumber(viewState.creditCardNumber)
        updateCardImage(viewState.cardImageRes)
        card_holder_view.setText(viewState.creditCardHolderName)
        // Month and year are joined into one string, e.g. 12 and 27 give 1227, which is the same
        // form that updateCardExpiry splits again.
        updateExpiry(viewState.expiryMonth + viewState.expiryYear)
        updateCVV(viewState.cvv)
        address_Line_one_view.setText(viewState.addressLine1)
        address_line_two_view.setText(viewState.addressLine2)
        city_view.setText(viewState.city)
        postal_code_view.setText(viewState.postalCode)
        setSpinners(viewState.countryCode, viewState.regionRequired, viewState.region)
        cardNumberWatcher.setCardData(viewState.cardData)

        // Errors are drawn only for a state produced by validation, so fields do not turn red
        // before the first save.
        if (viewState.validated) {
            showErrors(viewState)
        }

        processTopLevelMessage(viewState)

        loading_indicator.visibility = if (viewState.showLoadingIndicator) VISIBLE else GONE
    }

    /**
     * Each spinner is corrected only when its current selection disagrees with the state, and the
     * correction itself comes back as a view model event, so a selection the user just made and
     * that already matches is left alone.
     */
    private fun setSpinners(countryCode: String, isRegionRequired: Boolean, region: String) {

        val countryItem = countries_spinner.selectedItem
        // selectedItem is null when nothing is selected; the cast holds because the adapter is
        // built from countries.
        countryItem?.let { viewModel.setCountrySpinnerSelection(it as CountryDisplayNameData, countries, countryCode) }

        // Passes whether the state needs a region and whether the region spinner is visible; the
        // view model asks for a rebuild only when a region is needed but the spinner is hidden.
        viewModel.setRegionSpinner(isRegionRequired, region_spinner.visibility == VISIBLE, countryCode)

        region_spinner.selectedItem?.let {
            // The state holds a region name, so it is turned into a code before being compared
            // with the selected entry.
            val code = getRegionCodeForRegion(resources, countryCode, region)
            viewModel.setRegionSpinnerSelection(it as RegionDisplayNameData, code, countryCode, regions)
        }
    }

    private fun showErrors(viewState: PaymentMethodViewState) {
        // A fresh list replaces whatever was collected, so only this state's errors remain, plus
        // any country or region messages appended afterwards.
        errorFields = mutableListOf()
        // The calls run in screen order from card number to postal code, so the first entry in
        // errorFields is the topmost invalid text input.
        handleError(viewState.cardNumberError, card_number_view, card_number_error_view)
        handleError(viewState.holderError, card_holder_view, card_holder_error_view)
        handleError(viewState.expiryError, expiry_view, expiry_error_view)
        handleError(viewState.cvvError, cvv_view, cvv_error_view)
        missing_country_message.visibility = if (viewState.countryMissing) VISIBLE else GONE
        handleError(viewState.addressLine1Error, address_Line_one_view, address_line_one_error_view)
        handleError(viewState.cityError, city_view, city_error_view)
        missing_region_message.visibility = if (viewState.requiredRegionMissing) VISIBLE else GONE
        handleError(viewState.postalCodeError, postal_code_view, postal_code_error_view)
    }

    /**
     * An error of 0 means no error and any other value is a string resource id; e.g.
     * R.string.please_supply_a_value shows that text under the field and adds the field to
     * errorFields, while 0 hides the message and clears the field's error look.
     */
    private fun handleError(error: Int, editText: ScreenListEditText, errorTextView: TextView) {
        if (error != 0) {
            errorTextView.setText(error)
            errorFields.add(editText)
        }
        editText.setInError(error != 0)
        errorTextView.visibility = if (error == 0) GONE else VISIBLE
    }

    private fun processTopLevelMessage(viewState: PaymentMethodViewState) {
        // The account error banner and the top-level message each have their own visibility flag,
        // so both can show at once.
        error_view.visibility = if (viewState.showAccountErrorMessage) VISIBLE else GONE
        error_view.setErrorMessage(viewState.accountErrorMessage)
        error_view.setPaymentErrorViewBackgroundColor(viewState.paymentErrorViewStatus)
        topLevel_message_field.visibility = if (viewState.showTopLevelMessage) VISIBLE else GONE
        topLevel_message_field.text = viewState.topLevelMessage
        topLevel_message_field.setTextColor(ContextCompat.getColor(this, viewState.topLevelMessageColour))
    }

    /**
     * When the country has no region data, the spinner, its label and the missing-region message
     * are all hidden, so a stale region error does not stay on screen for such a country.
     */
    fun setUpRegionSpinner(countryCode: String) {
        val regionsData = getSortedRegionData(resources, countryCode)
        if (regionsData.isNotEmpty()) {
            showRegionSpinner(regionsData, countryCode)
        } else {
            hideRegionSpinner()
        }
    }

    private fun setObservers() {
        observeViewModelActions(this, viewModel)
        viewModel.viewState.observe(this, Observer(this::updateView))
        viewModel.actionShowMessage.observe(this, Observer(this::showMessage))
        viewModel.changeState.observe(this, Observer(this::updateSaveChangesButton))
        viewModel.showRefreshDialog.observe(this) { showRefreshDialog() }
        viewModel.scrollToTopAction.observe(this) { scrollToTop() }

        // The country message is appended to errorFields, after the text fields that showErrors
        // put there.
        viewModel.countryMissingErrorField.observe(this) {
            errorFields.add(missing_country_message)
        }

        viewModel.requiredRegionMissingErrorField.observe(this, Observer (this::setRequiredRegionMissingErrorField))

        // The view model sends this after the view state and the country and region events, so
        // errorFields is complete when its first entry is taken.
        viewModel.scrollToErrorField.observe(this) { scrollToErrorField() }
        viewModel.disableRegionErrorViewAction.observe(this) { missing_region_message.visibility = GONE }

        // The index comes from a list in the same order as the adapter's, so it maps straight to a
        // spinner position.
        viewModel.setCountrySpinnerItemAction.observe(this, Observer<Int> {
            countries_spinner.setSelection(it)
        })

        viewModel.setRegionSpinnerItemAction.observe(this, Observer<Int> {
            region_spinner.setSelection(it)
        })

        // Rebuilding the region spinner resets its selection to the prompt at position 0.
        viewModel.setUpRegionSpinnerAction.observe(this, Observer(this::setUpRegionSpinner))
    }

    private fun scrollToTop() {
        // post delays the scroll until the views have been laid out, so the scroll also works when
        // it is requested while views are still being updated.
        scroller.post { scroller.smoothScrollTo(0, 0) }
    }

    private fun showRefreshDialog() {
        val dialog = RefreshDriverDialog.Creator.newInstance()
        dialog.show(supportFragmentManager, "REFRESH_DIALOG_TAG")
    }

    private fun updateSaveChangesButton(isEnabled: Boolean) {
        save_changes.isEnabled = isEnabled
    }

    private fun setRequiredRegionMissingErrorField(messageId: Int) {
        missing_region_message.setText(messageId)
        errorFields.add(missing_region_message)
    }

    private fun scrollToErrorField() {
        // first() needs at least one collected field; the view model sends scrollToErrorField only
        // when the validated state has an error.
        val errorField = errorFields.first()

        scroller.scrollToView(errorField, 150)
        setFocus(errorField)
    }


    private fun setFocus(field: View) {
        field.requestFocus()
        // For text fields the cursor goes to the end of the existing text; the missing-country and
        // missing-region messages only get focus.
        if (field is EditText) {
            (field).setSelection(field.text.length)
        }
    }

    private fun setUpFieldHandlers() {
        setUpdateFunctions()
        // The card number field has two watchers: the update watcher added in setUpdateFunctions,
        // then this one, whose card data updateView refreshes from each view state.
        card_number_view.addTextChangedListener(cardNumberWatcher)

        cvv_view.setHintTextColor(ContextCompat.getColor(applicationContext, R.color.color_black_variant2))
        // The expiry watcher is also given the CVV field.
        expiry_view.addTextChangedListener(ExpirationDateTextWatcher(expiry_view, cvv_view))

        scroller.keepFocusedChildAtTop(150)

        softKeyboardHelper.addKeyBoardListener(scroller, object : SoftKeyboardHelper.KeyboardListener {
            override fun keyboardShown() {
                // Skipped while errors are listed, so the keyboard does not pull focus away from
                // the field that scrollToErrorField chose; otherwise the scroller takes focus and
                // hands it back to the focused field with the cursor at its end.
                if (errorFields.isEmpty()) {
                    currentFocus?.let {
                        scroller.requestFocus()
                        setFocus(it)
                    }
                }
            }

            override fun keyboardDismissed() {
                // ignore this - we don't do anything when the keyboard is dismissed
            }
        })

    }

    private fun setUpdateFunctions() {
        // Each watcher clears that field's error look and message and forwards the new text, so
        // editing a field hides its error until the next save.
        card_number_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            card_number_view.setInError(false)
            card_number_error_view.visibility = GONE
            viewModel.updateCardNumber(str)
        }))

        card_holder_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            card_holder_view.setInError(false)
            card_holder_error_view.visibility = GONE
            viewModel.updateCardHolder(str)
        }))

        expiry_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            expiry_view.setInError(false)
            expiry_error_view.visibility = GONE
            viewModel.updateCardExpiry(str)
        }))

        cvv_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            cvv_view.setInError(false)
            cvv_error_view.visibility = GONE
            viewModel.updateCVV(str)
        }))

        address_Line_one_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            address_Line_one_view.setInError(false)
            address_line_one_error_view.visibility = GONE
            viewModel.updateAddressLineOne(str)
        }))

        address_line_two_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            viewModel.updateAddressLineTwo(str)
            address_line_two_error_view.visibility = GONE
            address_line_two_view.setInError(false)
        }))

        city_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            viewModel.updateCity(str)
            city_error_view.visibility = GONE
            city_view.setInError(false)
        }))

        postal_code_view.addTextChangedListener(UpdateTextWatcher(presenterUpdateFunction = { str ->
            viewModel.updatePostalCode(str)
            postal_code_error_view.visibility = GONE
            postal_code_view.setInError(false)
        }))
    }

    private fun updateCardNumber(cardNumber: String) {
        card_number_view.setTextIfChanged(cardNumber)
    }

    private fun updateCardImage(@DrawableRes imageRes: Int) {
        val drawable = ContextCompat.getDrawable(applicationContext, imageRes)
        card_number_image.setImageDrawable(drawable)
    }

    private fun updateExpiry(expiry: String) {
        expiry_view.setTextIfChanged(expiry)
    }

    private fun updateCVV(cvv: String) {
        cvv_view.setTextIfChanged(cvv)
    }

    private fun setUpCountrySpinner() {
        // A placeholder with an empty code goes at index 0; picking it sends that empty code to
        // updateCountry, and validation then reports the country as missing.
        countries = getSortedCountryNameData(resources).toMutableList()
        val countrySelectionRequired = getString(R.string.country_selection_required)
        countries.add(0, CountryDisplayNameData("", countrySelectionRequired, false))
        countries_spinner.adapter = BillingAddressSpinnerAdapter(this, countries)
        countries_spinner.onItemSelectedListener = CountrySelectionListener(viewModel::updateCountry)
    }

    private fun showRegionSpinner(regionData: List<RegionDisplayNameData>, countryCode: String) {
        // The prompt entry is put at index 0 and selected, so a freshly rebuilt spinner never
        // keeps the previous country's region.
        regions = regionData.toMutableList()
        val promptMessage = getString(getRegionPrompt(countryCode))
        regions.add(0, RegionDisplayNameData(promptMessage, promptMessage, false))
        region_label.text = getString(getRegionLabel(countryCode))
        region_spinner.visibility = VISIBLE
        region_label.visibility = VISIBLE
        region_spinner.adapter = BillingAddressSpinnerAdapter(this, regions)
        region_spinner.setSelection(0)
        region_spinner.onItemSelectedListener = RegionSelectionListener(viewModel::updateRegion)
    }

    private fun hideRegionSpinner() {
        region_spinner.visibility = GONE
        region_label.visibility = GONE
        missing_region_message.visibility = GONE
    }

    /**
     * Forwards text only when it differs from the text before the edit; e.g. setting "abc" on a
     * field that already holds "abc" runs all three callbacks but never calls
     * presenterUpdateFunction, which keeps view-state updates from echoing back into the view
     * model.
     */
    private class UpdateTextWatcher(private val presenterUpdateFunction: (String) -> Unit) : TextWatcher {

        private var beforeChange: String? = null
        private var changed: Boolean = false

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            beforeChange = s.toString()
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // changed is recomputed on every edit, so afterTextChanged always acts on the edit
            // that just happened.
            changed = s.toString() != beforeChange
        }

        override fun afterTextChanged(s: Editable?) {
            if (changed) {
                presenterUpdateFunction(s.toString())
            }
        }
    }

    companion object {
        const val REQUEST_CODE = 421
    }
}
