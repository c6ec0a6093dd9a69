/*
 * Declares the Retrofit endpoints that read help-center articles, categories and sections, either
 * all at once or filtered by a parent id. Each call is a suspend function that sends an Accept:
 * application/json header and returns the decoded body wrapped in CallResult. The list endpoints
 * decode into wrapper classes whose single field names the JSON array.
 */
package com.dranoza.dranoza.api.helpcenter

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface HelpCenterApi {

    @Headers("Accept: application/json")
    @GET("articles/{id}")
    suspend fun getArticle(@Path("id") articleId: Long): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiArticle>

    @Headers("Accept: application/json")
    @GET("articles")
    suspend fun getArticles(): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiArticleList>

    /**
     * The {id} path segment is filled from sectionId, so 42 requests sections/42/articles.
     */
    @Headers("Accept: application/json")
    @GET("sections/{id}/articles")
    suspend fun getArticlesForSection(@Path("id") sectionId: Long): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiArticleList>

    @Headers("Accept: application/json")
    @GET("categories")
    suspend fun getCategories(): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiCategoryList>

    @Headers("Accept: application/json")
    @GET("sections")
    suspend fun getSections(): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiSectionList>

    @Headers("Accept: application/json")
    @GET("categories/{id}/sections")
    suspend fun getSectionsForCategory(@Path("id") categoryId: Long): com.dranoza.dranoza.api.rest.CallResult<com.dranoza.dranoza.api.helpcenter.ApiSectionList>

}
