/*
 * Supports the login screen by checking for an app update and by turning incoming links into
 * DeepLink values. checkUpdateVersion fetches update data in a coroutine and posts it to
 * updateEvent only when an update is needed. handleLink first rewrites app links on the configured
 * host into the custom scheme, then matches the resulting host against the DeepLinkType entries.
 */
package com.dranoza.dranoza.ui.account

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dranoza.libui.livedata.SingleLiveEvent
import com.dranoza.dranoza.R
import com.dranoza.dranoza.helpers.ResourceHelper
import com.dranoza.dranoza.helpers.appupdate.AppUpdateData
import com.dranoza.dranoza.helpers.appupdate.AppUpdateHelper
import com.dranoza.dranoza.helpers.appupdate.UpdateType
import com.dranoza.dranoza.tracking.EventAttribute
import com.dranoza.dranoza.tracking.Tracker
import com.dranoza.dranoza.ui.launch.DeepLink
import com.dranoza.dranoza.ui.launch.DeepLinkType
import com.dranoza.dranoza.ui.shared.BottomSheetAction
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

private const val DEEP_LINK_PATH = "dranoza://"

class LoginViewModel @Inject constructor(
  private val appUpdateHelper: AppUpdateHelper,
  private val tracker: Tracker,
  resourceHelper: ResourceHelper
) : ViewModel() {

  private val APP_LINK_HOST = resourceHelper.getString(R.string.app_link_host)
  private val APP_LINK_PATH = resourceHelper.getString(R.string.app_link_path)
  val updateEvent = SingleLiveEvent<AppUpdateData>()

  private fun convertAppLinkToDeepLink(uri: Uri?): Uri? {
    // Only a URI whose host equals the configured app link host is rewritten; a null URI or any
    // other host is returned unchanged.
    return if (uri?.host == APP_LINK_HOST) {
      // Swaps the first occurrence of APP_LINK_PATH for the custom scheme, then parses the string
      // again so the host can be read.
      Uri.parse(uri.toString().replaceFirst(APP_LINK_PATH, DEEP_LINK_PATH))
    } else {
      uri
    }
  }

  fun checkUpdateVersion() {
    viewModelScope.launch(Dispatchers.Main) {
      // Any failure from the fetch is caught here, so no event is posted in that case.
      runCatching {
        val updateData = appUpdateHelper.fetchUpdateData()

        if (updateData.updateType != UpdateType.NONE) {
          tracker.track(Tracker.TrackableAction.UPDATE_VERSION_DIALOG_SHOWN, EventAttribute.Attribute.SOURCE_LOGIN)
          updateEvent.postValue(updateData)
        }
      }
    }
  }

  fun handleLink(rawLink: Uri?): DeepLink {
    val uri = convertAppLinkToDeepLink(rawLink)
    // Case-insensitive match; falls back to LAUNCH_DEEP_LINK when no entry matches or the URI is
    // null.
    val linkType = DeepLinkType.entries.firstOrNull { it.host.equals(uri?.host, true) }
      ?: DeepLinkType.LAUNCH_DEEP_LINK
    // The query comes from the original link, not the converted one.
    return DeepLink(linkType, rawLink?.query)
  }

  fun onBottomSheetAction(action: BottomSheetAction) {
    appUpdateHelper.onAction(action)
  }
}
