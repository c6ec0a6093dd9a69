/*
 * Wraps the JSON object whose "articles" array holds ApiArticle items.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName

data class ApiArticleList(
    @SerializedName("articles") val articles: List<com.dranoza.dranoza.api.helpcenter.ApiArticle>
)
