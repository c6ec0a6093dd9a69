/*
 * Defines the two navigation actions that lead away from the electric help center screen. Each
 * action pairs a fixed action id with an argument Bundle that is built whenever its arguments
 * property is read. The companion factory methods are the way callers create these actions, and
 * they return the plain NavDirections type. The private constructor prevents the outer class from
 * being instantiated.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R
import com.dranoza.dranoza.help_center.models.SubSection
import java.io.Serializable

class ElectricHelpCenterFragmentDirections private constructor() {
    data class ActionEvHelpCenterToTroubleShooting(
        val subSection: SubSection,
    ) : NavDirections {
        override val actionId: Int = R.id.action_ev_help_center_to_trouble_shooting

        /**
         * Builds a new Bundle on every read, so later changes to a returned Bundle do not affect
         * the action. SubSection is stored as Parcelable if it implements that, otherwise as
         * Serializable, otherwise the read throws.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(com.dranoza.dranoza.help_center.models.SubSection::class.java)) {
                    result.putParcelable("subSection", this.subSection as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(com.dranoza.dranoza.help_center.models.SubSection::class.java)) {
                    result.putSerializable("subSection", this.subSection as Serializable)
                } else {
                    throw UnsupportedOperationException(
                            com.dranoza.dranoza.help_center.models.SubSection::class.java.name +
                                    " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    data class ActionEvHelpCenterToArticle(
        val articleId: Long,
    ) : NavDirections {
        override val actionId: Int = R.id.action_ev_help_center_to_article

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // A primitive long is written directly under "articleId", so this getter needs no
                // type check and never throws.
                result.putLong("articleId", this.articleId)
                return result
            }
    }

    companion object {
        fun actionEvHelpCenterToTroubleShooting(subSection: SubSection): NavDirections =
                ActionEvHelpCenterToTroubleShooting(subSection)

        fun actionEvHelpCenterToArticle(articleId: Long): NavDirections =
                ActionEvHelpCenterToArticle(articleId)
    }
}
