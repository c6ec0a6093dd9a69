/*
 * Shows a dialog listing accounts the user can switch to. On view creation it sets up the adapter,
 * observes the view model's row list and selection events, and then asks the view model to load
 * the accounts. When a row is picked, the view model emits the selection. The dialog passes it to
 * whichever host implements AccountSwitchDialogListener and then closes itself.
 */
package com.dranoza.dranoza.ui.account.dialogs

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranoza.libui.setSingleOnClickListener
import com.dranoza.libui.viewBinding
import com.dranoza.dranoza.R
import com.dranoza.dranoza.databinding.DialogSwitchAccountBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountSwitchDialog : Hilt_AccountSwitchDialog() {
    override val binding by viewBinding(DialogSwitchAccountBinding::inflate)

    private val viewModel by viewModels<AccountSwitchViewModel>()

    /**
     * Assigned in onViewCreated before the observers are registered, because updateView calls
     * submitList on it and would throw if the property were still uninitialized.
     */
    private lateinit var accountSwitchAdapter: AccountSwitchAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accountSwitchAdapter = AccountSwitchAdapter(viewModel)
        binding.accountList.adapter = accountSwitchAdapter
        binding.accountList.layoutManager = LinearLayoutManager(context)

        observeLiveData()
        setListener()
        configurePresenter()
    }

    private fun configurePresenter() {
        viewModel.initializeAccount()
    }

    private fun observeLiveData() {
        viewModel.viewState.observe(viewLifecycleOwner, ::updateView)
        viewModel.showSelectedAccountAndAffiliate.observe(
            viewLifecycleOwner,
            ::setSelectedAccountAndAffiliate
        )
    }

    private fun setListener() {
        binding.switchAccountClose.setSingleOnClickListener { dismiss() }
    }

    /**
     * The listener is looked up on each call rather than cached. If neither host implements
     * AccountSwitchDialogListener, the as? casts give null and no callback runs, but the dialog
     * still dismisses.
     */
    internal fun setSelectedAccountAndAffiliate(selectedAccountAndAffiliate: AccountSwitchRowViewState) {
        // The `parentFragment` is set when launched in the fragment context using (`childFragmentManager`)
        // otherwise it will be `null`.
        val callback = if (parentFragment == null) {
            // Get activity callback from DialogFragment
            activity as? AccountSwitchDialogListener
        } else {
            // Get fragment callback from DialogFragment
            parentFragment as? AccountSwitchDialogListener
        }
        callback?.showSelectedAccountAndAffiliate(
            selectedAccountAndAffiliate.driverAccount,
            selectedAccountAndAffiliate.affiliate
        )
        dismiss()
    }

    internal fun updateView(viewStateList: List<AccountSwitchRowViewState>) {
        binding.run {
            dialogTitle.text = getString(R.string.switch_account_text)

            // The adapter copies the list, so later changes to viewStateList don't alter the shown
            // rows until the list is submitted again.
            accountSwitchAdapter.submitList(viewStateList)
        }
    }
}
