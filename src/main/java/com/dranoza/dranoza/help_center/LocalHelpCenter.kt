/*
 * Serves help-center categories, sections and articles from the local HelpCenterDatabase and
 * writes fetched entities back into it. Reading categories builds a tree: each category loads its
 * sections, each section loads its articles, and child sections are attached to their parents.
 * Single lookups return lists of converted rows.
 */
package com.dranoza.dranoza.help_center

import com.dranoza.dranoza.help_center.database.HelpCenterDatabase
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity
import com.dranoza.dranoza.help_center.database.entities.SectionEntity
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.Category
import com.dranoza.dranoza.help_center.models.Section

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LocalHelpCenter @Inject constructor(
    private val helpCenterDatabase: HelpCenterDatabase
) {

    suspend fun getCategories(): List<Category> {
        val categories = mutableListOf<Category>()
        // Categories are filled one at a time, so a category with N sections costs one section
        // query plus N article queries.
        helpCenterDatabase.categoryDao().getAll().mapTo(categories) {
            getCategoryWithSections(it.toModel())
        }
        return categories
    }

    /** Loads the category's sections with their articles, nests subsections under their parents and keeps only top-level sections on the category. */
    private suspend fun getCategoryWithSections(category: Category): Category {
        val sections = helpCenterDatabase.sectionDao().getSectionsByCategory(category.id)
            .map { it.toModel() }
            .toMutableList()
        // Parents are found in this same list of model objects, so the child added to a parent's
        // subsections is the same instance; nesting therefore works at any depth and in any row
        // order. first throws NoSuchElementException when a parentSectionId has no match among
        // this category's sections.
        sections.forEach { section ->
            section.articles.addAll(getArticles(section.id))
            section.parentSectionId?.let { parentId ->
                sections.first { it.id == parentId }.subsections.add(section)
            }
        }
        category.sections.addAll(sections.filter { it.parentSectionId == null })

        return category
    }

    private suspend fun getArticles(sectionId: Long): List<Article> {
        val articles = mutableListOf<Article>()
        helpCenterDatabase.articleDao().getArticlesBySection(sectionId).mapTo(articles) {
            it.toModel()
        }
        return articles
    }

    suspend fun getSection(sectionId: Long): List<Section> {
        val articles = mutableListOf<Section>()
        helpCenterDatabase.sectionDao().getSectionsById(sectionId).mapTo(articles) {
            it.toModel()
        }
        return articles
    }

    suspend fun getArticle(articleId: Long): List<Article> {
        val articles = mutableListOf<Article>()
        helpCenterDatabase.articleDao().getArticle(articleId).mapTo(articles) {
            it.toModel()
        }
        return articles
    }

    suspend fun replaceArticles(articles: List<ArticleEntity>) {
        helpCenterDatabase.articleDao().insertAll(articles)
    }

    suspend fun replaceSections(sections: List<SectionEntity>) {
        helpCenterDatabase.sectionDao().insertAll(sections)
    }

    suspend fun replaceCategories(categories: List<CategoryEntity>) {
        // Deleting first means categories left out of the new list do not remain in the table.
        helpCenterDatabase.categoryDao().deleteAll()
        helpCenterDatabase.categoryDao().insertAll(categories)
    }
}
