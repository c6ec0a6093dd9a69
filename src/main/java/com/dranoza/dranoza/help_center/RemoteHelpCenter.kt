/*
 * Fetches help center data from Zendesk through the REST service and either stores it in the local
 * database or returns it wrapped in a RemoteZendeskResult. downloadHelpCenter walks the tree from
 * the top: categories, then each category's sections, then each section's articles. Every model is
 * stamped with a country code taken from the help center URL before it is inserted. The getRemote
 * methods leave the database alone and map each CallResult case to its matching result.
 */
package com.dranoza.dranoza.help_center

import dagger.hilt.android.qualifiers.ApplicationContext
import android.content.Context

import com.dranoza.libui.inject.ForZendeskHelpCenter
import com.dranoza.dranoza.api.bridge.BaseApiObject
import com.dranoza.dranoza.api.helpcenter.ApiCategoryList
import com.dranoza.dranoza.api.rest.CallResult
import com.dranoza.dranoza.api.rest.RestAdapterHelper
import com.dranoza.dranoza.help_center.database.HelpCenterDatabase
import com.dranoza.dranoza.model.Country

import javax.inject.Inject

class RemoteHelpCenter @Inject constructor(private val restAdapterHelper: RestAdapterHelper,
                                            private val helpCenterDatabase: HelpCenterDatabase,
                                            @ForZendeskHelpCenter private val helpCenterUrl: String,
                                            @ApplicationContext val context: Context) {

    // Get the country code from the locale in the help center URL
    private val countryCode = if(helpCenterUrl.contains("en-gb")) {
        // A URL that contains "en-gb" gives GB; any other URL, including one for a different
        // locale, falls back to US.
        Country.GB.countryCode
    } else {
        Country.US.countryCode
    }

    /**
     * A Failure or NetworkError here is dropped with no trace, and null data returns early, so
     * that section is left with no stored articles while the overall download still returns
     * Success.
     */
    private suspend fun downloadArticlesForSection(sectionId: Long) {

        val articleResponse = restAdapterHelper.helpCenterService.getArticlesForSection(sectionId)

        if (articleResponse is CallResult.Success) {
            val apiArticleList = articleResponse.data ?: return
            // Every article gets the same countryCode, so stored rows carry the URL's locale
            // rather than anything from the response.
            val sectionArticleList = BaseApiObject.toModelList(apiArticleList.articles)
                .map { section -> section.copy(countryCode = countryCode) }

            helpCenterDatabase.articleDao().insertAll(sectionArticleList)
        }


    }

    /**
     * Sections are inserted before their articles are fetched, so a failed article request still
     * leaves the section row in place.
     */
    private suspend fun downloadSectionsForCategory(categoryId: Long) {

        val sectionResponse = restAdapterHelper.helpCenterService.getSectionsForCategory(categoryId)

        if (sectionResponse is CallResult.Success) {
            val apiSectionList = sectionResponse.data ?: return
            val sectionList = BaseApiObject.toModelList(apiSectionList.sections)
                .map { section -> section.copy(countryCode = countryCode) }

            helpCenterDatabase.sectionDao().insertAll(sectionList)

            // Article requests run one after another in this coroutine, so N sections cost N
            // sequential network calls.
            sectionList.forEach { section ->
                downloadArticlesForSection(section.uid)
            }
        }
    }


    /**
     * Rows are removed from the bottom of the tree upward: articles, then sections, then
     * categories.
     */
    suspend fun clearDataBase() {
        helpCenterDatabase.articleDao().deleteAll()
        helpCenterDatabase.sectionDao().deleteAll()
        helpCenterDatabase.categoryDao().deleteAll()
    }


    /**
     * Attempt to download articles from the Zendesk Help Center and save into database
     * Fetches categories, sections and articles
     */
    suspend fun downloadHelpCenter(): CallResult<ApiCategoryList> {

        // Download categories - this also downloads the sections and articles for each category.
        val response = restAdapterHelper.helpCenterService.getCategories()

        // On Failure or NetworkError the response is returned unchanged and the stored data stays
        // as it was.
        if (response is CallResult.Success) {
            val apiCategoryList = response.data

            if (apiCategoryList != null) {
                val modelCategories = BaseApiObject.toModelList(apiCategoryList.categories)
                    .map { category -> category.copy(countryCode = countryCode)}

                // The stored data is replaced only once new categories have arrived, so a failed
                // fetch keeps it.
                clearDataBase()
                helpCenterDatabase.categoryDao().insertAll(modelCategories)

                // A returned Success only reflects the categories call, because section and
                // article failures below it are swallowed.
                modelCategories.forEach { category ->
                    downloadSectionsForCategory(category.uid)
                }

            }
        }

        return response
    }

    // Fetches the articles of a section from Zendesk
    suspend fun getRemoteArticlesForSection(forSectionUid : Long) : RemoteZendeskResult {
         // Unlike downloadArticlesForSection, a Success with null data is not caught here, and
         // remoteResult.data?.articles is passed to toModelList as it is.
         return when (val remoteResult = restAdapterHelper.helpCenterService.getArticlesForSection(forSectionUid)) {
            is CallResult.Success -> RemoteZendeskResult.Success.ArticlesResult(BaseApiObject.toModelList(remoteResult.data?.articles), countryCode)
            is CallResult.Failure -> RemoteZendeskResult.Failure(remoteResult.statusCode, remoteResult.reason)
            is CallResult.NetworkError -> RemoteZendeskResult.NetworkFailure(remoteResult.reason)
        }
    }

    /**
     * Returns the categories only, with no sections or articles and nothing written to the
     * database.
     */
    suspend fun getRemoteCategories() : RemoteZendeskResult {
        return when (val remoteResult = restAdapterHelper.helpCenterService.getCategories()) {
            is CallResult.Success -> RemoteZendeskResult.Success.CategoriesResult(BaseApiObject.toModelList(remoteResult.data?.categories), countryCode)
            is CallResult.Failure -> RemoteZendeskResult.Failure(remoteResult.statusCode, remoteResult.reason)
            is CallResult.NetworkError -> RemoteZendeskResult.NetworkFailure(remoteResult.reason)
        }
    }

    /**
     * Passes forCategory as the category id and, like the other getRemote methods, maps each
     * CallResult case one to one.
     */
    suspend fun getRemoteSectionsForCategory(forCategory : Long) : RemoteZendeskResult {
        return when (val remoteResult = restAdapterHelper.helpCenterService.getSectionsForCategory(forCategory)) {
            is CallResult.Success -> RemoteZendeskResult.Success.SectionsResult(BaseApiObject.toModelList(remoteResult.data?.sections), countryCode)
            is CallResult.Failure -> RemoteZendeskResult.Failure(remoteResult.statusCode, remoteResult.reason)
            is CallResult.NetworkError -> RemoteZendeskResult.NetworkFailure(remoteResult.reason)
        }
    }
}
