/*
 * Declares a navigation request to the overdue balance screen that carries no data and can be
 * serialized.
 */
package com.dranoza.dranoza.ui.overdue

import com.dranoza.dranoza.ui.architecture.NavigationRequest

import java.io.Serializable

class OverdueBalanceNavigationRequest : NavigationRequest(), Serializable
