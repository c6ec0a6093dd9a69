/*
 * Describes the single navigation action from the troubleshooting screen to an article: the action
 * id together with a Bundle that carries the article id under "articleId".
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

class TroubleShootingFragmentDirections private constructor() {
    data class ActionTroubleShootingToArticle(
        val articleId: Long
    ) : NavDirections {
        override val actionId: Int = R.id.action_trouble_shooting_to_article

        /**
         * The getter builds a new Bundle on every access.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putLong("articleId", this.articleId)
                return result
            }
    }

    companion object {
        /**
         * The return type is widened to NavDirections for callers.
         */
        fun actionTroubleShootingToArticle(articleId: Long): NavDirections =
                ActionTroubleShootingToArticle(articleId)
    }
}
