/*
 * Carries the chosen variant when navigation to the walkthrough is requested.
 */
package com.dranoza.dranoza.ui.edu.firstdrive

import com.dranoza.dranoza.ui.architecture.NavigationRequest

data class FirstDriveEducationNavigationRequest(val variant: FirstDriveEducationVariant) : NavigationRequest()
