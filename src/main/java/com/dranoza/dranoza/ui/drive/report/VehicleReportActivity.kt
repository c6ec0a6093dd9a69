/*
 * Runs the vehicle report and help screen, sending each button press to VehicleReportViewModel and
 * reacting to its LiveData events by showing dialogs or hiding and showing sections. The activity
 * is also the host for several dialogs, and routes their callbacks back to the view model, to the
 * call-member-services path or to finishing the screen. Four dialog instances are kept in fields
 * so a repeated event does not stack a second copy, and those four are dismissed in onPause.
 * onCreate sets the layout and toolbar first, because the observers and listeners attached
 * afterwards touch the synthetic views.
 */
package com.dranoza.dranoza.ui.drive.report

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.ui.drive.report.dialogs.AccidentDialog
import com.dranoza.dranoza.ui.drive.report.dialogs.AccidentDialogHost
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportSavedDialog
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportSavedDialogHost
import com.dranoza.dranoza.ui.drive.report.dialogs.ReportSuccessDialog
import com.dranoza.dranoza.ui.drive.report.dialogs.SafeToDriveDialog
import com.dranoza.dranoza.ui.drive.report.dialogs.SafeToDriveDialogHost
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardReportSuccessDialog
import com.dranoza.dranoza.ui.drive.report.fuel.FuelCardReportSuccessDialogHost
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import kotlinx.android.synthetic.main.activity_vehicle_report_and_help.*

