/*
 * Gathers a damage record's rating, categories, description and photos keyed by their file; every
 * field defaults to empty or zero.
 */
package com.dranoza.dranoza.model

import java.io.File
import java.io.Serializable

data class Damage(
    val ratingId: String = "",
    val ratingName: String = "",
    val imagesToUpload: Map<File, CapturePhotoData> = mapOf(),
    val exteriorPhotoCirclesUsed: Int = 0,
    val categories: List<String> = emptyList(),
    val description: String = ""
) : Serializable
