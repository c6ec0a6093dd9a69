/*
 * Hides where the SDK version string comes from behind one method.
 */
package com.dranoza.dranoza.api.repositories.adyen

interface ThreeDS2SdkVersionProvider {
    fun getSdkVersion(): String
}
