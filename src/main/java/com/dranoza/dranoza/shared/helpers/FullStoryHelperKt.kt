/*
 * Holds FullStoryHelper's tag constant under a fixed JVM class name.
 */
@file:JvmName("FullStoryHelperKt")

package com.dranoza.dranoza.shared.helpers

private const val TAG = "FullStoryHelper"
