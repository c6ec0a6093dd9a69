/*
 * Shows a confirmation dialog for a damage protection plan, sends taps on its buttons to a view
 * model, and passes the view model's events to a listener or applies them to the dialog.
 * newInstance stores the request in the arguments bundle and attaches the listener. onViewCreated
 * reads the request back, gets the view model and wires the buttons. onActivityCreated runs after
 * onViewCreated, so viewModel is assigned before addObservers subscribes to its streams. Listener
 * calls use a safe call, so events are dropped while no listener is set.
 */
package com.dranoza.dranoza.ui.account.waivers

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ActivityStarter
import com.dranoza.dranoza.ui.mvp.HasViewModel
import com.dranoza.dranoza.ui.mvp.getPresenter
import com.dranoza.dranoza.ui.mvp.observeViewModelActions
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.dialog_confirm_waiver.*
import dagger.hilt.android.AndroidEntryPoint

/**
 * Overrides the duration defined in R.anim.rotate, so each spin lasts one second.
 */
private const val ANIMATION_DURATION_MS = 1000L

@AndroidEntryPoint
class DamageProtectionConfirmationDialog : Hilt_DamageProtectionConfirmationDialog(), ActivityStarter,
    HasViewModel<DamageProtectionConfirmationViewModel> {

    /**
     * Reloaded on every start, so each run gets a fresh Animation object that shares the one
     * listener below.
     */
    private lateinit var confirmButtonAnimation: Animation
    /**
     * Kept only in this field, not in the arguments bundle.
     */
    private var listener: DamageProtectionConfirmationDialogListener? = null

    private lateinit var viewModel: DamageProtectionConfirmationViewModel

    @Inject
    override lateinit var viewModelProvider: Provider<DamageProtectionConfirmationViewModel>

    companion object {
        fun newInstance(
            request: DamageProtectionConfirmationRequest,
            listener: DamageProtectionConfirmationDialogListener
        ): DamageProtectionConfirmationDialog {
            val instance = DamageProtectionConfirmationDialog()
            val bundle = Bundle().apply {
                // The "request" key must match the key configurePresenter reads, or the dialog
                // fails when it sets itself up.
                putSerializable("request", request)
            }
            instance.arguments = bundle
            instance.setListener(listener)
            return instance
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        addObservers()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.dialog_confirm_waiver, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configurePresenter()
        addListeners()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Lets the view model react to every kind of dismissal, including the closeAction path
        // that calls dismiss().
        viewModel.onDialogDismiss()
    }

    fun setListener(listener: DamageProtectionConfirmationDialogListener) {
        this.listener = listener
    }

    private fun configurePresenter() {
        // The !! throws if the dialog was built without arguments, and the cast fails if another
        // type is stored under this key.
        @Suppress("DEPRECATION")
        val request = arguments!!.getSerializable("request") as DamageProtectionConfirmationRequest
        // The request is handed over inside apply, before the result is stored in viewModel.
        viewModel = getPresenter<DamageProtectionConfirmationDialog, DamageProtectionConfirmationViewModel>().apply {
            setRequest(request)
        }
    }

    private fun addObservers() {
        observeViewModelActions(this, viewModel)

        // Tied to the view lifecycle, so these observers are removed when the view is destroyed
        // and are not added twice if the view is recreated.
        viewLifecycleOwner.let { owner ->
            viewModel.viewState.observe(owner) { updateView(it) }

            viewModel.closeAction.observe(owner) {
                dismiss()
            }

            viewModel.showSnackbar.observe(owner) {
                listener?.showUpdateWaiverPlanMessage(it)
            }

            viewModel.resetSelectedWaiverAction.observe(owner) {
                listener?.resetSelectedWaiver()
            }

            viewModel.refreshSelectedWaiverAction.observe(owner) {
                listener?.refreshSelectedWaiver()
            }

            viewModel.startAnimationAction.observe(owner) {
                startConfirmButtonLoadingAnimation()
            }

            viewModel.stopAnimationAction.observe(owner) {
                stopConfirmButtonLoadingAnimation()
            }

            viewModel.actionShowAccountSuspendedDialog.observe(owner) {
                listener?.showAccountSuspendedDialog()
            }

            viewModel.preAuthFailureAction.observe(owner) {
                listener?.showPreAuthFailureBottomSheet(it)
            }

            viewModel.showStatusErrorAction.observe(owner) {
                listener?.showStatusErrorMessage(it)
            }
        }
    }

    private fun addListeners() {
        close_button.setOnClickListener { viewModel.closeClicked() }
        confirm_button.setOnClickListener { viewModel.confirmClicked() }
    }

    /**
     * Clearing a running animation ends it, which fires onAnimationEnd below and hides the
     * indicator.
     */
    private fun stopConfirmButtonLoadingAnimation() {
        confirm_button_loading_indicator.clearAnimation()
    }

    private fun updateView(viewState: DamageProtectionConfirmationViewState) {
        plan_name.text = viewState.planName
        rate_description.text = viewState.rateDescription
        // Inserts the card's last four digits into the terms string resource.
        terms1.text = getString(R.string.confirm_waiver_terms_1, viewState.lastFour)
        confirm_button.apply {
            // Both the enabled state and the label come from the view state, so the view model
            // controls whether a second confirm can be sent.
            isEnabled = viewState.confirmButtonEnabled
            text = viewState.confirmButtonLabel
        }
    }

    // Hides the loading indicator once its rotation animation finishes
    private val confirmButtonAnimationListener = object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation) {}
        override fun onAnimationRepeat(animation: Animation) {}
        // Runs both when the spin completes and when stopConfirmButtonLoadingAnimation clears it
        // early.
        override fun onAnimationEnd(animation: Animation) {
            confirm_button_loading_indicator.visibility = View.GONE
        }
    }

    private fun startConfirmButtonLoadingAnimation() {
        confirmButtonAnimation = AnimationUtils.loadAnimation(
            context,
            R.anim.rotate
        )
        confirmButtonAnimation.setAnimationListener(confirmButtonAnimationListener)
        confirmButtonAnimation.duration = ANIMATION_DURATION_MS
        // Shown before starting, since the end listener leaves it GONE after any earlier run.
        confirm_button_loading_indicator.visibility = View.VISIBLE
        confirm_button_loading_indicator.startAnimation(confirmButtonAnimation)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
