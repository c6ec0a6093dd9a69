/*
 * Wraps the JSON object whose "categories" array holds ApiCategory items.
 */
package com.dranoza.dranoza.api.helpcenter

import com.google.gson.annotations.SerializedName

data class ApiCategoryList(
    @SerializedName("categories") val categories: List<com.dranoza.dranoza.api.helpcenter.ApiCategory>
)
