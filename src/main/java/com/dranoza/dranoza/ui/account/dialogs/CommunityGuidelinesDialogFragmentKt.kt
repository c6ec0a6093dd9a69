/*
 * Holds the bundle key under which the dialog's home country argument is written and read.
 */
package com.dranoza.dranoza.ui.account.dialogs


const val HOME_COUNTRY_KEY = "HOME_COUNTRY_KEY"
