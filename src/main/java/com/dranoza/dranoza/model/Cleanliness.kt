/*
 * Serializable cleanliness rating with chosen categories, a description, and image files each
 * paired with a string.
 */
package com.dranoza.dranoza.model

import java.io.File
import java.io.Serializable

data class Cleanliness(
  val ratingId: String = "",
  val ratingName: String = "",
  val categories: List<String> = emptyList(),
  val description: String = "",
  val imagesToUpload: Map<File, String> = emptyMap()
) : Serializable
