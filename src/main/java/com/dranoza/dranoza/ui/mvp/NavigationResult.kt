package com.dranoza.dranoza.ui.mvp

/**
 * The MVP screens name the navigation result under this package; it is the one in
 * ui.architecture, which BaseActivity.finishWithNavigationResult takes.
 */
typealias NavigationResult = com.dranoza.dranoza.ui.architecture.NavigationResult
