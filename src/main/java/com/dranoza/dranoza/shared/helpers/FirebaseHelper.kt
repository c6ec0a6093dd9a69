/*
 * Sends analytics data to Firebase Analytics and fetches Firebase App Check tokens for outgoing
 * requests. Each account switch reported by the notifier sets user properties from the
 * repository's selected account. track keeps only the allowed custom attributes, merges them with
 * the shared tracking params into a Bundle and logs the event. callWithAppCheckToken suspends
 * until a limited-use token is fetched, stores the result for hasValidAppCheckToken, then runs the
 * caller's request with that token. initializeAppCheck initialises FirebaseApp and installs the
 * provider that the token fetches use.
 */
package com.dranoza.dranoza.shared.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.appcheck.AppCheckToken
import com.google.firebase.appcheck.FirebaseAppCheck
import com.google.firebase.appcheck.debug.DebugAppCheckProviderFactory
import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory
import com.dranoza.dranoza.api.notifiers.AccountSwitchedNotifier
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.FirebaseCustomParamsUseCase
import com.dranoza.dranoza.tracking.Tracker
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@Singleton
class FirebaseHelper @Inject constructor(
    @ApplicationContext context: Context,
    private val firebaseUseCase: FirebaseCustomParamsUseCase,
    val accountRepository: AccountRepository,
    accountSwitchedNotifier: AccountSwitchedNotifier,
    private val featureSwitch: FeatureSwitch,
    private val loggingHelper: LoggingHelper
) {
    /**
     * The cast requires the injected context to be the Application itself; any other Context
     * throws ClassCastException when the helper is constructed.
     */
    private val application = context as Application
    /**
     * This class only ever clears the flag, each time a token fetch starts.
     */
    var needsAppCheckTokenRefresh = false
    /**
     * Holds NOTOKEN until the first successful fetch and again after any failed fetch.
     */
    private var appCheckToken: String = NOTOKEN

    init {
        // The collector is registered during construction, so every account switch from then on
        // updates the user properties.
        accountSwitchedNotifier.collect {
            setUserAccountProperties(it.accountId)
        }
    }

    private fun getAppCheckToken(): Task<AppCheckToken> {
        val firebaseAppCheck = FirebaseApp.getInstance().get(FirebaseAppCheck::class.java)
        val firebaseAppCheckTokenTask = firebaseAppCheck.limitedUseAppCheckToken
        // The flag is cleared when the fetch starts, not when it succeeds.
        needsAppCheckTokenRefresh = false
        return firebaseAppCheckTokenTask
    }

    /**
     * The key is normalised before the lookup, so "Trip Type" becomes "trip_type" and matches.
     */
    private fun String.isFirebaseParameter(): Boolean =
        FIREBASE_PARAMETERS.contains(makeSuitableForFirebase())

    private fun String.makeSuitableForFirebase(): String {
        // no spaces, and lowercase
        return replace(" ", "_").lowercase()
    }

    /**
     * login_status is always "1", and the plan values come from selectedAccount rather than from
     * the accountId argument.
     */
    private fun setUserAccountProperties(accountId: String) {
        setUserProperty("account_id", accountId)
        setUserProperty("login_status", "1")
        val account = accountRepository.selectedAccount
        setUserProperty("plan_key", account.planKey)
        setUserProperty("plan_segment", account.planSegment)
        setUserProperty("plan_sub_segment", account.planSubSegment)
    }

    private fun setUserProperty(name: String, value: String?) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalytics.setUserProperty(name, value)
    }

    /**
     * The limit is checked against the filtered attributes only, before the tracking params are
     * added, so the final Bundle can hold more than 25 keys. With 26 attributes the event carries
     * only the single "App problem" entry.
     */
    private fun Map<String, *>.toBundle(): Bundle {
        val firebaseParamsPerTrackingEvent = 25
        if (size > firebaseParamsPerTrackingEvent) {
            val problemBundle = Bundle()
            problemBundle.putString("App problem", "Too many firebase parameters")
            return problemBundle
        }

        val bundle = Bundle()

        for ((key, value) in firebaseUseCase.getTrackingParams()) {
            bundle.putString(key.makeSuitableForFirebase(), value)
        }

        // Attributes are written after the tracking params, so a key that normalises to the same
        // name overwrites the tracking value.
        for ((key, value) in this) {
            bundle.putString(key.makeSuitableForFirebase(), value.toString())
        }

        return bundle
    }

    /**
     * A cancelled fetch throws IOException and func never runs. A failed fetch is logged and func
     * still runs, with NOTOKEN as its token.
     */
    suspend fun<T, R> callWithAppCheckToken(request: T, func: suspend (request: T, token: String) -> R): R {
        val token = suspendCoroutine<String> { continuation ->
            val appCheckTokenTask = getAppCheckToken()
            // The listeners only resume the continuation. The request itself runs after the
            // suspension ends.
            appCheckTokenTask.addOnSuccessListener {
                // The listeners only hand back the token; the suspend func runs in the caller's
                // coroutine afterwards.
                appCheckToken = it.token
                continuation.resume(it.token)
            }

            appCheckTokenTask.addOnCanceledListener {
                continuation.resumeWithException(IOException("AppCheck Cancelled"))
            }
            appCheckTokenTask.addOnFailureListener { exception ->
                loggingHelper.logException(exception)
                appCheckToken = NOTOKEN
                continuation.resume(NOTOKEN)
            }
        }
        // Any exception thrown by func propagates to the caller unchanged.
        return func(request, token)
    }

    fun clearUserId() {
        FirebaseAnalytics.getInstance(application).setUserId(null)
    }

    fun hasValidAppCheckToken(): Boolean = appCheckToken != NOTOKEN

    fun initializeAppCheck() {
        FirebaseApp.initializeApp(application)
        val firebaseAppCheck = FirebaseApp.getInstance().get(FirebaseAppCheck::class.java)

        val appCheckProvider = if (featureSwitch.isReleaseBuild()) {
            PlayIntegrityAppCheckProviderFactory.getInstance()
        } else {
            DebugAppCheckProviderFactory.getInstance()
        }
        firebaseAppCheck.installAppCheckProviderFactory(appCheckProvider)
    }

    fun setUserId(userId: String) {
        FirebaseAnalytics.getInstance(application).setUserId(userId)
    }

    fun setUserProperties(driver: Driver) {
        val firebaseAnalytics = FirebaseAnalytics.getInstance(application)
        firebaseAnalytics.setUserId(driver.id)

        // If none of the driver's accounts matches the selected id, only the user id is set.
        val account = driver.accountList.firstOrNull {
            it.id == accountRepository.selectedAccountId
        }
        account?.let {
            setUserAccountProperties(it.id)
        }
    }

    fun track(action: Tracker.TrackableAction, customAttributes: Map<String, Any>) {
        // Actions without a Firebase event name are skipped without logging anything.
        val firebaseEventName = action.firebaseEventName ?: return
        val firebaseParameters = customAttributes.filter { it.key.isFirebaseParameter() }
        val params = firebaseParameters.toBundle()
        FirebaseAnalytics.getInstance(application).logEvent(firebaseEventName, params)
    }
}
