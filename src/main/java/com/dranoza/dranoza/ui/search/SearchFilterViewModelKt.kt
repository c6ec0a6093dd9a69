@file:JvmName("SearchFilterViewModelKt")

package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.ServiceType

// Default Values
val DEFAULT_SERVICE_TYPE = ServiceType.ROUND_TRIP
