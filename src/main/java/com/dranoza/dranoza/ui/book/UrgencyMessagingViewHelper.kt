/*
 * Decides whether an urgency banner shows and builds its text from a count. setUrgencyBanner
 * starts from hidden defaults and fills in visibility and a styled plural message only when the
 * count is non-zero and the URGENCY_MESSAGING flag is on.
 */
package com.dranoza.dranoza.ui.book

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import com.dranoza.libui.inject.ForApplication
import com.dranoza.dranoza.R
import com.dranoza.dranoza.shared.featureflags.FeatureFlag
import com.dranoza.dranoza.shared.featureflags.FeatureSwitch
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UrgencyMessagingViewHelper @Inject constructor(
    @ForApplication val context: Context,
    private val featureSwitch: FeatureSwitch
) {

  data class UrgencyBannerValues(
      var bannerVisibility: Boolean = false,
      var urgencyMessage: CharSequence = "",
      var hourglassValue: Int = R.drawable.ic_urgency_timer
  )

  /**
   * A count of 0 or a disabled flag returns the defaults: hidden, empty message and the default
   * timer icon.
   */
  fun setUrgencyBanner(count: Int): UrgencyBannerValues {
    return UrgencyBannerValues().apply {
      if (count != 0 && featureSwitch.isEnabled(FeatureFlag.URGENCY_MESSAGING)) {
        bannerVisibility = true
        urgencyMessage = styleUrgencyMessage(count)
      }
    }
  }

  /**
   * The count is both the plural quantity and the format argument. The bold span covers as many
   * leading characters as the count has digits, so a count of 12 bolds two characters.
   */
  private fun styleUrgencyMessage(count: Int): Spannable {
    val message = context.resources.getQuantityString(R.plurals.members_viewed, count, count)
    return SpannableString(message).apply {
      setSpan(
          StyleSpan(Typeface.BOLD), //make characters bold
          0, //starting index of the string
          count.toString().length, //end index: the length of the count
          Spanned.SPAN_EXCLUSIVE_EXCLUSIVE //exclusive on the sides, does not affect surrounding text
      )
    }
  }
}
