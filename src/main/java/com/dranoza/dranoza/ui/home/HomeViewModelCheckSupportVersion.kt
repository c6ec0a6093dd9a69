/*
 * Fetches the supported app version and hands the result to handleSupportedVersionResult;
 * exceptions go to onError, and onFinally runs either way.
 */
package com.dranoza.dranoza.ui.home

private suspend fun HomeViewModel.checkSupportVersion(onError: ((Throwable) -> Unit)? = null, onFinally: (() -> Unit)? = null) {
    try {
        val supportedVersionResult = supportedVersionRepository.getSupportedVersion()
        handleSupportedVersionResult(supportedVersionResult)
    } catch (t: Throwable) {
        onError?.invoke(t)
    } finally {
        onFinally?.invoke()
    }
}
