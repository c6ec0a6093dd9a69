package com.dranoza.dranoza.helpers

import dagger.hilt.android.qualifiers.ApplicationContext
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.Intent.ACTION_VIEW
import android.content.Intent.FLAG_ACTIVITY_NEW_TASK
import android.net.Uri

import androidx.annotation.StringRes
import androidx.browser.customtabs.CustomTabsSession

import com.dranoza.dranoza.R
import com.dranoza.dranoza.api.repositories.HandoffTokenRepository
import com.dranoza.dranoza.api.repositories.Result
import com.dranoza.dranoza.model.Driver
import com.dranoza.dranoza.shared.CustomTabsHelper

import javax.inject.Inject

/**
 * A helper class for safely opening web links and web pages inside the app.
 *
 * Some links are designed to be opened outside the app and some inside. It's up to the caller
 * to know the difference and call the appropriate method on this class.
 *
 * @param context An application context.
 * @param intentHelper An injected IntentHelper.
 */
class WebRedirectHelper @Inject constructor(
  @ApplicationContext val context: Context,
  val intentHelper: IntentHelper,
  val customTabsHelper: CustomTabsHelper,
  val loggingHelper: LoggingHelper,
  private val handoffTokenRepository: HandoffTokenRepository
) {

  /**
   * Gets the damage protection URL.
   */
  val damageProtectionUrl: String
    get() = getString(R.string.damage_protection_url).format(
      getString(R.string.web_namespace)
    )

  val finishIncompleteApplicationUrl: String
    get() = getString(R.string.finish_incomplete_application_url).format(
      getString(R.string.web_namespace)
    )

  /**
   * A null or empty help centre URL on the driver, or a null driver, falls back to the string
   * resource.
   */
  fun getHelperCenterUrl(driver: Driver?): String {
    return driver?.helpCenterUrl.let {
      if (it.isNullOrEmpty()) getString(R.string.help_centre_url) else it
    }
  }

  val legalAndPrivacyUrl: String
      get() = getString(R.string.legal_privacy_url)

  val manageMembershipUrl: String
    get() = getString(R.string.manage_membership_url).format(
      getString(R.string.web_namespace)
    )

  /**
   * Pass in the user's logged-in session in the URI and return the URL
   * passed in as a query param to direct to from the sign-in page.
   * @param url URL to launch; opened directly if no handoff token is obtained.
   *
   */
  suspend fun openAuthenticatedUrl(
    activity: Activity,
    url: String
  ): Boolean {
    // Any result other than Success opens the plain url in an external browser without a token,
    // and returns that call's result.
    return when (val result = handoffTokenRepository.getHandoffToken()) {
      is Result.Success -> {
        val returnTo = Uri.parse(url).buildUpon()
          .appendQueryParameter(IS_MOBILE, "true")
          .appendQueryParameter(PLATFORM, ANDROID)
          .build().toString()
        // path() replaces the page's path with the handoff path on the same web host (the web
        // namespace string alone is only a subdomain, with no scheme or host).
        val authenticatedUrl = Uri.parse(url)
          .buildUpon()
          .path(HANDOFF_AUTH_PATH)
          .appendQueryParameter(HANDOFF_TOKEN_QUERY_PARAMETER, result.data)
          .appendQueryParameter(HANDOFF_RETURN_QUERY_PARAMETER, returnTo)
          .build().toString()
        openCustomTabsUrl(activity, authenticatedUrl)
      }
      else -> {
        openUrl(url)
      }
    }
  }

  /**
   * Launches a URL through custom tabs, falling back to [openUrl] when
   * custom tabs can't be used.
   *
   * This method should be used for all URLs intended to be launched in custom tabs.
   *
   * @param context A context that will be used to launch the custom tabs.
   * @param url The URL to launch with custom tabs.
   */
  fun openCustomTabsUrl(context: Context, url: String): Boolean {
    var customTabsSession: CustomTabsSession? = null
    return openUrl(
      context = context,
      serviceBound = customTabsHelper.bindToSession(
        context = context,
        prefetchUrl = url,
        sessionSetterFunction = {
          customTabsSession = it
        },
        sessionClearFunction = {
          customTabsSession = null
        }
      ),
      session = customTabsSession,
      url = url
    ).also {
      // The page is launched by now, so the connection is not left bound to the context.
      customTabsHelper.unbind(context)
    }
  }

  /**
   * Launches a URL in a browser. This method should only be used for
   * URLs that are designed to leave the app. All other URLs should
   * be opened using [openCustomTabsUrl].
   *
   * @param url The URL to pass to the browser app.
   */
  fun openUrl(url: String): Boolean {
    // FLAG_ACTIVITY_NEW_TASK is needed because the injected context may not be an Activity.
    // Returns false when no app can handle the intent.
    val intent = Intent(ACTION_VIEW, buildUri(url)).addFlags(FLAG_ACTIVITY_NEW_TASK)
    if (intentHelper.isIntentSafe(intent)) {
      context.startActivity(intent)
      return true
    }

    return false
  }

  private fun buildUri(url: String?): Uri {
    var uri = Uri.parse(url)
    // Every URL gets platform=android except those containing SUPPORT_DOMAIN. A null url is
    // treated as empty, so it also gets the parameter.
    if (!url.orEmpty().contains(SUPPORT_DOMAIN)) {
      uri = uri.buildUpon().appendQueryParameter(PLATFORM, ANDROID).build()
    }
    return uri
  }

  // Some intents cannot be launched with CustomTabs Connection and would lead to
  // ActivityNotFoundException. In this case we simply Open URL instead
  private fun openUrl(
    context: Context,
    serviceBound: Boolean,
    session: CustomTabsSession?,
    url: String
  ): Boolean {
    // If the custom tabs service is not bound, or launching throws ActivityNotFoundException, this
    // falls back to opening the URL in a browser.
    if (serviceBound) {
      val customTabsIntent = customTabsHelper.getCustomTabsIntent(
        context = context,
        session = session
      )
      try {
        customTabsHelper.launch(context, customTabsIntent, buildUri(url))
        return true
      } catch (e: ActivityNotFoundException) {
        // Do nothing
      }
    }
    return openUrl(url)
  }

  private fun getString(@StringRes resId: Int): String {
    return context.getString(resId)
  }
}

private const val IS_MOBILE = "isMobile"
private const val HANDOFF_AUTH_PATH = "idp/handoff/auth"
private const val HANDOFF_RETURN_QUERY_PARAMETER = "return_to"
private const val HANDOFF_TOKEN_QUERY_PARAMETER = "handoff_token"
private const val PLATFORM = "platform"
private const val ANDROID = "android"
private const val SUPPORT_DOMAIN = "support.example"
