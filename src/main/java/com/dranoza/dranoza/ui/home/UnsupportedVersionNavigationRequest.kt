/*
 * Navigation request carrying an unsupported-version message and an optional download URL.
 */
package com.dranoza.dranoza.ui.home

import com.dranoza.dranoza.ui.architecture.NavigationRequest

class UnsupportedVersionNavigationRequest(
    val message: String?,
    val downloadUrl: String? = null
) : NavigationRequest()
