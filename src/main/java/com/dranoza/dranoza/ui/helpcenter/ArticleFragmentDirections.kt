/*
 * Builds the NavDirections for the article_to_linked_article action. The private constructor
 * leaves the companion's articleToLinkedArticle factory as the only way to create them.
 */
package com.dranoza.dranoza.ui.helpcenter

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dranoza.dranoza.R

public class ArticleFragmentDirections private constructor() {
  private data class ArticleToLinkedArticle(
    public val articleId: Long
  ) : NavDirections {
    public override val actionId: Int = R.id.article_to_linked_article

    /**
     * Each access builds a fresh Bundle with the id stored as a Long under "articleId".
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("articleId", this.articleId)
        return result
      }
  }

  public companion object {
    public fun articleToLinkedArticle(articleId: Long): NavDirections =
        ArticleToLinkedArticle(articleId)
  }
}
