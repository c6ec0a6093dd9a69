package com.dranoza.dranoza.events.registration

/**
 * [failureState]: 0 for a general failure, 1 when the code was wrong and retries remain, 2 when
 * the account is locked.
 */
data class RegisterDeviceFailure(val reason: String?, val failureState: Int)
