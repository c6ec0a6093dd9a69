/*
 * Shows the driving credit balance and, unless opened from the account screen, a credit history
 * list with a clickable learn-more description. The view model's view state drives the shimmer
 * placeholder, the balance text and the history list. Its one-off actions open the add-credit
 * bottom sheet, navigate to promo redemption or show a retry snackbar. As host of that bottom
 * sheet, the fragment answers a no-internet callback with a dialog and an applied promo with a
 * success snackbar and a balance reload.
 */
package com.dranoza.dranoza.ui.account.credits

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentDrivingCreditBinding
import com.dranoza.dranoza.helpers.FormatHelper
import com.dranoza.dranoza.helpers.gone
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.helpers.show
import com.dranoza.dranoza.helpers.showZipErrorSnackBar
import com.dranoza.dranoza.helpers.showZipSnackBar
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.ui.account.NoInternetDialogFragment
import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetDialog
import com.dranoza.dranoza.ui.account.wallet.AddCreditBottomSheetDialogHost
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

@AndroidEntryPoint
class DrivingCreditFragment :
    Hilt_DrivingCreditFragment<DrivingCreditViewModel>(),
    AddCreditBottomSheetDialogHost {

    @Inject
    lateinit var featureSwitch: FeatureSwitch

    @Inject
    lateinit var formatHelper: FormatHelper

    @Inject
    lateinit var resourceHelper: ResourceHelper

    override val binding: FragmentDrivingCreditBinding by viewBinding(FragmentDrivingCreditBinding::inflate)

    val args by navArgs<DrivingCreditFragmentArgs>()

    private var creditsAdapter: DrivingCreditAdapter? = null

    override val viewModel: DrivingCreditViewModel by viewModels()

    /**
     * Calls the view model on every resume, not only on first creation, so returning from another
     * screen or dialog reaches it too.
     */
    override fun onResume() {
        super.onResume()
        viewModel.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to the view lifecycle, so the callback is removed when the view is destroyed; back
        // presses navigate up instead of using the default handling.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        // Setup toolbar w/back button
        binding.drivingCreditToolbar.apply {
            setupWithNavController(findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }

        observeLiveData()
        initUI()
    }

    private fun initUI() = with(binding) {
        addButton.setSingleOnClickListener {
            // The view model receives fromAccount; whatever it decides comes back through the
            // navigation actions observed in observeLiveData.
            viewModel.onAddClicked(args.fromAccount)
        }

        // The history adapter is created only on this branch, so creditsAdapter stays null when
        // fromAccount is true.
        if (!args.fromAccount) {
            initHistoryView()
            drivingCreditDescriptionText.gone()
            creditHistoryContainer.show()
        } else {
            creditHistoryContainer.gone()
            drivingCreditDescriptionText.show()
        }
    }

    private fun initHistoryView() = with(binding) {
        creditsAdapter = DrivingCreditAdapter()
        creditsRecycler.adapter = creditsAdapter
        creditsRecycler.layoutManager = LinearLayoutManager(requireContext())
        creditsRecycler.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))

        // The same learn-more string is inserted into the description format and passed as the
        // clickable text, so the clickable part matches the words inserted.
        resourceHelper.getString(R.string.wallet_learn_more).let {
            historyDescription.setText(
                formatHelper.makeClickableText(
                    resourceHelper.getString(R.string.wallet_history_description, it),
                    it,
                    { viewModel.showLearnMorePage() }
                )
            )
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.viewState, this@DrivingCreditFragment::updateView)
        observe(viewModel.navigateToAddCreditAction) { navigateToAddCredit() }
        observe(viewModel.navigateToRedeemPromoAction) { navigateToRedeemPromo() }
        observe(viewModel.showErrorSnackBarAction) { showErrorSnackbar() }
    }

    fun updateView(viewState: DrivingCreditViewState) {
        updateCreditText(viewState)
        // For a null or empty list only the header is hidden; the adapter keeps whatever items it
        // last received.
        if (viewState.creditItems.isNullOrEmpty()) {
            binding.historyName.gone()
        } else {
            binding.historyName.show()
            // Safe call: with fromAccount true there is no adapter, so the items are ignored.
            creditsAdapter?.creditList = viewState.creditItems
        }
    }

    private fun updateCreditText(viewState: DrivingCreditViewState) {
        // The shimmer animation runs only while loading; the visibility lines below make the
        // shimmer and the amount mutually exclusive.
        if (viewState.loading) {
            binding.shimmerContainer.startShimmer()
        } else {
            binding.shimmerContainer.stopShimmer()
        }

        binding.shimmerContainer.isVisible = viewState.loading
        binding.creditAmount.isVisible = !viewState.loading
        // The text is set even while loading, so the amount is already current when it becomes
        // visible.
        binding.creditAmount.text = viewState.balanceText
    }

    private fun navigateToAddCredit() {
        val dialog = AddCreditBottomSheetDialog.newInstance()
        // Shown on the child fragment manager under a fixed tag.
        dialog.show(childFragmentManager, "ADD_CREDIT_TAG")
    }

    private fun navigateToRedeemPromo() {
        navigate(DrivingCreditFragmentDirections.actionToRedeemPromo())
    }
    private fun showErrorSnackbar() {
        // LENGTH_INDEFINITE keeps the message until it is dismissed or its retry action runs,
        // which re-requests the balance with true.
        binding.root.showZipErrorSnackBar(
            message = getString(R.string.could_not_load_information),
            actionName = getString(R.string.retry),
            Snackbar.LENGTH_INDEFINITE,
            action = { viewModel.requestDrivingCreditBalance(true) }
        )
    }

    private fun showAppliedCreditSnackBar() {
        binding.root.showZipSnackBar(
            message = resourceHelper.getString(R.string.wallet_success_snackbar_text),
            showIcon = true,
            drawableId = com.zc.android.R.drawable.ic_success_snack
        )
    }

    override fun noInternetConnection() {
        val dialog = NoInternetDialogFragment()
        dialog.show(childFragmentManager, "NO_INTERNET_CONNECTION_TAG")
    }

    /**
     * Shows the success snackbar first, then reloads the balance with true, the same argument the
     * retry action uses.
     */
    override fun promoCodeApplied() {
        showAppliedCreditSnackBar()
        viewModel.requestDrivingCreditBalance(true)
    }
}
