/*
 * Callback that FragmentClosedNotifier invokes on each notify emission.
 */
package com.dranoza.dranoza.ui.account.personalinfo.update

interface FragmentClosedNotifierListener {
    fun onFragmentClosed()
}
