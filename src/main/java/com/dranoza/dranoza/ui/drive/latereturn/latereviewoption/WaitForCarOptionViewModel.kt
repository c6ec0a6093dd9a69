package com.dranoza.dranoza.ui.drive.latereturn.latereviewoption

/**
 * Simple class name without package, used to tag log output.
 */
private val TAG = WaitForCarOptionViewModel::class.java.simpleName
