/*
 * Stateless singleton navigation request; carrying no data, every use shares one instance.
 */
package com.dranoza.dranoza.ui.account.personalinfo

import com.dranoza.dranoza.ui.mvp.NavigationRequest

object PersonalInfoNavigationRequest : NavigationRequest()
