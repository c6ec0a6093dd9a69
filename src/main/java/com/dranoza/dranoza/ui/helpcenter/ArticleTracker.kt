/*
 * Reports an article view to the tracker with both section levels. It looks up the article's
 * section and that section's parent through the repository, so the event names the article's place
 * in the help-center tree.
 */
package com.dranoza.dranoza.ui.helpcenter

import com.dranoza.dranoza.api.repositories.HelpCenterRepository
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.Section
import com.dranoza.dranoza.tracking.Tracker

class ArticleTracker(val tracker: Tracker, private val helpCenterRepository: HelpCenterRepository) {
    suspend fun trackArticleShown(article: Article, online: Boolean) {
        val childSection: Section? = helpCenterRepository.getSectionById(article.sectionId)
        // The parent is looked up only when the child section was found and names a parent.
        // Otherwise both parent fields go out as "None", just like a missing child title.
        val parentSection: Section? = childSection?.parentSectionId?.let { helpCenterRepository.getSectionById(it) }
        tracker.track(
            Tracker.TrackableAction.ARTICLE_SHOWN,
            mapOf(
                "Article Id" to article.id,
                "Article Title" to article.title,
                "Section Id" to article.sectionId,
                "Section Title" to (childSection?.name ?: "None"),
                "Parent Section Id" to (parentSection?.id ?: "None"),
                "Parent Section Title" to (parentSection?.name ?: "None"),
                "Online" to online
            )
        )
    }
}
