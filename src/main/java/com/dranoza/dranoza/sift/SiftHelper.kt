package com.dranoza.dranoza.sift

import com.dranoza.dranoza.helpers.PersistenceHelper

import java.util.UUID

import javax.inject.Inject

const val SIFT_SESSION_ID_KEY = "SIFT_SESSION_ID_KEY"

/**
 * Responsible for creating and persisting the Sift session id.
 */
class SiftHelper @Inject constructor(private val persistenceHelper: PersistenceHelper) {

    /**
     * The persisted session id; a new random one is created and saved on first use.
     */
    val siftSessionId: String by lazy {
        // Runs once per SiftHelper instance. The saved id is reused across launches until the
        // entry is removed.
        var id = persistenceHelper.readEntry(SIFT_SESSION_ID_KEY, String::class.java)
        if (id == null) {
            id = UUID.randomUUID().toString()
            persistenceHelper.saveEntry(SIFT_SESSION_ID_KEY, id)
        }
        id
    }
}
