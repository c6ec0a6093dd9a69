package com.dranoza.dranoza.ui.architecture

/**
 * Open base class for navigation requests.
 */
open class NavigationRequest
