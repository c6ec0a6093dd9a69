/*
 * Declares one top-level integer constant, exposed to Java through CameraHelperKt.
 */
@file:JvmName("CameraHelperKt")

package com.dranoza.dranoza.helpers

const val CAPTURE_PHOTO_REQUEST = 101
