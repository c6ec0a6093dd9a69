/*
 * Reads and writes per-user boolean flags through PersistenceHelper. Each key is built from the
 * flag name and the current session's user id, optionally with a suffix. The user id is read on
 * every call, so each signed-in user gets separate values.
 */
package com.dranoza.dranoza.api.repositories

import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.shared.SessionManager
import javax.inject.Inject

class CurrentUserFlagsRepository @Inject constructor(
    private val persistenceHelper: PersistenceHelper,
    private val sessionManager: SessionManager
) {

    /**
     * For example, flag name X, user 42 and suffix "a" give "X_42_a", while the no-suffix overload
     * gives "X_42".
     */
    private fun key(flag: UserFlag, suffix: String) = "${flag.name}_${sessionManager.userId}_$suffix"

    fun getBoolean(flag: UserFlag, suffix: String): Boolean =
        persistenceHelper.readBooleanEntry(key(flag, suffix))

    fun putBoolean(flag: UserFlag, suffix: String, value: Boolean) =
        persistenceHelper.saveEntry(key(flag, suffix), value)

    private fun key(flag: UserFlag) = "${flag.name}_${sessionManager.userId}"

    fun getBoolean(flag: UserFlag) =
        persistenceHelper.readBooleanEntry(key(flag))

    fun putBoolean(flag: UserFlag, value: Boolean) =
        persistenceHelper.saveEntry(key(flag), value)
}
