/*
 * Keeps one cart abandonment campaign session per user in persistent storage under a user-based
 * key. startCampaignSession writes a CampaignSessionObject with an expiry time and an OPENED
 * result. The other methods read that entry back by the same key to record an outcome, mark a
 * timeout or delete it. Each relies on isSessionExpired, which treats a missing or unparsable
 * entry as expired.
 */
package com.dranoza.dranoza.api.repositories

import android.util.Log
import com.dranoza.dranoza.helpers.PersistenceHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.SessionManager
import dagger.Lazy
import javax.inject.Inject
import javax.inject.Singleton
import org.joda.time.DateTime
import org.joda.time.format.ISODateTimeFormat

private const val TAG = "CartAbandonment"

@Singleton
class CartAbandonmentSessionHelper @Inject constructor(
    private val timeHelper: TimeHelper,
    private val persistenceHelper: PersistenceHelper,
    private val sessionManager: Lazy<SessionManager>
) {

    /**
     * Set by startCampaignSession; before that, the key is built from the current user.
     */
    private var campaignKey: String = ""
        get() = if (field.isEmpty()) "cart_abandonment_session_key:" + sessionManager.get().userId else field

    /**
     * Overwrites any existing entry for this key. Example: timeToLive 30 at 10:00:00 stores an
     * expiration of 10:30:00 as ISO text without milliseconds.
     */
    fun startCampaignSession(engagementUid: String, timeToLive: Int) {
        campaignKey = "cart_abandonment_session_key:" + sessionManager.get().userId
        Log.d("DynamoDBHelper", "startCampaign timeToLive $timeToLive")
        val epiCampaign = CampaignSessionObject(
                engagementUid,
                timeHelper.currentDateTime.plusMinutes(timeToLive).toString(ISODateTimeFormat.dateTimeNoMillis()),
                SessionResult.OPENED
        )
        persistenceHelper.saveEntry(campaignKey, epiCampaign)
    }

    fun getSessionData(): CampaignSessionObject? =
            persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java)

    /**
     * Keeps only the first outcome: the result is written only while the session is unexpired and
     * still OPENED, so later calls change nothing.
     */
    fun saveResultOnSessionEvent(result: SessionResult) {
        persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java)?.let {
            if (!isSessionExpired()) {
                if (it.result == SessionResult.OPENED) {
                    it.result = result
                    persistenceHelper.saveEntry(campaignKey, it)
                }
            }

        }
    }

    /**
     * An expired, still OPENED session becomes TIMEOUT; any existing entry is written back whether
     * or not it changed.
     */
    fun saveResultOnSessionTimeout() {
        persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java)?.let {
            if (isSessionExpired()) {
                if (it.result == SessionResult.OPENED) {
                    it.result = SessionResult.TIMEOUT
                }
            }
            persistenceHelper.saveEntry(campaignKey, it)
        }
    }

    /**
     * isAfter is strict, so a session expiring at 10:30:00 is still live at exactly 10:30:00.
     */
    fun isSessionExpired(): Boolean {
        return try {
            val campaignSessionObject = persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java) ?: return true
            val expirationDateTime = DateTime.parse(campaignSessionObject.expirationTime, ISODateTimeFormat.dateTimeNoMillis())
            val currentDate = timeHelper.currentDateTime
            currentDate.isAfter(expirationDateTime)
        } catch (e: Exception){
            Log.d(TAG, e.message)
            true
        }
    }

    fun deleteEntryIfPastDeadline() {
        val entry = persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java)
        if (entry != null && isSessionExpired()){
            persistenceHelper.deleteEntry(campaignKey)
        }
    }

    fun clearSessionData() {
        if (persistenceHelper.readEntry(campaignKey, CampaignSessionObject::class.java) != null) {
            persistenceHelper.deleteEntry(campaignKey)
        }
    }
}
