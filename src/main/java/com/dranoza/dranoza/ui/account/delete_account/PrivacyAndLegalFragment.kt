/*
 * Shows a privacy and legal screen whose rows only report clicks to PrivacyAndLegalViewModel,
 * which decides what happens next. The view model answers with action events that this fragment
 * turns into navigation to the cancellation or delete-account screens, or a step back. A separate
 * flow from the view model controls whether the contract addendum row is shown. Driver data is
 * requested again each time the fragment resumes.
 */
package com.dranoza.dranoza.ui.account.delete_account

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentPrivacyLegalBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.helpers.setSingleOnClickListener
import com.dranoza.dranoza.ui.architecture.observeViewModelActions
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PrivacyAndLegalFragment : Hilt_PrivacyAndLegalFragment<PrivacyAndLegalViewModel>() {
    override val binding by viewBinding(FragmentPrivacyLegalBinding::inflate)
    override val viewModel: PrivacyAndLegalViewModel by viewModels()

    private fun navigateToCancellation() {
        navigate(
            PrivacyAndLegalFragmentDirections.actionPrivacyAndLegalToCancellation()
        )
    }

    private fun navigateToDelete() {
        navigate(
            PrivacyAndLegalFragmentDirections.actionAccountCancellationToDeleteAccount()
        )
    }

    /**
     * Navigation happens only in reaction to these view model events, never directly inside a
     * click handler.
     */
    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        observe(viewModel.cancelMembershipAccountAction) {
            navigateToCancellation()
        }
        observe(viewModel.deleteAccountAction) {
            navigateToDelete()
        }
        observe(viewModel.actionFinish) {
            findNavController().navigateUp()
        }

        val showAddendumFlow = viewModel.showAddendum
        // Scoping to viewLifecycleOwner ends collection when the view is destroyed.
        // repeatOnLifecycle(STARTED) also cancels collection while the view is stopped and starts
        // it again when the view returns.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                showAddendumFlow.collect {
                    showAddendum(it)
                }
            }
        }
    }

    /**
     * Every row goes through setSingleOnClickListener and only notifies the view model.
     */
    private fun setupListeners() {
        binding.privacyPolicy.setSingleOnClickListener {
            viewModel.onPrivacyAndLegalClicked()
        }

        binding.termUse.setSingleOnClickListener {
            viewModel.onTermsOfUseClicked()
        }

        binding.memberAgreement.setSingleOnClickListener {
            viewModel.onMemberAgreementClicked()
        }

        binding.contractAddendum.setSingleOnClickListener {
            viewModel.onAddendumClicked()
        }
        binding.deleteAccount.setSingleOnClickListener {
            viewModel.onDeleteAccountClicked()
        }
    }

    /**
     * The addendum row and its divider are toggled together, so hiding the row leaves no stray
     * divider behind.
     */
    private fun showAddendum(show: Boolean) {
        binding.contractAddendum.isVisible = show
        binding.dividerFour.isVisible = show
    }

    /**
     * This runs on every resume, not just the first, so returning from another screen triggers a
     * fresh fetch.
     */
    override fun onResume() {
        super.onResume()
        viewModel.fetchDriverData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbarPrivacyLegal.apply {
            setupWithNavController(navController = findNavController())
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
        // Observers are registered before listeners exist, so no click can produce an event before
        // something is collecting it.
        observeLiveData()
        setupListeners()
    }
}
