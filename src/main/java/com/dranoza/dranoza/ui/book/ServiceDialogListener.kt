/*
 * Callback for the service type picked in the service dialog.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.ServiceType

fun interface ServiceDialogListener {
    fun serviceSelected(serviceType: ServiceType)
}
