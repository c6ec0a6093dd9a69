package com.dranoza.dranoza.api.repositories

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import com.dranoza.dranoza.api.helpcenter.ApiCategoryList
import com.dranoza.dranoza.api.helpcenter.HelpCenterCategoriesDownloadWorker
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.help_center.LocalHelpCenter
import com.dranoza.dranoza.help_center.RemoteHelpCenter
import com.dranoza.dranoza.help_center.RemoteZendeskResult
import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity
import com.dranoza.dranoza.help_center.database.entities.SectionEntity
import com.dranoza.dranoza.help_center.models.Article
import com.dranoza.dranoza.help_center.models.Category
import com.dranoza.dranoza.help_center.models.Section
import com.dranoza.dranoza.helpers.WorkManagerHelper
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Interval, in days, of the periodic help center download scheduled by startHelpCenterDownloader.
 */
private const val DAYS_BETWEEN_REFRESH = 7L

/**
 * Unique name for the periodic work, so a later call with the same name is resolved by the chosen
 * ExistingPeriodicWorkPolicy.
 */
const val HELP_CENTER_WORK_NAME = "HELP_CENTER_WORK_NAME"

/**
 * Serves help center categories, sections and articles from the local store, and pulls from the
 * remote source when local data is missing or a refresh is requested.
 */
class HelpCenterRepository @Inject constructor(
    private val workManagerHelper: WorkManagerHelper,
    private val localHelpCenter: LocalHelpCenter,
    private val remoteHelpCenter: RemoteHelpCenter
) {

    suspend fun fetchAllData(): CallResult<ApiCategoryList> = remoteHelpCenter.downloadHelpCenter()

    /**
     * Reads local categories first and downloads only when the local store is empty.
     */
    suspend fun getAllCategories(): List<Category> {
        val categories = localHelpCenter.getCategories()
        return if (localHelpCenter.getCategories().isEmpty()) {
            // The CallResult is discarded, and the local store is read again after the call, so an
            // empty list is still possible.
            fetchAllData()
            localHelpCenter.getCategories()
        } else {
            categories
        }
    }

    /**
     * Looks the article up locally, downloads once on a miss, and returns null if it is still
     * absent.
     */
    suspend fun getArticleById(articleId: Long): Article? {
        var articles = localHelpCenter.getArticle(articleId)
        if (articles.isEmpty()) {
            fetchAllData()
            articles = localHelpCenter.getArticle(articleId)
        }
        return articles.firstOrNull()
    }

    /**
     * Matches section names exactly and case-sensitively, then flattens the subsections of every
     * match across all categories into one list.
     */
    suspend fun getElectricVehicleSections(): List<Section> = getAllCategories().flatMap { category ->
        category
            .sections
            .filter { section -> section.name == "Electric Vehicles" }
            .flatMap { section -> section.subsections }
    }

    /**
     * Reads only the local store and never falls back to a download.
     */
    suspend fun getSectionById(sectionId: Long): Section? = localHelpCenter.getSection(sectionId).firstOrNull()

    /**
     * On an articles result, stamps each article with the response's country code, replaces the
     * local copies and returns their uids. Any other result gives Result.Failure and leaves local
     * data unchanged.
     */
    suspend fun refreshArticlesForSection(sectionId: Long): Result<List<Long>> {
        val result = remoteHelpCenter.getRemoteArticlesForSection(sectionId)
        return when (result) {
            is RemoteZendeskResult.Success.ArticlesResult -> {
                val articles = result.articles
                    .map { it.copy(countryCode = result.countryCode) }
                localHelpCenter.replaceArticles(articles)
                Result.Success(articles.map { it.uid })
            }
            else -> Result.Failure()
        }
    }

    /**
     * Same flow as refreshArticlesForSection, but for categories.
     */
    suspend fun refreshCategories(): Result<List<Long>> {
        val result = remoteHelpCenter.getRemoteCategories()
        return when (result) {
            is RemoteZendeskResult.Success.CategoriesResult -> {
                val categories = result.categories
                    .map { it.copy(countryCode = result.countryCode) }
                localHelpCenter.replaceCategories(categories)
                Result.Success(categories.map { it.uid })
            }
            else -> Result.Failure()
        }
    }

    /**
     * Same flow as refreshArticlesForSection, for the sections of one category.
     */
    suspend fun refreshSectionsForCategory(categoryId: Long): Result<List<Long>> {
        val result = remoteHelpCenter.getRemoteSectionsForCategory(categoryId)
        return when (result) {
            is RemoteZendeskResult.Success.SectionsResult -> {
                val sections = result.sections
                    .map { it.copy(countryCode = result.countryCode) }
                localHelpCenter.replaceSections(sections)
                Result.Success(sections.map { it.uid })
            }
            else -> Result.Failure()
        }
    }

    /**
     * With the default KEEP, an existing periodic job under HELP_CENTER_WORK_NAME is left in
     * place. Otherwise a new job is queued to run every 7 days with empty input data.
     */
    fun startHelpCenterDownloader(policy: ExistingPeriodicWorkPolicy = ExistingPeriodicWorkPolicy.KEEP) {
        workManagerHelper.scheduleCacheUpdate(
            HELP_CENTER_WORK_NAME,
            PeriodicWorkRequestBuilder<HelpCenterCategoriesDownloadWorker>(DAYS_BETWEEN_REFRESH, TimeUnit.DAYS),
            Data.Builder().build(),
            policy
        )
    }
}
