/*
 * Navigation request with no data that signals a move to search.
 */
package com.dranoza.dranoza.ui.book

import com.dranoza.dranoza.ui.mvp.NavigationRequest

object SearchNavigationRequest: NavigationRequest()
