/*
 * Shows the account cancellation screen as Compose content and routes its actions: cancelling
 * membership opens an authenticated web page, while a delete click goes to the view model, whose
 * deleteAccountAction the fragment observes to navigate to account deletion. Observers are
 * registered in onViewCreated before the view model is initialised.
 */
package com.dranoza.dranoza.ui.account.delete_account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.databinding.FragmentUnusedBinding
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

class AccountCancellationFragment : Hilt_AccountCancellationFragment<AccountCancellationViewModel>() {
	override val binding by viewBinding(FragmentUnusedBinding::inflate)
	override val viewModel: AccountCancellationViewModel by viewModels()

	private fun navigateToDeleteAccountScreen() {
		findNavController().navigate(AccountCancellationFragmentDirections.actionAccountCancellationToDeleteAccount())
	}

	private fun observeLiveData() {
		observe(viewModel.deleteAccountAction) {
			navigateToDeleteAccountScreen()
		}
	}

	private fun redirectToWebAccountPage() {
		openAuthenticatedUrl(webRedirectHelper.manageMembershipUrl)
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		// Tied to the view lifecycle, so the callback is removed when the view is destroyed and is
		// not added twice when the view is recreated.
		requireActivity().onBackPressedDispatcher.addCallback(
			viewLifecycleOwner,
			onBackPressed = { findNavController().navigateUp() }
		)

		return ComposeView(requireContext()).apply {
			setContent {
				// Back looks up the nav controller from the ComposeView at click time, while
				// delete clicks and dialog dismissal are handled by the view model.
				AccountCancellationScreen(
					onBack = { Navigation.findNavController(this).navigateUp() },
					onCancelMembership = ::redirectToWebAccountPage,
					onDeleteAccount = viewModel::onDeleteClicked,
					accountCancellationResources = viewModel.enjoyYourTripData,
					showDisabledDialog = viewModel.showCannotDeleteAccount,
					onDismissDialog = viewModel::dismissCannotDeleteDialog
				)
			}

			// The qualified receiver is needed because inside apply a plain this refers to the
			// ComposeView.
			this@AccountCancellationFragment.observeViewModelActions(viewModel)
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		observeLiveData()

		viewModel.initialise()
	}
}
