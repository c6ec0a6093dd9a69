/*
 * Order-specific instantiation failure that passes its cause to InvalidInstantiationException and
 * overrides it as a mutable property.
 */
package com.dranoza.dranoza.api.bridge

import com.dranoza.dranoza.shared.exceptions.InvalidInstantiationException

data class InvalidOrderInstantiationException(
    override var cause: Throwable?
): InvalidInstantiationException(cause)
