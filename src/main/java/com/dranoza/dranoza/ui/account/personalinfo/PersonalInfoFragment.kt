/*
 * Shows the signed-in driver's personal details from the view model's view state and opens the
 * matching update screens from the rows that may be edited. onViewCreated wires the toolbar, the
 * observers, pull-to-refresh and a fragment result listener, and only then starts the view model.
 * Each new ProfileInfoViewState reaches updateView, which fills the rows and sets their click and
 * enabled state. Fresh data is fetched on pull-to-refresh and when onFragmentClosed is called, and
 * a non-blank message returned under the result key is handed to the view model to show.
 */
package com.dranoza.dranoza.ui.account.personalinfo

import android.os.Bundle
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.FragmentPersonalInfoBinding
import com.dranoza.dranoza.helpers.navigate
import com.dranoza.dranoza.helpers.observe
import com.dranoza.dranoza.ui.account.personalinfo.update.FragmentClosedNotifierListener
import com.dranoza.dranoza.ui.architecture.BaseFragment
import com.dranoza.dranoza.ui.architecture.observeViewModelActions

import dagger.hilt.android.AndroidEntryPoint

import com.zc.android.R as SharedR

@AndroidEntryPoint
class PersonalInfoFragment : Hilt_PersonalInfoFragment<PersonalInfoViewModel>(), FragmentClosedNotifierListener {
    /**
     * Both are property delegates; viewModels scopes the view model to this fragment.
     */
    override val binding by viewBinding(FragmentPersonalInfoBinding::inflate)
    override val viewModel by viewModels<PersonalInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        prepareToolbar()
        observeLiveData()
        setSwipeRefresh()
        setFragmentResultListeners()

        // call after observeViewModelActions
        this.viewModel.initialize(requireActivity().intent)
    }

    private fun prepareToolbar() {
        with(binding.toolbar) {
            setupWithNavController(findNavController())
            // Set after setupWithNavController so that this drawable replaces the up icon the nav
            // controller installs.
            setNavigationIcon(R.drawable.ic_arrow_back_24dp_green)
        }
    }

    private fun observeLiveData() {
        observeViewModelActions(viewModel)
        with(viewModel) {
            // Registers this fragment with the view model as its FragmentClosedNotifierListener.
            attachListener(this@PersonalInfoFragment)
            observe(viewStateLiveData, ::updateView)
        }
    }

    private fun setSwipeRefresh() {
        with(binding.swipeRefresh) {
            setColorSchemeResources(SharedR.color.color_bg_brand)
            // Pull-to-refresh passes true for both flags, while onFragmentClosed uses the
            // defaults.
            setOnRefreshListener { viewModel.fetchDriverData(true, true) }
        }
    }

    private fun setFragmentResultListeners() {
        // The result bundle may carry a message, which handleSuccessSnackbar reads.
        setFragmentResultListener("UPDATE_SUCCESS_KEY") { _, bundle ->
            handleSuccessSnackbar(bundle)
        }
    }

    private fun handleSuccessSnackbar(bundle: Bundle) {
        // A missing, empty or whitespace-only message is dropped, so only text such as "Saved"
        // reaches showMessage.
        bundle.getString("SNACKBAR_MESSAGE")?.takeIf { !it.isBlank() }?.let { message ->
            viewModel.showMessage(message)
        }
    }

    override fun onFragmentClosed() {
        viewModel.fetchDriverData()
    }

    @VisibleForTesting
    internal fun updateView(viewState: ProfileInfoViewState) {
        with(binding) {
            loadingIndicatorView.loadingIndicator.isVisible = viewState.isLoading

            // Null fields are shown as empty text, so a row never keeps a value from an earlier
            // state.
            nameDetail.detailText = viewState.name.orEmpty()
            phoneNoDetail.detailText = viewState.phoneNumber.orEmpty()
            emailDetail.detailText = viewState.email.orEmpty()
            passwordDetail.detailText = viewState.passwordLastChanged.orEmpty()
            driversLicenseDetail.detailText = viewState.licenseExpiration.orEmpty()
            // The spinner follows the state, so it stops only when the view model clears the flag.
            swipeRefresh.isRefreshing = viewState.isSwipeRefreshVisible

            setEditableState(viewState.canUpdatePersonalInfo)
            setNameEditableState(viewState.canUpdatePersonalInfo)
            // Runs after setEditableState, so canEditLicense alone decides whether the license row
            // ends up enabled.
            setLicenseEditableState(viewState.canEditLicense)
        }
    }

    private fun setEditableState(isEditable: Boolean) {
        with(binding) {
            if (isEditable) {
                // A listener is attached only when editing is allowed, and turning editing off
                // changes only isEnabled, so a listener set earlier stays on the row.
                phoneNoDetail.setSingleOnClickListener {
                    navigate(PersonalInfoFragmentDirections.actionPersonalInfoToUpdatePhone())
                }
                emailDetail.setSingleOnClickListener {
                    navigate(PersonalInfoFragmentDirections.actionPersonalInfoToUpdateEmail())
                }
                passwordDetail.setSingleOnClickListener {
                    navigate(PersonalInfoFragmentDirections.actionPersonalInfoToUpdatePassword())
                }
            }

            phoneNoDetail.isEnabled = isEditable
            emailDetail.isEnabled = isEditable
            passwordDetail.isEnabled = isEditable
            // This value is overwritten by the setLicenseEditableState call that follows it in
            // updateView.
            driversLicenseDetail.isEnabled = isEditable
        }
    }

    private fun setNameEditableState(isEditable: Boolean) {
        with(binding) {
            if (isEditable) {
                nameDetail.setSingleOnClickListener {
                    navigate(PersonalInfoFragmentDirections.actionPersonalInfoToUpdateName())
                }
            }
            nameDetail.isEnabled = isEditable
        }
    }

    private fun setLicenseEditableState(isEditable: Boolean) {
        with(binding) {
            if (isEditable) {
                driversLicenseDetail.setSingleOnClickListener {
                    navigate(PersonalInfoFragmentDirections.actionPersonalInfoToUpdateLicense())
                }
            }
            driversLicenseDetail.isEnabled = isEditable
        }
    }
}
