package com.dranoza.dranoza.api.bridge

/**
 * Name of the request header that carries the Firebase App Check token.
 */
const val FIREBASE_APPCHECK_HEADER = "X-Firebase-AppCheck"
