/*
 * Runs the help screen: it draws visibility from HelpViewModel's state, sends most button taps to
 * the view model, and turns the view model's one-off events into navigation actions or a custom
 * tab. Control goes in a loop. A tap calls the view model, the view model emits a LiveData event,
 * and an observer here navigates. When a report screen returns a fragment result, this fragment
 * asks the view model for a confirmation alert. Setup order matters: result listeners and the back
 * callback are added in onCreateView, then the toolbar, observers and click listeners, and
 * initialize runs last.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentHelpBinding
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.ZendeskWrapper
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import com.dranoza.dranoza.ui.drive.report.dirtycar.ReportDirtyCarNavigationData
import com.dranoza.dranoza.ui.edu.firstdrive.FirstDriveNavigationData
import com.dranoza.dranoza.ui.shared.permissions.TroubleShootDialogFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class HelpFragment : Hilt_HelpFragment<HelpViewModel>() {

    @Inject
    lateinit var resourceHelper: ResourceHelper

    @Inject
    lateinit var zendeskWrapper: ZendeskWrapper

    override val binding: FragmentHelpBinding by viewBinding(FragmentHelpBinding::inflate)

    override val viewModel: HelpViewModel by viewModels()

    /**
     * Navigation arguments for this screen; only helpRequest is read, and it is passed to
     * viewModel.initialize.
     */
    val args: HelpFragmentArgs by navArgs()

    /**
     * Its only caller is reportAccident, so the call to member services is always tracked first.
     */
    private fun callMemberServices() {
        viewModel.onCallDranoza()
    }

    private fun navigateBack() {
        findNavController().navigateUp()
    }

    private fun navigateToDirtyCarReport(report: ReportDirtyCarNavigationData) {
        navigate(
            HelpFragmentDirections.actionHelpToReportDirty(report)
        )
    }

    private fun navigateToElectricHelpCenter(request: ElectricVehicleHelpNavigationRequest) {
        navigate(
            HelpFragmentDirections.actionHelpToEvHelp(request)
        )
    }

    private fun navigateToFirstDriveEducation(data: FirstDriveNavigationData) {
        navigate(
            HelpFragmentDirections.actionHelpToFirstDrive(data)
        )
    }

    private fun navigateToFuelAndEarn() {
        navigate(
            HelpFragmentDirections.actionHelpToFuelAndEarn()
        )
    }

    private fun navigateToFuelCardIssue(trip: Trip) {
        navigate(
            HelpFragmentDirections.actionHelpToFuelCard(trip)
        )
    }

    /**
     * Unlike the other navigate methods, this one does not use a navigation graph action. It
     * passes a URL from string resources to the view model, which opens it in a custom tab.
     */
    private fun navigateToLearnMore() {
        viewModel.openCustomTabsUrl(resourceHelper.getString(R.string.fuel_card_report_learn_more_url))
    }

    private fun navigateToLowFuelReport(trip: Trip) {
        navigate(
            HelpFragmentDirections.actionHelpToLowFuel(trip)
        )
    }

    private fun navigateToReportDamagedCar(trip: Trip) {
        navigate(
            HelpFragmentDirections.actionHelpToReportDamagedCar(trip)
        )
    }

    /**
     * Registers the shared actions through observeViewModelActions first, then maps each
     * screen-specific LiveData to a single handler. Events that carry a Trip or navigation data
     * pass that value directly into the matching Directions action.
     */
    private fun observeLiveData() {

        observeViewModelActions(viewModel)

        with(viewModel) {

            // An accident report and a tap on callButton both go through reportAccident, so both
            // are tracked the same way before the call.
            observe(actionReportAccident) {
                reportAccident()
            }

            observe(actionFuelCardLearnMore) {
                navigateToLearnMore()
            }

            observe(viewStateLiveData) {
                updateView(it)
            }

            observe(actionToElectricVehicleCenter) {
                navigateToElectricHelpCenter(it)
            }

            observe(navigateToLowFuelReportEvent) {
                navigateToLowFuelReport(it)
            }

            observe(eventToFuelCardIssue) {
                navigateToFuelCardIssue(it)
            }

            observe(actionToFuelAndEarn) {
                navigateToFuelAndEarn()
            }

            observe(eventToDirtyCarReport) {
                navigateToDirtyCarReport(it)
            }

            observe(actionToReportDamagedCar) {
                navigateToReportDamagedCar(it)
            }

            observe(navigateToFirstDriveEducationEvent) {
                navigateToFirstDriveEducation(it)
            }

            observe(actionNavigateBack) {
                navigateBack()
            }
        }
    }

    /**
     * The call is tracked before the view model starts it.
     */
    private fun reportAccident() {
        viewModel.trackCallDranozaAction()
        callMemberServices()
    }

    /**
     * Each key must match the key the report screen uses when it sets its result, or no alert is
     * shown. The result bundle is ignored: the arrival of a result is the only signal. Registering
     * again under the same key replaces the earlier listener, so running this each time the view
     * is recreated does not stack listeners.
     */
    private fun setFragmentResultListeners() {

        setFragmentResultListener("LOW_FUEL_RESULT_KEY") { _, _ ->
            viewModel.showLowFuelReportSubmittedAlert()
        }

        setFragmentResultListener("FUEL_CARD_REPORT_SUBMITTED") { _, _ ->
            viewModel.showFuelCardReportSavedAlert()
        }

        setFragmentResultListener("RESULT_OK_DIRTY_CAR_REPORT") { _, _ ->
            viewModel.showDirtyCarReportSavedAlert()
        }

        setFragmentResultListener("RESULT_OK_DAMAGE_CAR_REPORT") { _, _ ->
            viewModel.showDamageReportSubmittedAlert()
        }
    }

    /**
     * Most taps call the matching view model method inside with(viewModel). Three are handled here
     * instead: callButton goes through reportAccident, chatDranoza opens Zendesk messaging, and
     * unlockHelpButton shows a dialog.
     */
    private fun setupListeners() {
        with(binding) {

            with(viewModel) {
                carDamagedButton.setSingleOnClickListener {
                    onClickReportDamage()
                }

                carDirtyButton.setSingleOnClickListener {
                    onClickDirtyCar()
                }

                carAccidentButton.setSingleOnClickListener {
                    onClickReportAccident()
                }

                helpButton.setSingleOnClickListener {
                    onClickHelpCenter()
                }

                callButton.setSingleOnClickListener {
                    reportAccident()
                }

                carLowFuel.setSingleOnClickListener {
                    onClickLowFuel()
                }

                fuelCardIssue.setSingleOnClickListener {
                    onClickFuelCardIssue()
                }

                parkingRulesButton.setSingleOnClickListener {
                    onClickParkingRules()
                }

                fuelAndEarnButton.setSingleOnClickListener {
                    onClickFuelAndEarn()
                }

                howWorkButton.setSingleOnClickListener {
                    redirectToFirstDriveEducation()
                }

                chatDranoza.setSingleOnClickListener {
                    onChatWithSupportClicked()
                    // Safe calls: if zendeskInstance or its messaging is null, the tap only
                    // records onChatWithSupportClicked and nothing opens.
                    zendeskWrapper.zendeskInstance?.messaging?.showMessaging(requireContext())
                }

                unlockHelpButton.setSingleOnClickListener {
                    showTroubleShootingDialog()
                }

                helpEvButton.setSingleOnClickListener { onClickEVHelpCenter() }
            }
        }
    }

    /**
     * Shown with childFragmentManager, so the dialog belongs to this fragment rather than to the
     * activity.
     */
    private fun showTroubleShootingDialog() =
        TroubleShootDialogFragment.newInstance(
            EventAttribute.Attribute.SOURCE_UNLOCK_HELP
        ).show(childFragmentManager, "")

    /**
     * Each flag sets one view or a group of views; isVisible = false hides a view with GONE, so
     * hidden rows take no space. The report header and body share showReportSection.
     */
    private fun updateView(state: HelpViewState) {

        with(binding) {
            electricVehiclesContainer.isVisible = state.showElectricVehicleSection

            carDamagedButton.isVisible = state.showDamageCar

            parkingRulesButton.isVisible = state.showParkingRulesLink
            parkingRulesDivider.rootView.isVisible = state.showParkingRulesLink

            fuelAndEarnButton.isVisible = state.showFuelAndEarnLink
            fuelAndEarnDivider.rootView.isVisible = state.showFuelAndEarnLink

            carDirtyButton.isVisible = state.showDirtyCar

            chatDranoza.isVisible = state.showZendeskChatView
            chatDranozaDivider.rootView.isVisible = state.showZendeskChatView

            vehicleReportHeader.isVisible = state.showReportSection

            vehicleReportBody.isVisible = state.showReportSection

            fuelCardIssue.isVisible = state.showFuelCardIssue

            carLowFuel.isVisible = state.showLowFuelIssue

            howWorkButton.isVisible = state.showHowItWorks
        }
    }

    /** Lifecycle start **/

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Registered before the view is returned, so a result that arrives while this screen is
        // restored from the back stack finds a listener.
        setFragmentResultListeners()
        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        // While the view exists, the back button navigates up in the navigation graph.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar title and up action follow the NavController, and a custom back icon is set
        // here.
        with(binding.vehicleReportToolbar) {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        // Observers and click listeners are attached before initialize, so the first state and any
        // events it produces reach handlers that are already in place.
        observeLiveData()
        setupListeners()
        viewModel.initialize(args.helpRequest)
    }
}
