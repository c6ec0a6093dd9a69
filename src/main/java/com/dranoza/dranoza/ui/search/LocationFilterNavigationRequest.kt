/*
 * Asks navigation to open location search, carrying the currently selected location, if there is
 * one.
 */
package com.dranoza.dranoza.ui.search

import com.dranoza.dranoza.model.SearchLocation
import com.dranoza.dranoza.ui.mvp.NavigationRequest

class LocationFilterNavigationRequest(
    val previousLocation: SearchLocation?
) : NavigationRequest()
