/*
 * Implemented by a login screen's host so the flow can ask for an app update check.
 */
package com.dranoza.dranoza.ui.account

interface LoginFragmentHost {
    fun checkAppUpdate()
}
