/*
 * Declares one retry callback, onTryAgainClicked, for an implementing host.
 */
package com.dranoza.dranoza.ui.account

interface NoConnectionHost {
    fun onTryAgainClicked()
}
