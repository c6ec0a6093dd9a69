/*
 * Registers a SessionManager listener that empties the subclass's repositoryCache when the session
 * is cleared.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.shared.SessionManager

abstract class BaseRepository<T : Any>(sessionManager: SessionManager) {
    abstract val repositoryCache: RepositoryCache<T>

    init {
        sessionManager.setSessionClearListener { repositoryCache.clear() }
    }
}
