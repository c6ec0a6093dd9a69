/*
 * Reports whether the navigation drawer is currently closed.
 */
package com.dranoza.dranoza.ui.home

interface DrawerHolder {
    fun isDrawerClosed(): Boolean
}
