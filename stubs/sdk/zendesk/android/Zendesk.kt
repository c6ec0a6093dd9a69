// Stand-in for the Zendesk messaging SDK (zendesk.android:zendesk-android, not served): the members the app calls.
// No network: initialize builds a local instance, loginUser accepts a JWT and reads its external_id claim.
package zendesk.android

import android.content.Context
import android.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import org.json.JSONObject
import zendesk.android.events.ZendeskEvent
import zendesk.android.events.ZendeskEventListener
import zendesk.android.messaging.Messaging
import zendesk.messaging.android.DefaultMessagingFactory
import zendesk.messaging.android.MessagingFactory

class Zendesk private constructor(
    val channelKey: String,
    messagingFactory: MessagingFactory?
) {
    private val listeners = CopyOnWriteArrayList<ZendeskEventListener>()

    /**
     * The signed-in user, or null before loginUser / after logoutUser.
     */
    var currentUser: ZendeskUser? = null
        private set

    val messaging: Messaging = (messagingFactory ?: DefaultMessagingFactory()).create(this)

    fun addEventListener(listener: ZendeskEventListener) {
        listeners.addIfAbsent(listener)
    }

    fun removeEventListener(listener: ZendeskEventListener) {
        listeners.remove(listener)
    }

    internal fun dispatch(event: ZendeskEvent) {
        listeners.forEach { it.onEvent(event) }
    }

    suspend fun loginUser(jwt: String): ZendeskResult<ZendeskUser, Throwable> {
        if (jwt.isBlank()) {
            return ZendeskResult.Failure(IllegalArgumentException("JWT is blank"))
        }
        val externalId = externalIdOf(jwt)
            ?: return ZendeskResult.Failure(IllegalArgumentException("JWT has no external_id claim"))
        val user = ZendeskUser(id = "user-$externalId", externalId = externalId)
        currentUser = user
        return ZendeskResult.Success(user)
    }

    suspend fun logoutUser(): ZendeskResult<Unit, Throwable> {
        currentUser = null
        return ZendeskResult.Success(Unit)
    }

    companion object {
        @Volatile
        private var current: Zendesk? = null

        /**
         * The initialized instance; throws before initialize has succeeded (as the SDK does).
         */
        @JvmStatic
        val instance: Zendesk
            get() = current ?: throw IllegalStateException("Zendesk has not been initialized")

        @JvmStatic
        @JvmOverloads
        fun initialize(
            context: Context,
            channelKey: String,
            successCallback: SuccessCallback<Zendesk>,
            failureCallback: FailureCallback,
            messagingFactory: MessagingFactory? = null
        ) {
            // The callback runs at once on the calling thread here, whereas the real SDK answers
            // later, after it fetches the channel's settings over the network.
            when (val result = create(channelKey, messagingFactory)) {
                is ZendeskResult.Success -> successCallback.onSuccess(result.value)
                is ZendeskResult.Failure -> failureCallback.onFailure(result.error)
            }
        }

        suspend fun initialize(
            context: Context,
            channelKey: String,
            messagingFactory: MessagingFactory? = null
        ): ZendeskResult<Zendesk, Throwable> = create(channelKey, messagingFactory)

        /**
         * Any channel key, even a blank one, succeeds here and the context goes unused, whereas
         * the real SDK reports an unknown or malformed key through the failure path.
         */
        private fun create(channelKey: String, messagingFactory: MessagingFactory?): ZendeskResult<Zendesk, Throwable> {
            val zendesk = Zendesk(channelKey, messagingFactory)
            current = zendesk
            return ZendeskResult.Success(zendesk)
        }

        @JvmStatic
        fun invalidate() {
            current = null
        }

        /**
         * Reads "external_id" from the JWT payload (the middle, base64url-encoded part).
         */
        private fun externalIdOf(jwt: String): String? = try {
            val parts = jwt.split(".")
            if (parts.size < 2) {
                null
            } else {
                val payload = String(Base64.decode(parts[1], Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING))
                JSONObject(payload).optString("external_id").takeIf { it.isNotEmpty() }
            }
        } catch (e: Exception) {
            null
        }
    }
}
