/*
 * Shows the liability (ALI) and damage protection options as tappable rows with checkboxes, and
 * leaves every decision to its view model. getStartingIntent nests the navigation request in a
 * Bundle, which the view model unpacks. The view model pushes each new view state through
 * viewStateLiveData, and updateView redraws the screen from it. Row taps send the current checkbox
 * state back to the view model. Back and up ask the view model to report the selections before the
 * base class handles the navigation. A waiver sent on showDamageProtectionDialogAction opens the
 * purchase dialog, and the dialog's host callbacks are routed back into the view model.
 */
package com.dranoza.dranoza.ui.book.reviewandreserve.protectionoptions

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.model.DamageWaiver
import com.dranoza.dranoza.ui.book.reviewandreserve.DamageProtectionPurchaseDialog
import com.dranoza.dranoza.ui.book.reviewandreserve.DamageProtectionPurchaseHost
import com.dranoza.dranoza.ui.mvp.BaseMvpActivity
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import com.dranoza.dranoza.ui.shared.BottomSheetData
import javax.inject.Inject
import javax.inject.Provider

/**
 * Key of the request inside the nested bundle; the view model reads it with the same literal
 * string.
 */
const val BUNDLE_ALI_PROTECTION_OPTIONS_REQUEST = "REQUEST"
const val EXTRA_ALI_PROTECTION_OPTIONS = "EXTRA_ALI_PROTECTION_OPTIONS"

class ALIProtectionOptionsMoreInfoActivity :
    BaseMvpActivity<ALIProtectionOptionsMoreInfoViewModel>(),
    DamageProtectionPurchaseHost {

    companion object {

        /**
         * The request goes into a separate Bundle stored under EXTRA_ALI_PROTECTION_OPTIONS, so a
         * reader must call getBundleExtra first and only then getSerializable with the REQUEST
         * key.
         */
        fun getStartingIntent(
            context: Context,
            request: ALIProtectionOptionsNavigationRequest
        ): Intent {
            val intent = Intent(context, ALIProtectionOptionsMoreInfoActivity::class.java)

            // put serializable in extras
            val extras = Bundle()
            extras.putSerializable(BUNDLE_ALI_PROTECTION_OPTIONS_REQUEST, request)
            intent.putExtra(EXTRA_ALI_PROTECTION_OPTIONS, extras)

            return intent
        }
    }

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    override lateinit var viewModelProvider: Provider<ALIProtectionOptionsMoreInfoViewModel>

    /**
     * setContentView has to run before the helpers below, because each of them looks up views with
     * findViewById.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_protection_options_more_info)
        // toolbar on top
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.ali_drive_worry_free_title)
        }
        addLearnMoreLink()
        addViewModelObservers()
        setupListeners()
    }

    /**
     * The view model is called before super, so the selections are handed back first; the back
     * button takes the same path.
     */
    override fun onUpPressed() {
        viewModel.onBackPressedCalled()
        super.onUpPressed()
    }

    override fun onBackPressed() {
        viewModel.onBackPressedCalled()
        super.onBackPressed()
    }

    /**
     * The success flag is not read, and every call is passed on as a completed purchase.
     */
    override fun onSuccessFullPremiumProtectionPurchase(success: Boolean) {
        viewModel.protectionPurchaseSuccessful()
    }

    override fun showAccountSuspendedDialog() {
        viewModel.showAccountSuspendedDialog()
    }

    /**
     * Failed pre-authentication from the purchase dialog is shown as the bottom sheet the dialog
     * supplies.
     */
    override fun showPreAuthenticationFailureDialog(bottomSheetData: BottomSheetData) {
        viewModel.showBottomSheet(bottomSheetData)
    }

    override fun showStatusErrorMessage(message: String) {
        showMessage(message)
    }

    /**
     * updateView redraws from each view state, and each dialog request opens the purchase dialog.
     */
    private fun addViewModelObservers() {
        viewModel.viewStateLiveData.observe(this) { updateView(it) }
        viewModel.showDamageProtectionDialogAction.observe(this) { showDamageProtectionPurchaseDialog(it) }
        observeViewModelActions(viewModel)
    }

    /**
     * Every field is written on every emission, so the screen always matches the latest state,
     * whatever was shown before.
     */
    private fun updateView(state: ALIProtectionOptionsViewState) {
        findViewById<View>(R.id.loading_indicator).isVisible = state.showLoadingIndicator

        // ALI Protection
        findViewById<ConstraintLayout>(R.id.ali_protection_option).isVisible =
            state.aliProtectionIsVisible
        // The checkbox only mirrors the state, and taps are handled by the surrounding row.
        findViewById<AppCompatCheckBox>(R.id.ali_protection_checkbox).isChecked =
            state.aliProtectionEnabled
        findViewById<TextView>(R.id.ali_protection_subtitle).text =
            state.aliProtectionPrice

        // Damage Protection
        findViewById<ConstraintLayout>(R.id.damage_protection_option).apply {
            isVisible = state.damageProtectionIsVisible
            // This runs after setupListeners has attached the row listener, so the state decides
            // whether taps reach that listener.
            isClickable = state.damageProtectionIsClickable
        }

        findViewById<AppCompatCheckBox>(R.id.damage_protection_checkbox).apply {
            isChecked = state.damageProtectionEnabled
        }
        findViewById<TextView>(R.id.damage_protection_subtitle).apply {
            text = state.damageProtectionPrice
        }
        findViewById<TextView>(R.id.damage_protection_info).apply {
            text = state.damageProtectionInfoText
            // The info text holds a clickable span, and it only responds to taps when
            // LinkMovementMethod is set.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    /**
     * A null waiver shows nothing; the dialog is added with an empty tag.
     */
    private fun showDamageProtectionPurchaseDialog(waiver: DamageWaiver?) {
        waiver?.let {
            DamageProtectionPurchaseDialog.newInstance(
                it
            ).show(
                supportFragmentManager,
                ""
            )
        }
    }

    /**
     * Each row sends its checkbox's checked state from before the tap, and the view model reads it
     * as "should unselect". A checked box therefore leads to deselection.
     */
    private fun setupListeners() {
        findViewById<ConstraintLayout>(R.id.ali_protection_option).setOnClickListener {
            viewModel.aliProtectionOptionClicked(
                findViewById<AppCompatCheckBox>(R.id.ali_protection_checkbox).isChecked
            )
        }
        findViewById<ConstraintLayout>(R.id.damage_protection_option).setOnClickListener {
            viewModel.damageProtectionOptionClicked(
                findViewById<AppCompatCheckBox>(R.id.damage_protection_checkbox).isChecked
            )
        }
    }

    /**
     * The link text is first placed into the info string and then made a clickable span calling
     * onLearnMoreClicked, so both must use the same resource.
     */
    private fun addLearnMoreLink() {
        val learnMoreText = resourceHelper.getString(R.string.protection_option_learn_more_link_text)
        findViewById<TextView>(R.id.ali_protection_info).apply {
            val textLearnMore =
                resourceHelper.getString(R.string.liability_protection_more_info, learnMoreText)
            text = formatHelper.addClickableSpanAction(
                textLearnMore,
                learnMoreText,
                Runnable { viewModel.onLearnMoreClicked() },
                true
            )
            movementMethod = LinkMovementMethod.getInstance()
        }
    }
}
