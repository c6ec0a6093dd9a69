/*
 * Writes campaign-session events, analytics events and push-registration records to DynamoDB,
 * saving each item on its own background thread through one shared DynamoDBMapper. The mapper is
 * built only in onCognitoTokenSuccess, after obtainCognitoTokenAndRegister or refreshCognitoToken
 * delivers a Cognito token; until then every write is dropped without error. Building it reads
 * awsMobileClient's configuration, so initializeAWSMobileClient, called directly or through
 * registerDynamoDBHelper, has to run first. The driverId fetched in the same token flow gates
 * track and register, while campaign session state lives in cartAbandonmentSessionHelper, which
 * the session methods read and clear.
 */
package com.dranoza.dranoza.helpers

import rx.schedulers.Schedulers
import kotlinx.coroutines.runBlocking
import android.content.Context
import android.os.Bundle
import android.util.Log
import com.amazonaws.auth.AWSAbstractCognitoDeveloperIdentityProvider
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobile.auth.core.IdentityHandler
import com.amazonaws.mobile.auth.core.IdentityManager
import com.amazonaws.mobile.client.AWSMobileClient
import com.amazonaws.mobile.client.Callback
import com.amazonaws.mobile.client.UserStateDetails
import com.amazonaws.mobileconnectors.dynamodbv2.dynamodbmapper.DynamoDBMapper
import com.amazonaws.regions.Regions
import com.amazonaws.services.dynamodbv2.AmazonDynamoDBClient
import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.AccountRepository
import com.dranoza.dranoza.api.repositories.CampaignSessionObject
import com.dranoza.dranoza.api.repositories.CartAbandonmentSessionHelper
import com.dranoza.dranoza.api.repositories.CognitoTokenRepository
import com.dranoza.dranoza.api.repositories.CognitoTokenResult
import com.dranoza.dranoza.api.repositories.DriverRepository
import com.dranoza.dranoza.api.repositories.DriverResult
import com.dranoza.dranoza.api.repositories.SessionResult
import com.dranoza.dranoza.shared.SessionManager
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.tracking.aws.dataobjects.AnalyticsDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.CampaignDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.EndCampaignDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.PushRegistrationDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.PushRegistrationEnabledDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.StartCampaignDataObject
import com.dranoza.dranoza.tracking.aws.dataobjects.UpdateCampaignDataObject
import com.dranoza.libui.inject.ForApplication
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.iid.InstanceIdResult
import java.util.HashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.concurrent.thread
import org.joda.time.format.ISODateTimeFormat
import rx.Observable

private const val TAG = "DynamoDBHelper"

