/*
 * Payload-free NavigationRequest singleton; every reference shares one instance.
 */
package com.dranoza.dranoza.ui.account.credits

import com.dranoza.dranoza.ui.mvp.NavigationRequest

object DrivingCreditNavigationRequest : NavigationRequest()
