/*
 * Search-feature payload converted to a SearchFeature, with key and title required.
 */
package com.dranoza.dranoza.api.bridge

import com.google.gson.annotations.SerializedName
import com.dranoza.dranoza.model.SearchFeature

data class ApiSearchFeature(
  @SerializedName("key") var key: String?,
  @SerializedName("title") var title: String?,
  @SerializedName("description") var description: String?
) {

  /**
   * Returns null rather than throwing when key or title is missing; description may stay null.
   */
  fun toModel(): SearchFeature? = runCatching {
    SearchFeature(
      key = key ?: throw IllegalArgumentException("ApiSearchFeature:key null"),
      title = title ?: throw IllegalArgumentException("ApiSearchFeature:title null"),
      description = description
    )
  }.getOrNull()
}
