/*
 * Renders the account-switch rows in a RecyclerView list. Each submitted list is copied before
 * ListAdapter diffs it with GenericDiffCallback. Each row shows the account name, the affiliate
 * name when flagged visible, and a selected marker. A tap on a row hands that row's state to the
 * view model.
 */
package com.dranoza.dranoza.ui.account.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.dranoza.dranoza.databinding.SwitchAccountListItemBinding
import com.dranoza.dranoza.helpers.GenericDiffCallback

internal class AccountSwitchAdapter(private val viewModel: AccountSwitchViewModel) :
    ListAdapter<AccountSwitchRowViewState, AccountSwitchAdapter.ViewHolder>(
        GenericDiffCallback<AccountSwitchRowViewState>()
    ) {

    override fun submitList(list: List<AccountSwitchRowViewState>?) {
        // ListAdapter skips diffing when the same list instance is submitted again, so copying
        // into a new ArrayList makes a mutated, resubmitted list still get diffed. A null list
        // stays null, which clears the rows.
        super.submitList(list?.let { ArrayList(it) })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SwitchAccountListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ViewHolder(val binding: SwitchAccountListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(accountSwitchRowViewState: AccountSwitchRowViewState) {
            binding.run {
                accountName.text = accountSwitchRowViewState.driverAccount.name
                affiliateName.text = accountSwitchRowViewState.affiliateName
                affiliateName.isVisible = accountSwitchRowViewState.affiliateNameIsVisible
                itemSelectedIndicator.isVisible = accountSwitchRowViewState.isSelected

                // The listener is replaced on every bind, so a recycled row always reports the
                // state it was most recently bound to.
                itemView.setOnClickListener {
                    viewModel.updateSelectedAccountAndAffiliate(accountSwitchRowViewState)
                }
            }
        }
    }
}
