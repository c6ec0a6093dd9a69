/*
 * Wraps a Trip in a Serializable navigation request so it can be passed as the "zapmapRequest"
 * argument.
 */
package com.dranoza.dranoza.ui.drive

import com.dranoza.dranoza.model.Trip
import com.dranoza.dranoza.ui.architecture.NavigationRequest
import java.io.Serializable

class ZapmapNavigationRequest(val trip: Trip) : NavigationRequest(), Serializable
