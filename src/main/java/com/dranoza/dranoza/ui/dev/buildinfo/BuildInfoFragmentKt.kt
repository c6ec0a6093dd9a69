/*
 * Declares one top-level compile-time string constant for this package.
 */
package com.dranoza.dranoza.ui.dev.buildinfo

const val HELP_CENTER_TAG = "HELP_CENTER_TAG"
