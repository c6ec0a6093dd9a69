/*
 * Shows a dialog that cannot be cancelled, offering to buy another hold on the same vehicle, with
 * the price from its arguments in the hold-again button label. A hold-again click goes to the view
 * model, whose extendHoldAction makes the fragment ask the listener for a paid reservation and
 * then dismiss. Go-back clicks reach the listener directly. The listener must be assigned before
 * any button is tapped, or the lateinit access throws.
 */
package com.dranoza.dranoza.ui.drive.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogSameHoldInHourBinding
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint

private const val BUNDLE_KEY_HOLD_PRICE = "hold_price"
private const val BUNDLE_VEHICLE_ID = "vehicle_id"

@AndroidEntryPoint
class PaidHoldRequiredDialogFragment : Hilt_PaidHoldRequiredDialogFragment() {

    override val binding: DialogSameHoldInHourBinding by viewBinding(DialogSameHoldInHourBinding::inflate)

    lateinit var listener: PaidHoldRequiredListener

    private val viewModel: PaidHoldRequiredDialogViewModel by viewModels()

    /**
     * A missing argument becomes an empty string, so the view model always receives a non-null id.
     */
    private val vehicleId by lazy { arguments?.getString(BUNDLE_VEHICLE_ID) ?: "" }

    companion object {
        /**
         * Both values are stored in the arguments bundle, which the system restores if the
         * fragment is recreated.
         */
        fun newInstance(extendHoldCost: String, vehicleId: String): PaidHoldRequiredDialogFragment {
            val fragment = PaidHoldRequiredDialogFragment()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_HOLD_PRICE, extendHoldCost)
            bundle.putString(BUNDLE_VEHICLE_ID, vehicleId)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun extendHold() {
        this.listener.createPaidHoldReservation()
        this.dismiss()
    }

    private fun setUpPresenter() {
        observeViewModelActions(viewModel)
        viewModel.extendHoldAction.observe(viewLifecycleOwner, this::extendHold)
    }

    private fun setupButtons() = with(binding) {
        goBackToSearchButton.setOnClickListener { listener.goToSearchButtonClicked() }
        holdAgainButton.setOnClickListener { viewModel.onHoldAgainClicked(vehicleId) }
        closeButton.setOnClickListener { dismiss() }
    }

    /**
     * Dismissing on pause means the dialog never survives the app going to the background.
     */
    override fun onPause() {
        this.dismiss()
        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps cannot close it, so only the buttons or a pause remove it.
        this.isCancelable = false
        // If the price argument is missing, the formatted label receives null.
        binding.holdAgainButton.text =
            getString(R.string.hold_again_button_label, arguments?.getString(BUNDLE_KEY_HOLD_PRICE))
        setUpPresenter()
        setupButtons()
    }
}