import javax.inject.Inject
import javax.inject.Provider
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class VehicleReportActivity : Hilt_VehicleReportActivity<VehicleReportViewModel>(), AccidentDialogHost,
    ReportSavedDialogHost, SafeToDriveDialogHost, FuelCardReportSuccessDialogHost {

    @Inject
    override lateinit var viewModelProvider: Provider<VehicleReportViewModel>
    @Inject
    lateinit var resourceHelper: ResourceHelper

    /**
     * Each field holds the last instance shown, or null before the first show. The show methods
     * use it to skip a duplicate while that instance is still added, and dismissDialogs uses it to
     * close the dialog.
     */
    private var accidentDialog: AccidentDialog? = null
    private var safeToDriveDialog: SafeToDriveDialog? = null
    private var reportSavedDialog: ReportSavedDialog? = null
    private var fuelCardReportSuccessDialog: FuelCardReportSuccessDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_report_and_help)
        setSupportActionBar(vehicle_report_toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_24dp_green)
            title = getString(R.string.activity_report_title)
        }
        addViewModelObservers()
        setupListeners()
    }

    /**
     * Any tracked dialog still open when the screen pauses is dismissed here, rather than left
     * attached to the fragment manager.
     */
    override fun onPause() {
        super.onPause()

        dismissDialogs()
    }

    override fun onLearnMoreButtonClicked() {
        webRedirectHelper.openCustomTabsUrl(this,
            resourceHelper.getString(R.string.fuel_card_report_learn_more_url))
    }

    override fun onReportSavedFinishClicked() {
        finish()
    }

    override fun onSafeToDrivePositiveClicked() {
        viewModel.onSafeToDrivePositiveClicked()
    }

    override fun onSafeToDriveNegativeClicked() {
        callMemberServices()
    }

    /**
     * Every result, for any request code, is passed on with the result code as the first argument
     * and the request code as the second.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        viewModel.displayMessageDialog(resultCode, requestCode)
    }

    override fun onCallDranozaClicked() {
        reportAccident()
    }

    /**
     * Both the toolbar call button and the accident dialog's call option come through here, so
     * both record the tracking event before the call action. The safe-to-drive negative answer
     * skips the tracking.
     */
    private fun reportAccident() {
        viewModel.trackCallDranozaAction()
        callMemberServices()
    }

    private fun callMemberServices() {
        viewModel.onCallDranoza()
    }

    /**
     * Each observer uses this activity as lifecycle owner, so LiveData delivers events and state
     * only while the activity is at least started. viewStateLiveData then drives updateView.
     */
    private fun addViewModelObservers() {
        viewModel.actionReportAccident.observe(this) { onReportAccident() }
        viewModel.actionReportDamage.observe(this) { onReportDamage() }
        viewModel.showReportSuccessDialogAction.observe(this) { showReportDialog(it) }
        viewModel.showReportSavedDialogAction.observe(this) { showReportSavedDialog() }
        viewModel.showFuelCardThanksToReportDialogAction.observe(this) { showFuelCardThanksToReportDialog() }
        observeViewModelActions(this, viewModel)
        viewModel.viewStateLiveData.observe(this) { state -> updateView(state) }
    }

    /**
     * showReportSection controls the header and the body together. GONE is used rather than
     * INVISIBLE, so hidden parts take no layout space.
     */
    private fun updateView(state: VehicleReportViewState) {
        vehicle_report_header.visibility = if (state.showReportSection) View.VISIBLE else View.GONE
        vehicle_report_body.visibility = if (state.showReportSection) View.VISIBLE else View.GONE
        parking_rules_button.visibility = if (state.showParkingRulesLink) View.VISIBLE else View.GONE
        fuel_and_earn_button.visibility = if (state.showFuelAndEarnLink) View.VISIBLE else View.GONE
    }

    /**
     * This dialog is not kept in a field, so a repeated event shows another copy, and onPause does
     * not dismiss it.
     */
    private fun showReportDialog(reportTypeName: Int?) {
        ReportSuccessDialog.newInstance(reportTypeName!!).show(supportFragmentManager, null)
    }

    /**
     * If the previous instance is still added, the event is ignored. Otherwise a new instance
     * replaces the field before it is shown.
     */
    private fun showReportSavedDialog() {
        if (reportSavedDialog?.isAdded == true) return
        reportSavedDialog = ReportSavedDialog.newInstance()
        reportSavedDialog?.show(supportFragmentManager, null)
    }

    private fun showFuelCardThanksToReportDialog() {
        if (fuelCardReportSuccessDialog?.isAdded == true) return
        fuelCardReportSuccessDialog = FuelCardReportSuccessDialog.newInstance()
        fuelCardReportSuccessDialog?.show(supportFragmentManager, null)
    }

    private fun dismissDialogs() {
        accidentDialog?.dismiss()
        safeToDriveDialog?.dismiss()
        reportSavedDialog?.dismiss()
        fuelCardReportSuccessDialog?.dismiss()
    }

    private fun onReportAccident() {
        if (accidentDialog?.isAdded == true) return
        accidentDialog = AccidentDialog.newInstance()
        accidentDialog?.show(supportFragmentManager, null)
    }

    private fun onReportDamage() {
        if (safeToDriveDialog?.isAdded == true) return
        safeToDriveDialog = SafeToDriveDialog.newInstance()
        safeToDriveDialog?.show(supportFragmentManager, null)
    }

    /**
     * The call button goes straight to reportAccident instead of a view-model click method. Every
     * other button hands its click to the view model, which emits the events observed above.
     */
    private fun setupListeners() {
        car_damaged_button.setSingleOnClickListener { viewModel.onClickReportDamage() }
        car_dirty_button.setSingleOnClickListener { viewModel.onClickDirtyCar() }
        car_accident_button.setSingleOnClickListener { viewModel.onClickReportAccident() }
        help_button.setSingleOnClickListener { viewModel.onClickHelpCenter() }
        call_button.setSingleOnClickListener { reportAccident() }
        car_low_fuel.setSingleOnClickListener { viewModel.onClickLowFuel() }
        fuel_card_issue.setSingleOnClickListener { viewModel.onClickFuelCardIssue() }
        parking_rules_button.setSingleOnClickListener { viewModel.onClickParkingRules() }
        fuel_and_earn_button.setSingleOnClickListener { viewModel.onClickFuelAndEarn() }
    }
}
