/*
 * Forwards a service type chosen in the dialog to the fragment's view model through
 * onServiceTypeSelection.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.ServiceType

class ServiceTypeSelectionListener(
    private val fragment: SearchResultsFragment,
) : ServiceDialogListener {

    override fun serviceSelected(serviceType: ServiceType) {
        fragment.viewModel.onServiceTypeSelection(serviceType)
    }
}
