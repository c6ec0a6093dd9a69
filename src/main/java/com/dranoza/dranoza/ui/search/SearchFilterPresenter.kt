package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.ServiceType

/**
 * Service type used when no other one is chosen.
 */
val DEFAULT_SERVICE_TYPE = ServiceType.ROUND_TRIP
