/*
 * An IOException carrying a reason, constructible only within this module.
 */
package com.juul.kable

import java.io.IOException

public class UnmetRequirementException internal constructor(
    private val reason: UnmetRequirementReason,
    message: String,
    cause: Throwable? = null,
) : IOException(message, cause)
