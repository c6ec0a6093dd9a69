/*
 * Holds only a top-level constant with the channel value android.
 */
package com.dranoza.dranoza.api.bridge

const val ANDROID_CHANNEL = "android"
