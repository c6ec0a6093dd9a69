/*
 * Holds the one-entry error state that ScreenListEditText merges into its drawable state.
 */
@file:JvmName("ScreenListEditTextKt")

package com.dranoza.dranoza.widgets

import com.dranoza.dranoza.R

@JvmField
internal val ERROR_STATE = intArrayOf(R.attr.state_error)
