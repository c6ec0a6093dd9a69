/*
 * Gson-mapped cleanliness rating. Because every parameter has a default, Kotlin generates a
 * no-argument constructor, so absent keys keep empty values.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName

data class ApiCleanliness(
        @field:SerializedName("ratingId")
        val ratingId: String = "",

        @field:SerializedName("categories")
        val categories: List<String> = emptyList(),

        @field:SerializedName("description")
        val description: String = "",

        @field:SerializedName("photos")
        val photos: List<CleanlinessPhotoReference> = emptyList()
)
