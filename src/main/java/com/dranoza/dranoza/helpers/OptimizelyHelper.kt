package com.dranoza.dranoza.helpers

/**
 * This is a top-level internal constant, so no other file in this package may declare another
 * top-level TAG.
 */
internal const val TAG = "OptimizelyHelper"
