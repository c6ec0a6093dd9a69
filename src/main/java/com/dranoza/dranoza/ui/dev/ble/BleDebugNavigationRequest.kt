/*
 * A stateless singleton NavigationRequest, so every use refers to the same object.
 */
package com.dranoza.dranoza.ui.dev.ble

import com.dranoza.dranoza.ui.architecture.NavigationRequest

object BleDebugNavigationRequest : NavigationRequest()
