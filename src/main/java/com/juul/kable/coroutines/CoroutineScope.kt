package com.juul.kable.coroutines

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.job

/**
 * Creates a separate (but child) [CoroutineScope] backed by a [SupervisorJob],
 * so a failing child does not cancel its siblings.
 */
@Throws(IllegalStateException::class)
internal fun CoroutineScope.childSupervisor(
    /**
     * Name given to the new scope via [CoroutineName]; makes debugging easier.
     */
    name: String,
) = CoroutineScope(
    coroutineContext + SupervisorJob(coroutineContext.job) + CoroutineName(name)
)
