package com.dranoza.dranoza.ui.mvp

/**
 * The MVP screens name the navigation request base under this package; it is the one in
 * ui.architecture, which AppNavigationHelper routes.
 */
typealias NavigationRequest = com.dranoza.dranoza.ui.architecture.NavigationRequest
