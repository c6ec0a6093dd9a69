package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.model.ServiceType

interface ServiceDialogListener {
    fun serviceSelected(serviceType: ServiceType)
}
