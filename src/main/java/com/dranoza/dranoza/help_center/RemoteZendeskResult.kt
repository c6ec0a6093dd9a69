/*
 * Outcome of a remote help-center fetch. Each success carries the countryCode it was fetched for
 * and a list of entities matching LocalHelpCenter's replace methods. Failures carry an optional
 * statusCode and reason, or only a reason for network failures.
 */
package com.dranoza.dranoza.help_center

import com.dranoza.dranoza.help_center.database.entities.ArticleEntity
import com.dranoza.dranoza.help_center.database.entities.CategoryEntity
import com.dranoza.dranoza.help_center.database.entities.SectionEntity

sealed interface RemoteZendeskResult {
    /**
     * Because both levels are sealed, a when over a result can cover all five cases without an
     * else branch.
     */
    sealed class Success(val countryCode: String): RemoteZendeskResult {
        class ArticlesResult(
            val articles: List<ArticleEntity>,
            countryCode: String
        ): Success(countryCode)

        class CategoriesResult(
            val categories: List<CategoryEntity>,
            countryCode: String
        ): Success(countryCode)

        class SectionsResult(
            val sections: List<SectionEntity>,
            countryCode: String
        ): Success(countryCode)
    }

    data class Failure(val statusCode: Int?, val reason: String?) : RemoteZendeskResult
    data class NetworkFailure(val reason: String?) : RemoteZendeskResult
}
