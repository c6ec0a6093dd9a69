/*
 * Builds one Retrofit service per remote host, each on its own OkHttp client derived from the
 * injected builder. The JSON services share the Gson converter, the RxJava adapter on the io
 * scheduler and the result call adapter. Only the bridge client gets the token authenticator.
 * Bridge and maps requests each get their own header interceptor. The two bank-authorization
 * services get theirs and are created lazily from the session's endpoint settings.
 * refreshAuthToken reuses the bridge service built in the init block.
 */
package com.dranoza.dranoza.api.rest

import com.dranoza.libui.inject.ForBridgeBaseUrl
import com.dranoza.libui.inject.ForGoogleMapsApiUrl
import com.dranoza.libui.inject.ForHibpApiUrl
import com.dranoza.libui.inject.ForLatestInternalVersionUrl
import com.dranoza.libui.inject.ForZendeskHelpCenter
import com.dranoza.dranoza.LogoutNotifier
import com.dranoza.dranoza.api.bridge.ApiAuthSession
import com.dranoza.dranoza.api.bridge.BridgeRestService
import com.dranoza.dranoza.api.bridge.getSessionRefreshMap
import com.dranoza.dranoza.api.googleapi.directions.MapsRestService
import com.dranoza.dranoza.api.helpcenter.HelpCenterApi
import com.dranoza.dranoza.api.hibp.HibpRestService
import com.dranoza.dranoza.api.internalcheck.LatestInternalVersionApi
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.RxSchedulerFactory
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.InvalidSessionRefreshDataException
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.UserAgentFactory
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.Authenticator
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

@Singleton
class RestAdapterHelper @Inject constructor(
    userAgentFactory: UserAgentFactory,
    private val okHttpClientBuilder: OkHttpClient.Builder,
    val sessionManager: SessionManager,
    @param:ForBridgeBaseUrl private val bridgeUrl: String,
    private val rxSchedulerFactory: RxSchedulerFactory,
    private val resourceHelper: ResourceHelper,
    @param:ForGoogleMapsApiUrl private val mapsUrl: String,
    @param:ForHibpApiUrl private val hibp: String,
    @param:ForLatestInternalVersionUrl private val latestInternalVersionUrl: String,
    @param:ForZendeskHelpCenter private val helpCenterUrl: String,
    val timeHelper: TimeHelper,
    private val globalApiErrorListener: GlobalApiErrorListener,
    val logoutNotifier: LogoutNotifier,
    val fullStoryHelper: FullStoryHelper
) {

    /**
     * Kotlin runs property initializers and the init block in declaration order, so these fields
     * must stay above the init block that passes them to createBuilder; placed below it, they
     * would still be null there.
     */
    private val tokenAuthenticator = TokenAuthenticator(sessionManager, timeHelper, this, logoutNotifier)
    private val bridgeHeaderInterceptor = BridgeHeaderInterceptor(userAgentFactory, sessionManager)
    private val mapsHeaderInterceptor = MapsHeaderInterceptor()
    val bridgeRestService: BridgeRestService
    val mapsRestService: MapsRestService
    val hibpRestService: HibpRestService
    val internalVersionService: LatestInternalVersionApi
    val helpCenterService: HelpCenterApi

    /**
     * The bank-authorization services live on the core and payment-gateway hosts. They get their
     * own headers and no bridge authorization, and are built on first use from the server settings.
     */
    private val bankAuthorizationHeaderInterceptor = BankAuthorizationHeaderInterceptor(userAgentFactory, sessionManager)
    /**
     * The lazy delegate reads the core server address on first access, not during construction, so
     * it uses whatever endpoint the session manager holds at that moment; later changes are not
     * picked up.
     */
    val checkpointRestService: CheckpointRestService by lazy {
        createBuilder(sessionManager.apiEndpointProvider.coreApiServer, bankAuthorizationHeaderInterceptor)
            .build().create(CheckpointRestService::class.java)
    }
    val paymentGatewayService: PaymentGatewayService by lazy {
        createBuilder(sessionManager.apiEndpointProvider.paymentGatewayApiServer, bankAuthorizationHeaderInterceptor)
            .build().create(PaymentGatewayService::class.java)
    }

    init {
        // Only the bridge client gets an authenticator; the internal-version and help-center
        // clients below get neither an interceptor nor an authenticator.
        val bridgeRetrofit = createBuilder(bridgeUrl, bridgeHeaderInterceptor, tokenAuthenticator).build()
        val mapsRetrofit = createBuilder(mapsUrl, mapsHeaderInterceptor).build()
        val hibpRetrofit = createBuilderForNonJson(hibp).build()
        val latestInternalVersionRetrofit = createBuilder(latestInternalVersionUrl).build()
        val helpCenterRetrofit = createBuilder(helpCenterUrl).build()

        bridgeRestService = bridgeRetrofit.create(BridgeRestService::class.java)
        mapsRestService = mapsRetrofit.create(MapsRestService::class.java)
        hibpRestService = hibpRetrofit.create(HibpRestService::class.java)
        internalVersionService = latestInternalVersionRetrofit.create(LatestInternalVersionApi::class.java)
        helpCenterService = helpCenterRetrofit.create(HelpCenterApi::class.java)
    }

    private fun createBuilder(url: String, interceptor: Interceptor? = null, authenticator: Authenticator? = null): Retrofit.Builder {
        // Building the client and calling newBuilder gives a separate copy, so interceptors added
        // here stay on this client and never reach the injected builder or the other services.
        val clientBuilder = okHttpClientBuilder.build().newBuilder()
        if (interceptor != null) {
            clientBuilder.addInterceptor(interceptor)
        }
        // A second copy of the built client is made only when an authenticator is given; otherwise
        // the client is used as built.
        val client = clientBuilder.build().let {
            if (authenticator != null) {
                it.newBuilder().apply {
                    authenticator(authenticator)
                }.build()
            } else {
                it
            }
        }

        val builder = Retrofit.Builder().baseUrl(url).apply {
            callFactory(client)
            addConverterFactory(GsonConverterFactory.create(GsonFactory.gson()))
            // Retrofit asks call adapter factories in the order they were added, so the RxJava
            // adapter, which subscribes calls on the io scheduler, is tried before the result
            // adapter.
            addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(rxSchedulerFactory.io()))
            addCallAdapterFactory(ResultAdapterFactory(globalApiErrorListener, fullStoryHelper))
        }

        return builder
    }

    private fun createBuilderForNonJson(url: String): Retrofit.Builder {
        val builder = Retrofit.Builder().baseUrl(url).apply {
            // This client carries no interceptor or authenticator, and with no RxJava adapter
            // registered, its calls go only to the result adapter or Retrofit's defaults.
            callFactory(okHttpClientBuilder.build())
            addConverterFactory(NonJsonStringConverter)
            addCallAdapterFactory(ResultAdapterFactory(globalApiErrorListener, fullStoryHelper))
        }
        return builder
    }

    @Throws(InvalidSessionRefreshDataException::class)
    fun refreshAuthToken(): ApiAuthSession? {
        val sessionRefreshMap = getSessionRefreshMap(sessionManager, resourceHelper)
        // Blocks the calling thread until the authenticate call completes; single() throws if the
        // stream emits no item or more than one.
        return bridgeRestService.authenticate(sessionRefreshMap).toBlocking().single()
    }
}
