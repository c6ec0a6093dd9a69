/*
 * Declares a one-method callback interface through which implementers run checkOverdue.
 */
package com.dranoza.dranoza.ui.home

interface OverdueListener {
    fun checkOverdue()
}
