/*
 * Turns failed Retrofit responses into CallResult.Failure values and reacts to two special status
 * codes. The error body is parsed as ApiErrorResponse, and the first listed error's status takes
 * precedence over the HTTP code. A status of 498 clears credentials and restarts at login, unless
 * configuration says to ignore it. A status of 461 opens the unsupported-version screen. Other
 * bodies map to a Failure built from the first listed error or, failing that, from
 * SimpleRestResponse fields, and each result is then logged to FullStory.
 */
package com.dranoza.dranoza

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context
import android.content.Intent

import com.dranoza.dranoza.api.bridge.ApiErrorResponse
import com.dranoza.dranoza.api.bridge.SimpleRestResponse
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.events.InvalidTokenException
import com.dranoza.dranoza.helpers.GsonFactory
import com.dranoza.dranoza.helpers.LoggingHelper
import com.dranoza.dranoza.helpers.OptimizelyHelper
import com.dranoza.dranoza.helpers.RegistrationCredentialsHelper
import com.dranoza.dranoza.helpers.TimeHelper
import com.dranoza.dranoza.shared.GlobalApiErrorListener
import com.dranoza.dranoza.shared.helpers.FullStoryHelper
import com.dranoza.dranoza.ui.account.LoginActivity
import com.dranoza.dranoza.ui.home.UnsupportedVersionActivity

import dagger.Lazy

import javax.inject.Inject
import javax.inject.Singleton

import okhttp3.ResponseBody

import retrofit2.Response

import siftscience.android.Sift

/**
 * Reason reported when a 498 is ignored rather than acted on.
 */
private const val UNKNOWN_ERROR = "unknown error"

@Singleton
class GlobalApiErrorHandler @Inject constructor(
  private val loggingHelper: Lazy<LoggingHelper>,
  private val registrationCredentialsHelper: Lazy<RegistrationCredentialsHelper>,
  @ApplicationContext private val context: Context,
  private val optimizelyHelper: Lazy<OptimizelyHelper>,
  private val fullStoryHelper: FullStoryHelper,
  private val timeHelper: TimeHelper,
  private val applicationConfigurationHelper: ApplicationConfigurationHelper
) : GlobalApiErrorListener {

  override fun <T> handleError(response: Response<T>): CallResult.Failure {
    val errorBody = response.errorBody()
    val errorResponse = response.raw()
    val failureResponse = if (errorBody != null) {
      // A present body may still override the HTTP code, for example an HTTP 400 whose first error
      // has status 461.
      handleError(errorBody, errorResponse.code)
    } else {
      CallResult.Failure(errorResponse.code)
    }
    // Logging runs after handling, so a 498 that has already logged the user out is still
    // recorded.
    logFailure(fullStoryHelper, failureResponse, response)
    return failureResponse
  }

  override fun forceAppUpgrade(minimumVersionMessage: String?) {
    val intent = Intent(context, UnsupportedVersionActivity::class.java)
    // NEW_TASK is required because the context is the application context, not an activity;
    // CLEAR_TASK removes the existing back stack.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    intent.putExtra("MINIMUM_SUPPORT_APP_MESSAGE", minimumVersionMessage)
    context.startActivity(intent)
  }

  /**
   * Unsets the Sift user and resets the Optimizely driver before opening the login screen on a
   * fresh task.
   */
  private fun clearData() {
    Sift.unsetUserId()
    resetDriver()
    val intent = Intent(context, LoginActivity::class.java)
    intent.addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    context.startActivity(intent)
  }

  private fun resetDriver() {
    optimizelyHelper.get().resetDriver()
  }

  private fun doLogoutOnInvalidToken() {
    loggingHelper.get().logException(InvalidTokenException())
    // Credentials are cleared before the login screen is opened.
    registrationCredentialsHelper.get().clearRegistrationCredentials()
    clearData()
  }

  private fun handleError(errorResponse: ResponseBody, responseCode: Int): CallResult.Failure {
    return try {
      // string() consumes the body, so it is read once and the same text is reused for the
      // fallback parse below.
      val responseString = errorResponse.string()
      val innerErrorResponse =
        GsonFactory.gson().fromJson(responseString, ApiErrorResponse::class.java)

      // Example: HTTP 400 with errors[0].status 498 takes the invalid-token branch; an empty or
      // missing errors list uses the HTTP code.
      when (getErrorCode(innerErrorResponse, responseCode)) {
        // Invalid token
        498 ->
          handleInvalidToken(
            innerErrorResponse?.errors?.get(0)?.detail ?: "Invalid token"
          )
        // App version no longer supported
        461 -> {
          forceAppUpgrade(innerErrorResponse?.errors?.get(0)?.detail)
          CallResult.Failure(responseCode)
        }
        else -> {
          // Status, code and detail all come from the first listed error only.
          if (innerErrorResponse != null && innerErrorResponse.hasErrors()) {
            CallResult.Failure(
              innerErrorResponse.errors[0].status,
              innerErrorResponse.errors[0].code,
              detail = innerErrorResponse.errors[0].detail
            )
          } else {
            // Reached when the body has no error list; its fields come from the plain response,
            // error and extendedErrorCode shape.
            val jsonApiResponse =
              GsonFactory.gson().fromJson(responseString, SimpleRestResponse::class.java)
            CallResult.Failure(
              responseCode,
              reason = jsonApiResponse.response,
              extendedErrorCode = jsonApiResponse.extendedErrorCode,
              detail = jsonApiResponse.error
            )
          }
        }
      }
    } catch (e: Throwable) {
      // Any read or parse failure yields a bare Failure carrying only the HTTP code.
      CallResult.Failure(responseCode)
    }
  }

  private fun getErrorCode(errorsList: ApiErrorResponse?, responseCode: Int): Int {
    return if (errorsList != null && errorsList.hasErrors()) {
      errorsList.errors[0].status
    } else {
      responseCode
    }
  }

  private fun handleInvalidToken(errorMessage: String): CallResult.Failure {
    // When enabled, the session is kept and callers see a generic 500 that carries the server's
    // message as detail.
    if (applicationConfigurationHelper.isAuthentication498ErrorIgnored) {
      loggingHelper.get().logException(InvalidTokenException(true))
      return CallResult.Failure(
        500,
        reason = UNKNOWN_ERROR,
        detail = errorMessage
      )
    }

    doLogoutOnInvalidToken()

    return CallResult.Failure(
      498
    )
  }

  /*
   * Log a concise description of the anomalous API failure to FullStory.
   */
  private fun <T> logFailure(
    fullStoryHelper: FullStoryHelper,
    failure: CallResult.Failure,
    response: Response<T>
  ) {
    val rawResponse = response.raw()
    // Strips the https scheme and host, leaving the path and query; URLs that do not match are
    // left unchanged.
    val hostAndSlashPattern = "https://[^/]+/".toRegex()
    val time = timeHelper.currentTime
    // A missing header is written into the message as "null".
    val correlationID = rawResponse.headers["x-correlation-id"]
    val code = rawResponse.code
    val method = rawResponse.request.method
    val path = hostAndSlashPattern.replace(rawResponse.request.url.toString(), "")
    // Absent fields become empty strings, so the message keeps its spacing.
    val failureCode = failure.code ?: ""
    val reason = failure.reason ?: ""
    val extendedReason = failure.extendedErrorCode ?: ""
    val logMessage = time +
      " " + correlationID +
      " API error " + code + " " + method + " " + path +
      " => " + failureCode + " " + reason +
      " " + extendedReason +
      " "
    fullStoryHelper.logError(logMessage)
  }
}
