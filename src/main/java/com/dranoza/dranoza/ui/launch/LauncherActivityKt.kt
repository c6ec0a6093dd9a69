/*
 * Declares a key naming the login flow fragment, visible only in this file.
 */
package com.dranoza.dranoza.ui.launch

private const val LOGIN_FLOW_FRAGMENT = "LOGIN_FLOW_FRAGMENT"