@Singleton
class DynamoDBHelper @Inject constructor(@ForApplication val context: Context,
                                         val timeHelper: TimeHelper,
                                         val featureSwitch: FeatureSwitch,
                                         val accountRepository: AccountRepository,
                                         val logHelper: LogHelper,
                                         val loggingHelper: LoggingHelper,
                                         val resourceHelper: ResourceHelper,
                                         private val cartAbandonmentSessionHelper: CartAbandonmentSessionHelper,
                                         val driverRepository: DriverRepository,
                                         private val cognitoTokenRepository: CognitoTokenRepository,
                                         val rxSchedulerFactory: RxSchedulerFactory,
                                         val sessionManager: SessionManager,
                                         val searchTrackingHelper: SearchTrackingHelper,
                                         ) {

  /**
   * Set by initializeAWSMobileClient; refreshCognitoToken does nothing while it is null, and its
   * configuration is passed to the mapper builder.
   */
  private var awsMobileClient: AWSMobileClient? = null
  /**
   * Null until a Cognito token has been turned into credentials; track and every write overload
   * skip their work while it is null, and each later successful token replaces it.
   */
  private var dynamoDBMapper: DynamoDBMapper? = null
  /**
   * Caching credentials around the developer identity provider, replaced on each successful token.
   */
  private var credentialsProvider: CognitoCachingCredentialsProvider? = null
  /**
   * Stored by handleDriverResult; while null, track logs and skips and register writes nothing.
   * updateRegistration takes its own id instead.
   */
  private var driverId: String? = null

  private var pushNotificationsEnabled = true

  /**
   * Same as initializeAWSMobileClient, but an exception from obtaining the client instance, which
   * lies outside that method's own try, is also logged instead of thrown.
   */
  fun registerDynamoDBHelper(context: Context) {
    try {
      initializeAWSMobileClient(context)
    } catch (exception: Exception) {
      loggingHelper.logException(exception)
    }
  }

  /**
   * Runs only when the bundle carries an engagement_uid key. Any stored session is first closed
   * with an end record and cleared, so a new campaign replaces it instead of overlapping it.
   * time_to_live must be a numeric string, since Integer.parseInt throws for anything else and
   * nothing here catches it.
   */
  fun startSession(data: Bundle?) {
    if (data != null && data.keySet().contains(
        "engagement_uid")) {
      val currentSession = cartAbandonmentSessionHelper.getSessionData()
      if (currentSession != null) {
        endSession(currentSession)
        cartAbandonmentSessionHelper.clearSessionData()
      }
      val engagementUid = data.getString("engagement_uid")
      val sessionTime = data.getString("time_to_live")
      Log.d("DynamoDBHelper", sessionTime)
      if (engagementUid != null && sessionTime != null) {
        cartAbandonmentSessionHelper.startCampaignSession(engagementUid, Integer.parseInt(sessionTime))
      }

      // The start record is written whenever the key is present, even when a null uid or
      // time_to_live kept the local session from starting.
      val startCampaignData = StartCampaignDataObject()
      startCampaignData.engagementUid = engagementUid
      // Both timestamps use ISO 8601 without milliseconds and are read from the clock separately.
      startCampaignData.modifiedTime = timeHelper.getCurrentDateTime().toString(ISODateTimeFormat.dateTimeNoMillis())
      startCampaignData.timeOpened = timeHelper.getCurrentDateTime().toString(ISODateTimeFormat.dateTimeNoMillis())
      startCampaignData.result = SessionResult.OPENED.type

      logHelper.d(
          "DynamoDBHelper",
          "starting campaign engagement_uid: $engagementUid,modified time: ${startCampaignData.modifiedTime} timeOpened: ${startCampaignData.timeOpened} result: ${startCampaignData.result}"
      )
      write(startCampaignData)
    }
  }

  /**
   * Only logs when no session is stored. A DECLINED or BOOKED result is written to DynamoDB only
   * while the session is unexpired; an expired session is then closed by
   * clearDataIfSessionExpired, and the result is still saved locally.
   */
  fun updateSession(result: SessionResult) {
    val session = cartAbandonmentSessionHelper.getSessionData()

    if (session != null) {
    Log.d("DynamoDBHelper", "Update Session")

      if((result == SessionResult.DECLINED || result == SessionResult.BOOKED)
        && (!cartAbandonmentSessionHelper.isSessionExpired())) {
        val campaignUpdateData = UpdateCampaignDataObject()
        campaignUpdateData.engagementUid = session.engagementUid
        campaignUpdateData.modifiedTime = timeHelper.getCurrentDateTime().toString(ISODateTimeFormat.dateTimeNoMillis())
        campaignUpdateData.result = result.type
        write(campaignUpdateData)
      }

      // Captured before clearDataIfSessionExpired runs: if the session had expired, that call
      // already wrote the end record, so SIGNOUT skips endSession and no second end record is
      // written.
      val wasExpired = cartAbandonmentSessionHelper.isSessionExpired()
      clearDataIfSessionExpired()

      // BOOKED and DECLINED store the result with the session; SIGNOUT also clears the stored
      // session. Any other result changes nothing further.
      when (result) {
        SessionResult.BOOKED -> {
          Log.d("DynamoDBHelper", "Booked")
          cartAbandonmentSessionHelper.saveResultOnSessionEvent(SessionResult.BOOKED)
        }
        SessionResult.DECLINED -> {
          Log.d("DynamoDBHelper", "Declined")
          cartAbandonmentSessionHelper.saveResultOnSessionEvent(SessionResult.DECLINED)
        }
        SessionResult.SIGNOUT -> {
          if (!wasExpired) endSession(session)
          cartAbandonmentSessionHelper.clearSessionData()
        }
        else -> {}
      }
    } else {
      Log.d("DynamoDBHelper", "Session is not in progress")
    }
  }

  /**
   * Null is ignored. Writes the session's uid with the current time as its close time; clearing
   * the stored session is left to the caller.
   */
  fun endSession(session: CampaignSessionObject?) {
    if (session != null) {
      val endCampaignData = EndCampaignDataObject()
      endCampaignData.engagementUid = session.engagementUid
      endCampaignData.timeClosed = timeHelper.getCurrentDateTime().toString(ISODateTimeFormat.dateTimeNoMillis())

      logHelper.d("DynamoDBHelper", "Ending campaign ${endCampaignData.engagementUid} TimeClosed: ${endCampaignData.timeClosed}")
      write(endCampaignData)
    }
  }

  /**
   * On expiry the timeout result is saved, the end record is built from the stored session, and
   * only then is deleteEntryIfPastDeadline called. Does nothing while the session is still live.
   */
  fun clearDataIfSessionExpired() {
    val session = cartAbandonmentSessionHelper
    Log.d("DynamoDBHelper", "Session Time Check")

    if(session.isSessionExpired()) {
      Log.d("DynamoDBHelper", "Session Expired")
      session.saveResultOnSessionTimeout()
      endSession(session.getSessionData())
      session.deleteEntryIfPastDeadline()
    }
  }

  /**
   * Dropped unless the mapper exists and the action is in trackableDynamoDBActions. Every
   * attribute value becomes a string by template, so 3 becomes "3" and null becomes "null". Both
   * review screens also get the current session and search ids. The item carries the stored
   * campaign uid whenever a session is stored, whether or not it has expired.
   */
  fun track(action: Tracker.TrackableAction, customAttributes: Map<String, *>, trackableDynamoDBActions: Set<Tracker.TrackableAction>) {
    if (dynamoDBMapper != null && trackableDynamoDBActions.contains(action)) {

      val strAttributes = HashMap<String, String>()
      for (key in customAttributes.keys)
        strAttributes[key] = "${customAttributes[key]}"

      if (action == Tracker.TrackableAction.REVIEW_AND_PAY_VIEWED ||
          action == Tracker.TrackableAction.REVIEW_RESERVATION_VIEWED) {
        val dranozaId = sessionManager.sessionId
        strAttributes["Dranoza Session ID"] = dranozaId
        strAttributes["Dranoza Search ID"] = searchTrackingHelper.searchId
      }

      // Copied to a local so the null check smart-casts; the field is mutable and set from the Rx
      // chain.
      val driverId= this.driverId
      if (driverId != null) {
        val dataObject = AnalyticsDataObject()
        dataObject.tag = action.dynamoDbEventName
        dataObject.userId = driverId
        dataObject.attributes = strAttributes
        dataObject.timestamp = timeHelper.getCurrentDateTime().toString(ISODateTimeFormat.dateTimeNoMillis())

        val sessionData = cartAbandonmentSessionHelper.getSessionData()
        if (sessionData != null) {
          dataObject.engagementUid = sessionData.engagementUid
        }

        logHelper.d("DynamoDBHelper", "tagging event ${dataObject.tag} User: ${dataObject.userId}. Attributes: ${dataObject.attributes} " +
            "at \ntimestamp: ${dataObject.timestamp} with engagement uid: ${dataObject.engagementUid}")
        write(dataObject)
      } else {
        Log.d("DynamoDBHelper", "Driver ID not found")
      }
    }
  }

  /**
   * Builds the record from the given driverId, not the field; like every write, it is dropped if
   * the mapper is not built yet.
   */
  fun updateRegistration(pushNotificationsEnabled: Boolean, driverId: String) {
    this.pushNotificationsEnabled = pushNotificationsEnabled
    val dataObject = PushRegistrationEnabledDataObject()
    dataObject.userId = driverId
    dataObject.enabled = pushNotificationsEnabled

    logHelper.d("DynamoDBHelper", "push notification settings for: User: ${dataObject.userId}\n Push notifications enabled: ${dataObject.enabled}")
    write(dataObject)
  }

  /**
   * Initialization is asynchronous: the callback only logs, and on success asks IdentityManager
   * for the user id purely to log it. Failures are logged, never rethrown.
   */
  fun initializeAWSMobileClient(context: Context) {
    awsMobileClient = AWSMobileClient.getInstance()

    Log.d("DynamoDBHelper", "initialize")
    try {
      awsMobileClient!!.initialize(
          context,
          object : Callback<UserStateDetails> {
            override fun onResult(result: UserStateDetails?) {
              IdentityManager.getDefaultIdentityManager().getUserID(object : IdentityHandler {
                override fun handleError(exception: Exception?) {
                  logHelper.e("DynamoDBHelper", "Retrieving identity: " + exception?.message)
                }

                override fun onIdentityId(identity: String?) {
                  logHelper.d("DynamoDBHelper", "Identity = $identity")
                }
              })
            }

            override fun onError(e: Exception?) {
              logHelper.e("DynamoDBHelper", "Initializing AWS client: " + e?.message)
            }
          })
    } catch (e: Exception) {
      loggingHelper.logException(e)
      Log.e("DynamoDBHelper", e.message.toString())
    }
  }

  /**
   * Chain: fetch the driver on an io thread, with runBlocking bridging the suspend call, store its
   * id in handleDriverResult, request a Cognito token, then build the mapper and register the
   * device token. The token is requested even when the driver fetch fails, and register then
   * writes nothing unless an id was stored earlier. The catch sees only errors from assembling and
   * subscribing, because the work runs on the io scheduler rather than in this call.
   */
  fun obtainCognitoTokenAndRegister() {
    try {
      // The repository call is a suspend function; it runs on an io thread inside the Rx chain.
      val driverObservable = Observable.fromCallable { runBlocking { driverRepository.getDriver(false) } }
          .subscribeOn(Schedulers.io())
      driverObservable.flatMap { handleDriverResult(it) }
          .subscribe{
            handleCognitoTokenResult(it)
            register()
          }
    } catch (e: Exception) {
      loggingHelper.logException(e)
      Log.e("DynamoDBHelper", e.message.toString())
    }
  }

  /**
   * Rebuilds the mapper from a fresh token and is skipped before the AWS client exists. Unlike
   * obtainCognitoTokenAndRegister, it neither refetches the driver nor registers the push token
   * again.
   */
  fun refreshCognitoToken() {
    if (awsMobileClient != null) {
      cognitoTokenRepository.getCognitoToken().subscribe {
        handleCognitoTokenResult(it)
      }
    }
  }

  /**
   * Fetches the Firebase instance id token asynchronously; driverId is read when the listener
   * runs, not when register is called. A failed task is logged and nothing is written, while a
   * successful task with a null result still writes a record with a null token.
   */
  private fun register() {
    Log.d("DynamoDBHelper", "register")
    val instanceId = FirebaseInstanceId.getInstance()
    instanceId.instanceId.addOnCompleteListener(
        OnCompleteListener<InstanceIdResult> { task ->
          if (!task.isSuccessful) {
            logHelper.e("DynamoDBHelper", "getInstanceId failed", task.exception)
            return@OnCompleteListener
          }
          // Get new Instance ID token
          val token = task.result?.token

          if (driverId != null) {
            val dataObject = PushRegistrationDataObject()
            dataObject.deviceToken = token
            dataObject.dogfood = featureSwitch.isDebugBuild()
            dataObject.userId = driverId

            logHelper.d("DynamoDBHelper", "registering device token ${dataObject.deviceToken}\nUser: ${dataObject.userId}\nPush \nplatform: ${dataObject.platform}" +
                "\ndogfood: ${dataObject.dogfood}")
            write(dataObject)
          }
        })
  }

  /**
   * A failure leaves any previously stored driverId in place. Either way the Cognito token
   * observable is returned, so the chain continues.
   */
  private fun handleDriverResult(result: DriverResult): Observable<CognitoTokenResult> {
    if (result is DriverResult.Success) {
      driverId = result.driver.id
    } else if (result is DriverResult.Failure) {
      Log.e("DynamoDBHelper", "No driver id found")
    }
    return cognitoTokenRepository.getCognitoToken()
  }

  /**
   * A failure only logs, so any mapper built from an earlier token keeps being used.
   */
  private fun handleCognitoTokenResult(cognitoTokenResult: CognitoTokenResult) {
    if (cognitoTokenResult is CognitoTokenResult.Success) {
      onCognitoTokenSuccess(cognitoTokenResult)
    } else if (cognitoTokenResult is CognitoTokenResult.Failure) {
      Log.e("DynamoDBHelper", "handleCognitoTokenResult ${cognitoTokenResult.reason} Failure!")
    }
  }

  /**
   * Hands the server-issued identity id and token to a developer provider for the
   * resource-configured pool in US_EAST_1, whose refresh pushes them into the SDK. It then wraps
   * the provider in caching credentials and builds the DynamoDB client and mapper. If any step
   * throws, the exception is logged and the previous mapper stays, though credentialsProvider may
   * already have been replaced.
   */
  private fun onCognitoTokenSuccess(cognitoTokenSuccess: CognitoTokenResult.Success) {
    try {
      val cognitoPoolId = resourceHelper.getString(R.string.cognito_pool_id)
      val region = Regions.US_EAST_1
      val developerProvider = DeveloperAuthenticationProvider(null, cognitoPoolId, region)
      developerProvider.currentIdentityId = cognitoTokenSuccess.credentials.identityId
      developerProvider.currentToken = cognitoTokenSuccess.credentials.token
      Log.d("DynamoDBHelper", "Secure Cognito credentials set for ${developerProvider.currentIdentityId}")
      developerProvider.refresh()
      credentialsProvider = CognitoCachingCredentialsProvider(context, developerProvider, region)
      val dynamoDBClient = AmazonDynamoDBClient(credentialsProvider)
      val builder = DynamoDBMapper.builder()
      builder.dynamoDBClient(dynamoDBClient)
      builder.awsConfiguration(awsMobileClient!!.configuration)
      dynamoDBMapper = builder.build()
    } catch (exception: Exception) {
      loggingHelper.logException(exception)
      Log.d("DynamoDBHelper", "Message is ${exception.message}")
    }
  }

  /**
   * Each save runs on its own new thread using the mapper captured at call time, so callers return
   * at once and saves may finish in any order. A null mapper drops the item, and a failing save is
   * logged on its thread.
   */
  private fun write(dataObject: PushRegistrationDataObject) {
    try {
      dynamoDBMapper?.let {
        thread(start = true) {
          try {
            it.save(dataObject)
          } catch (e: Exception) {
            loggingHelper.logException(e)
          }
        }
      }
    } catch (exception: Exception) {
      loggingHelper.logException(exception)
    }
  }

  private fun write(dataObject: PushRegistrationEnabledDataObject) {
    try {
      dynamoDBMapper?.let {
        thread(start = true) {
          try {
            it.save(dataObject)
          } catch (e: Exception) {
            loggingHelper.logException(e)
          }
        }
      }
    } catch (exception: Exception) {
      Log.d("DynamoDBHelper", exception.message)
      loggingHelper.logException(exception)
    }
  }

  /**
   * Used by track; same threading and dropping rules as the other overloads.
   */
  private fun write(dataObject: AnalyticsDataObject) {
    try {
      dynamoDBMapper?.let {
        thread(start = true) {
          try {
            it.save(dataObject)
          } catch (e: Exception) {
            loggingHelper.logException(e)
          }
        }
      }
    } catch (exception: Exception) {
      Log.d("DynamoDBHelper", exception.message)
      loggingHelper.logException(exception)
    }
  }

  private fun write(dataObject: CampaignDataObject) {
    try {
      dynamoDBMapper?.let {
        thread(start = true) {
          try {
            it.save(dataObject)
          } catch (e: Exception) {
            loggingHelper.logException(e)
          }
        }
      }
    } catch (exception: Exception) {
      Log.d("DynamoDBHelper", exception.message)
      loggingHelper.logException(exception)
    }
  }

  /**
   * Identity provider that never contacts a server itself: it only replays the identity id and
   * token that onCognitoTokenSuccess sets on it. It is an inner class so that getProviderName can
   * read resourceHelper.
   */
  inner class DeveloperAuthenticationProvider
  : AWSAbstractCognitoDeveloperIdentityProvider {

    var currentIdentityId: String? =null
    var currentToken: String? = null

    constructor(accountId: String?, identityPoolId: String, region: Regions?) : super(accountId, identityPoolId, region)

    @Override
    override fun getProviderName(): String {
      return resourceHelper.getString(R.string.provider_name)
    }

    // Publishes the stored token and identity id to the base provider and returns the token;
    // currentToken must be set first, or the !! throws.
    @Override
    override fun refresh(): String {
      setToken(currentToken)
      update(currentIdentityId, currentToken)
      return currentToken!!
    }
  }

}
